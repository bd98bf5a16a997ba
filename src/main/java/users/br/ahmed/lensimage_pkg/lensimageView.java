/*
 * Connects a model object to a window of Swing controls and a 2D drawing panel, and moves values
 * between the model's public fields and the view by variable name. The constructor links model and
 * view to each other and builds every element on the Swing event thread through createControl. It
 * then registers one listener per variable. read(String) copies one named view value into the
 * model and re-arms that variable's flag, blockVariable clears the flag, and propagateValues
 * pushes model values to the view only for variables whose flag is set. reset() restores each
 * element's fixed properties, sets every flag back to true and then calls the superclass reset.
 */
package users.br.ahmed.lensimage_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * lensimageView for lensimage
 *
 */
class lensimageView extends EjsControl implements View{
/************************* Instance variables **********************************/
  private lensimageSimulation _simulation; 
  /**
   * Model taken by casting _simulation.getModel() to lensimage. read(String) writes its public
   * fields and propagateValues reads them, so every variable name handled in this class must match
   * a field of that type with a compatible type.
   */
  private lensimage _model;
  
  /**
   * Each public field below holds the object returned by getObject() for the element of the same
   * name. They are assigned only inside createControl, so they are null until it has run. The
   * model can reach them through its _view field, which the constructor points at this view.
   */
  public Component Frame; 
  public JPanel Panel; 
  public JButton reset; 
  public JCheckBox N; 
  public JSliderDouble Sliderf; 
  public JSliderDouble scale; 
  public JSliderDouble Sliderod; 
  public JProgressBar Barp; 
  /**
   * Lower-case panel, distinct from Panel above: it sits inside Panel and holds only the two radio
   * buttons.
   */
  public JPanel panel; 
  public JRadioButton radioButton; 
  public JRadioButton radioButton2; 
  /**
   * Drawing surface that receives every particle, polygon, text and arrow set created in
   * createControl; its axis bounds come from model methods rather than autoscaling.
   */
  public DrawingPanel2D DrawingPanel; 
  public InteractiveParticle lenb; 
  public InteractiveParticle len1; 
  public InteractiveParticle len2; 
  /**
   * Drawing element named lc, separate from the model variable lc. That variable is an Object read
   * with getObject and used as lenb's colour, so getElement("lc") finds this particle while
   * read("lc") only touches the model field.
   */
  public InteractiveParticle lc; 
  public InteractiveParticle fc1; 
  public InteractiveParticle fc2; 
  public InteractivePoligon obj; 
  public InteractivePoligon img; 
  /**
   * Particle named oc, separate from the model's double oc; the particle takes its x from that
   * double.
   */
  public InteractiveParticle oc; 
  public InteractiveText Texto; 
  public InteractiveText Texti; 
  /**
   * Closed outline whose points come from the model arrays tx and ty, with maxpoints fixed at 3.
   */
  public InteractivePoligon trace; 
  /**
   * Set of arrows whose origins come from tx2 and ty2 and whose sizes come from dx2 and dy2.
   */
  public ElementSet ArrowSettrace; 

  /****************************** Constructor ************************************/
  public lensimageView(lensimageSimulation _simulation, final String _name, final Frame _frame) {
    // The superclass constructor runs before the field initialisers of this class, including the
    // flags declared further down. Anything it does through methods overridden here therefore sees
    // every flag as false and _model as null.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // A model of any other class fails here with a ClassCastException, before anything else is set
    // up.
    _model = (lensimage) _simulation.getModel();
    // Gives the model a back-reference to this view before any element exists.
    _model._view = this;
    // Registers the simulation and model under the names "_simulation" and "_model". The action
    // and expression strings in createControl, such as "_model._method_for_reset_action()", are
    // written against these names, so the registration has to come before createControl.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
        // The model is reset before initialize() and before any element is created.
        _model._resetModel();
    initialize();
    // Updates to the simulation stay off during construction and are switched back on only after
    // the elements and menu entries exist.
    setUpdateSimulation(false);
    try {
      // System.getProperty returns null when jnlp.codebase is not set, so new URL throws. The
      // empty catch swallows that, and any malformed value, and no user codebase is set in either
      // case.
      URL _url = new URL (System.getProperty("jnlp.codebase"));
      this.setUserCodebase(_url);
    }
    catch(Exception _ex) { }
    // This first update() runs before createControl, so no element exists yet.
    this.update(); 
    // Elements are built on the Swing event thread. The call is direct when already on that
    // thread; otherwise invokeAndWait blocks until createControl finishes, so the public fields
    // are assigned before the following lines use the elements.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        SwingUtilities.invokeAndWait (new Runnable() {
          public void run() {
            createControl();
          }
        });
      }
      catch (  InvocationTargetException e) { e.printStackTrace(); }
      catch (  InterruptedException e) { e.printStackTrace(); }
    }  
    // Menu entries are added only after every element exists.
    addElementsMenuEntries();
    // Second update(), now with all elements created and the simulation updates still off.
    this.update(); 
    setUpdateSimulation(true);
    // One listener per model variable, with the same names in the same order as the branches of
    // read(String); each action string passes that variable's name to apply. A new model variable
    // needs a listener here, a branch in read, a flag, branches in propagateValues and
    // blockVariable, and a line in reset, or the lists fall out of step.
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("size2", "apply(\"size2\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("H", "apply(\"H\")");
    addListener("xc", "apply(\"xc\")");
    addListener("yc", "apply(\"yc\")");
    addListener("f", "apply(\"f\")");
    addListener("f1", "apply(\"f1\")");
    addListener("f2", "apply(\"f2\")");
    addListener("n", "apply(\"n\")");
    addListener("n4", "apply(\"n4\")");
    addListener("ox", "apply(\"ox\")");
    addListener("oy", "apply(\"oy\")");
    addListener("ix", "apply(\"ix\")");
    addListener("iy", "apply(\"iy\")");
    addListener("oc", "apply(\"oc\")");
    addListener("r", "apply(\"r\")");
    addListener("scale", "apply(\"scale\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("label", "apply(\"label\")");
    addListener("l_step", "apply(\"l_step\")");
    addListener("l_o", "apply(\"l_o\")");
    addListener("l_i", "apply(\"l_i\")");
    addListener("id", "apply(\"id\")");
    addListener("lc", "apply(\"lc\")");
    addListener("bg", "apply(\"bg\")");
    addListener("c", "apply(\"c\")");
    addListener("c1", "apply(\"c1\")");
    addListener("c2", "apply(\"c2\")");
    addListener("fn", "apply(\"fn\")");
    addListener("p", "apply(\"p\")");
    addListener("q", "apply(\"q\")");
    addListener("sign", "apply(\"sign\")");
    addListener("ic", "apply(\"ic\")");
    addListener("od", "apply(\"od\")");
    addListener("tx", "apply(\"tx\")");
    addListener("ty", "apply(\"ty\")");
    addListener("dx2", "apply(\"dx2\")");
    addListener("dy2", "apply(\"dy2\")");
    addListener("tx2", "apply(\"tx2\")");
    addListener("ty2", "apply(\"ty2\")");
    addListener("square", "apply(\"square\")");
    addListener("circle", "apply(\"circle\")");
  }
  
/********************** Reading variables from the view into the model ***********************/

  public void read() {} 
  
  /**
   * Copies the view's current value of one named variable into the model field of that name. It
   * then sets the variable's flag back to true, so propagateValues sends it to the view again even
   * after blockVariable. The tests are separate ifs, not else-ifs. Each name appears once, so at
   * most one branch runs, and an unknown name matches none and changes nothing. A null name also
   * changes nothing, because the literal is on the left of equals.
   */
  public void read(String _name) {
    if("range".equals(_name)) {
      // Most numbers are read with getDouble. n, n4, id and od use getInt, the l_ names and label
      // use getString, lc, bg, c, c1 and c2 use getObject, and square and circle use getBoolean,
      // matching the field types.
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("size".equals(_name)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if("size2".equals(_name)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if("H".equals(_name)) {
      _model.H = getDouble("H");
      __H_canBeChanged__ = true;
    }
    if("xc".equals(_name)) {
      _model.xc = getDouble("xc");
      __xc_canBeChanged__ = true;
    }
    if("yc".equals(_name)) {
      _model.yc = getDouble("yc");
      __yc_canBeChanged__ = true;
    }
    if("f".equals(_name)) {
      // f is also the variable of the Sliderf slider, whose range follows xmin and xmax.
      _model.f = getDouble("f");
      __f_canBeChanged__ = true;
    }
    if("f1".equals(_name)) {
      _model.f1 = getDouble("f1");
      __f1_canBeChanged__ = true;
    }
    if("f2".equals(_name)) {
      _model.f2 = getDouble("f2");
      __f2_canBeChanged__ = true;
    }
    if("n".equals(_name)) {
      // n is read as an int; it is also the maxpoints value of the obj and img polygons in
      // createControl.
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if("n4".equals(_name)) {
      _model.n4 = getInt("n4");
      __n4_canBeChanged__ = true;
    }
    if("ox".equals(_name)) {
      // Array variables are copied element by element into the model's existing array, which keeps
      // its identity and length. The count is the shorter of the two lengths. For example, a view
      // array of 5 values into a model array of 3 copies indices 0 to 2 and drops the rest, while
      // a view array of 2 into a model array of 3 leaves ox[2] unchanged.
      double[] valueox = ((double[]) getValue("ox").getObject());
      int i_sizeox = valueox.length;
      // Clamping to the model's length keeps the loop from indexing past the end of _model.ox.
      if (i_sizeox > _model.ox.length) i_sizeox = _model.ox.length;
      for(int i = 0; i < i_sizeox; i++ ) {
        _model.ox[i] = valueox[i];
      }
      __ox_canBeChanged__ = true;
    }
    if("oy".equals(_name)) {
      // Same bounded copy as ox; ox and oy together are the point coordinates of the obj polygon.
      double[] valueoy = ((double[]) getValue("oy").getObject());
      int i_sizeoy = valueoy.length;
      if (i_sizeoy > _model.oy.length) i_sizeoy = _model.oy.length;
      for(int i = 0; i < i_sizeoy; i++ ) {
        _model.oy[i] = valueoy[i];
      }
      __oy_canBeChanged__ = true;
    }
    if("ix".equals(_name)) {
      // Same bounded copy; ix and iy are the point coordinates of the img polygon.
      double[] valueix = ((double[]) getValue("ix").getObject());
      int i_sizeix = valueix.length;
      if (i_sizeix > _model.ix.length) i_sizeix = _model.ix.length;
      for(int i = 0; i < i_sizeix; i++ ) {
        _model.ix[i] = valueix[i];
      }
      __ix_canBeChanged__ = true;
    }
    if("iy".equals(_name)) {
      double[] valueiy = ((double[]) getValue("iy").getObject());
      int i_sizeiy = valueiy.length;
      if (i_sizeiy > _model.iy.length) i_sizeiy = _model.iy.length;
      for(int i = 0; i < i_sizeiy; i++ ) {
        _model.iy[i] = valueiy[i];
      }
      __iy_canBeChanged__ = true;
    }
    if("oc".equals(_name)) {
      // oc is the obj polygon's positionx and the x of both the oc particle and the Texto text, so
      // all three take their x from this one value.
      _model.oc = getDouble("oc");
      __oc_canBeChanged__ = true;
    }
    if("r".equals(_name)) {
      _model.r = getDouble("r");
      __r_canBeChanged__ = true;
    }
    if("scale".equals(_name)) {
      // Variable of the slider named scale, whose range is fixed at 1.0 to 10.0 in createControl
      // and again in reset.
      _model.scale = getDouble("scale");
      __scale_canBeChanged__ = true;
    }
    if("l_play".equals(_name)) {
      // The l_ strings are labels; of them, l_reset is the reset button's text, and l_o and l_i
      // are the texts of Texto and Texti.
      _model.l_play = getString("l_play");
      __l_play_canBeChanged__ = true;
    }
    if("l_pause".equals(_name)) {
      _model.l_pause = getString("l_pause");
      __l_pause_canBeChanged__ = true;
    }
    if("l_reset".equals(_name)) {
      _model.l_reset = getString("l_reset");
      __l_reset_canBeChanged__ = true;
    }
    if("l_init".equals(_name)) {
      _model.l_init = getString("l_init");
      __l_init_canBeChanged__ = true;
    }
    if("label".equals(_name)) {
      _model.label = getString("label");
      __label_canBeChanged__ = true;
    }
    if("l_step".equals(_name)) {
      _model.l_step = getString("l_step");
      __l_step_canBeChanged__ = true;
    }
    if("l_o".equals(_name)) {
      _model.l_o = getString("l_o");
      __l_o_canBeChanged__ = true;
    }
    if("l_i".equals(_name)) {
      _model.l_i = getString("l_i");
      __l_i_canBeChanged__ = true;
    }
    if("id".equals(_name)) {
      // id is bound as the obj polygon's indexSelected, so reading it stores the selected point
      // index in the model.
      _model.id = getInt("id");
      __id_canBeChanged__ = true;
    }
    if("lc".equals(_name)) {
      // Writes the model field lc, not the particle element that shares the name.
      _model.lc = getObject("lc");
      __lc_canBeChanged__ = true;
    }
    if("bg".equals(_name)) {
      // bg is the drawing panel's background and the colour of len2.
      _model.bg = getObject("bg");
      __bg_canBeChanged__ = true;
    }
    if("c".equals(_name)) {
      _model.c = getObject("c");
      __c_canBeChanged__ = true;
    }
    if("c1".equals(_name)) {
      _model.c1 = getObject("c1");
      __c1_canBeChanged__ = true;
    }
    if("c2".equals(_name)) {
      _model.c2 = getObject("c2");
      __c2_canBeChanged__ = true;
    }
    if("fn".equals(_name)) {
      _model.fn = getDouble("fn");
      __fn_canBeChanged__ = true;
    }
    if("p".equals(_name)) {
      _model.p = getDouble("p");
      __p_canBeChanged__ = true;
    }
    if("q".equals(_name)) {
      _model.q = getDouble("q");
      __q_canBeChanged__ = true;
    }
    if("sign".equals(_name)) {
      _model.sign = getDouble("sign");
      __sign_canBeChanged__ = true;
    }
    if("ic".equals(_name)) {
      _model.ic = getDouble("ic");
      __ic_canBeChanged__ = true;
    }
    if("od".equals(_name)) {
      // od is the Sliderod slider's variable and is read as an int, though the slider is a
      // JSliderDouble.
      _model.od = getInt("od");
      __od_canBeChanged__ = true;
    }
    if("tx".equals(_name)) {
      // tx and ty are the points of the trace polygon; each is copied with the same clamp to the
      // model array's length.
      double[] valuetx = ((double[]) getValue("tx").getObject());
      int i_sizetx = valuetx.length;
      if (i_sizetx > _model.tx.length) i_sizetx = _model.tx.length;
      for(int i = 0; i < i_sizetx; i++ ) {
        _model.tx[i] = valuetx[i];
      }
      __tx_canBeChanged__ = true;
    }
    if("ty".equals(_name)) {
      double[] valuety = ((double[]) getValue("ty").getObject());
      int i_sizety = valuety.length;
      if (i_sizety > _model.ty.length) i_sizety = _model.ty.length;
      for(int i = 0; i < i_sizety; i++ ) {
        _model.ty[i] = valuety[i];
      }
      __ty_canBeChanged__ = true;
    }
    if("dx2".equals(_name)) {
      // dx2 and dy2 are the arrow sizes of ArrowSettrace, and tx2 and ty2 below are the arrow
      // origins.
      double[] valuedx2 = ((double[]) getValue("dx2").getObject());
      int i_sizedx2 = valuedx2.length;
      if (i_sizedx2 > _model.dx2.length) i_sizedx2 = _model.dx2.length;
      for(int i = 0; i < i_sizedx2; i++ ) {
        _model.dx2[i] = valuedx2[i];
      }
      __dx2_canBeChanged__ = true;
    }
    if("dy2".equals(_name)) {
      double[] valuedy2 = ((double[]) getValue("dy2").getObject());
      int i_sizedy2 = valuedy2.length;
      if (i_sizedy2 > _model.dy2.length) i_sizedy2 = _model.dy2.length;
      for(int i = 0; i < i_sizedy2; i++ ) {
        _model.dy2[i] = valuedy2[i];
      }
      __dy2_canBeChanged__ = true;
    }
    if("tx2".equals(_name)) {
      double[] valuetx2 = ((double[]) getValue("tx2").getObject());
      int i_sizetx2 = valuetx2.length;
      if (i_sizetx2 > _model.tx2.length) i_sizetx2 = _model.tx2.length;
      for(int i = 0; i < i_sizetx2; i++ ) {
        _model.tx2[i] = valuetx2[i];
      }
      __tx2_canBeChanged__ = true;
    }
    if("ty2".equals(_name)) {
      double[] valuety2 = ((double[]) getValue("ty2").getObject());
      int i_sizety2 = valuety2.length;
      if (i_sizety2 > _model.ty2.length) i_sizety2 = _model.ty2.length;
      for(int i = 0; i < i_sizety2; i++ ) {
        _model.ty2[i] = valuety2[i];
      }
      __ty2_canBeChanged__ = true;
    }
    if("square".equals(_name)) {
      // square and circle are the variables of the two radio buttons in the one-column grid panel.
      _model.square = getBoolean("square");
      __square_canBeChanged__ = true;
    }
    if("circle".equals(_name)) {
      _model.circle = getBoolean("circle");
      __circle_canBeChanged__ = true;
    }
  }

  /** propagateValues */
  public void propagateValues() {
    // Play and pause state are sent on every call, whatever the flags say; _isPaused drives the
    // enabled state of the reset button.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    
    // Each model variable is sent to the view only while its flag is true. A variable passed to
    // blockVariable keeps whatever value the view holds until read(String) for that name or
    // reset() sets the flag again. For example, after blockVariable("f"), a model change to f is
    // not sent until read("f") runs.
    if(__range_canBeChanged__) {
      setValue("range", _model.range);
    }
    if(__xmin_canBeChanged__) {
      setValue("xmin", _model.xmin);
    }
    if(__xmax_canBeChanged__) {
      setValue("xmax", _model.xmax);
    }
    if(__ymin_canBeChanged__) {
      setValue("ymin", _model.ymin);
    }
    if(__ymax_canBeChanged__) {
      setValue("ymax", _model.ymax);
    }
    if(__t_canBeChanged__) {
      setValue("t", _model.t);
    }
    if(__dt_canBeChanged__) {
      setValue("dt", _model.dt);
    }
    if(__size_canBeChanged__) {
      setValue("size", _model.size);
    }
    if(__size2_canBeChanged__) {
      setValue("size2", _model.size2);
    }
    if(__stroke_canBeChanged__) {
      setValue("stroke", _model.stroke);
    }
    if(__H_canBeChanged__) {
      setValue("H", _model.H);
    }
    if(__xc_canBeChanged__) {
      setValue("xc", _model.xc);
    }
    if(__yc_canBeChanged__) {
      setValue("yc", _model.yc);
    }
    if(__f_canBeChanged__) {
      setValue("f", _model.f);
    }
    if(__f1_canBeChanged__) {
      setValue("f1", _model.f1);
    }
    if(__f2_canBeChanged__) {
      setValue("f2", _model.f2);
    }
    if(__n_canBeChanged__) {
      setValue("n", _model.n);
    }
    if(__n4_canBeChanged__) {
      setValue("n4", _model.n4);
    }
    if(__ox_canBeChanged__) {
      setValue("ox", _model.ox);
    }
    if(__oy_canBeChanged__) {
      setValue("oy", _model.oy);
    }
    if(__ix_canBeChanged__) {
      setValue("ix", _model.ix);
    }
    if(__iy_canBeChanged__) {
      setValue("iy", _model.iy);
    }
    if(__oc_canBeChanged__) {
      setValue("oc", _model.oc);
    }
    if(__r_canBeChanged__) {
      setValue("r", _model.r);
    }
    if(__scale_canBeChanged__) {
      setValue("scale", _model.scale);
    }
    if(__l_play_canBeChanged__) {
      setValue("l_play", _model.l_play);
    }
    if(__l_pause_canBeChanged__) {
      setValue("l_pause", _model.l_pause);
    }
    if(__l_reset_canBeChanged__) {
      setValue("l_reset", _model.l_reset);
    }
    if(__l_init_canBeChanged__) {
      setValue("l_init", _model.l_init);
    }
    if(__label_canBeChanged__) {
      setValue("label", _model.label);
    }
    if(__l_step_canBeChanged__) {
      setValue("l_step", _model.l_step);
    }
    if(__l_o_canBeChanged__) {
      setValue("l_o", _model.l_o);
    }
    if(__l_i_canBeChanged__) {
      setValue("l_i", _model.l_i);
    }
    if(__id_canBeChanged__) {
      setValue("id", _model.id);
    }
    if(__lc_canBeChanged__) {
      setValue("lc", _model.lc);
    }
    if(__bg_canBeChanged__) {
      setValue("bg", _model.bg);
    }
    if(__c_canBeChanged__) {
      setValue("c", _model.c);
    }
    if(__c1_canBeChanged__) {
      setValue("c1", _model.c1);
    }
    if(__c2_canBeChanged__) {
      setValue("c2", _model.c2);
    }
    if(__fn_canBeChanged__) {
      setValue("fn", _model.fn);
    }
    if(__p_canBeChanged__) {
      setValue("p", _model.p);
    }
    if(__q_canBeChanged__) {
      setValue("q", _model.q);
    }
    if(__sign_canBeChanged__) {
      setValue("sign", _model.sign);
    }
    if(__ic_canBeChanged__) {
      setValue("ic", _model.ic);
    }
    if(__od_canBeChanged__) {
      setValue("od", _model.od);
    }
    if(__tx_canBeChanged__) {
      setValue("tx", _model.tx);
    }
    if(__ty_canBeChanged__) {
      setValue("ty", _model.ty);
    }
    if(__dx2_canBeChanged__) {
      setValue("dx2", _model.dx2);
    }
    if(__dy2_canBeChanged__) {
      setValue("dy2", _model.dy2);
    }
    if(__tx2_canBeChanged__) {
      setValue("tx2", _model.tx2);
    }
    if(__ty2_canBeChanged__) {
      setValue("ty2", _model.ty2);
    }
    if(__square_canBeChanged__) {
      setValue("square", _model.square);
    }
    if(__circle_canBeChanged__) {
      setValue("circle", _model.circle);
    }
  }

  /**
   * One flag per variable, all starting true. read(String) and reset() set a flag to true,
   * blockVariable sets it to false, and only propagateValues consults it. Because these
   * initialisers run after super(...) returns, the flags are false during the superclass
   * constructor.
   */
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __size2_canBeChanged__ = true;
  private boolean __stroke_canBeChanged__ = true;
  private boolean __H_canBeChanged__ = true;
  private boolean __xc_canBeChanged__ = true;
  private boolean __yc_canBeChanged__ = true;
  private boolean __f_canBeChanged__ = true;
  private boolean __f1_canBeChanged__ = true;
  private boolean __f2_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __n4_canBeChanged__ = true;
  private boolean __ox_canBeChanged__ = true;
  private boolean __oy_canBeChanged__ = true;
  private boolean __ix_canBeChanged__ = true;
  private boolean __iy_canBeChanged__ = true;
  private boolean __oc_canBeChanged__ = true;
  private boolean __r_canBeChanged__ = true;
  private boolean __scale_canBeChanged__ = true;
  private boolean __l_play_canBeChanged__ = true;
  private boolean __l_pause_canBeChanged__ = true;
  private boolean __l_reset_canBeChanged__ = true;
  private boolean __l_init_canBeChanged__ = true;
  private boolean __label_canBeChanged__ = true;
  private boolean __l_step_canBeChanged__ = true;
  private boolean __l_o_canBeChanged__ = true;
  private boolean __l_i_canBeChanged__ = true;
  private boolean __id_canBeChanged__ = true;
  private boolean __lc_canBeChanged__ = true;
  private boolean __bg_canBeChanged__ = true;
  private boolean __c_canBeChanged__ = true;
  private boolean __c1_canBeChanged__ = true;
  private boolean __c2_canBeChanged__ = true;
  private boolean __fn_canBeChanged__ = true;
  private boolean __p_canBeChanged__ = true;
  private boolean __q_canBeChanged__ = true;
  private boolean __sign_canBeChanged__ = true;
  private boolean __ic_canBeChanged__ = true;
  private boolean __od_canBeChanged__ = true;
  private boolean __tx_canBeChanged__ = true;
  private boolean __ty_canBeChanged__ = true;
  private boolean __dx2_canBeChanged__ = true;
  private boolean __dy2_canBeChanged__ = true;
  private boolean __tx2_canBeChanged__ = true;
  private boolean __ty2_canBeChanged__ = true;
  private boolean __square_canBeChanged__ = true;
  private boolean __circle_canBeChanged__ = true;

  /**
   * Clears only the flag of the named variable, so propagateValues stops overwriting the view's
   * value of it; the model field itself is not touched. A name that matches no branch changes
   * nothing. Blocking is undone per name by read(String) and for all names at once by reset().
   */
  public void blockVariable(String _name) {
    if("range".equals(_name)) {
      __range_canBeChanged__ = false;
    }
    if("xmin".equals(_name)) {
      __xmin_canBeChanged__ = false;
    }
    if("xmax".equals(_name)) {
      __xmax_canBeChanged__ = false;
    }
    if("ymin".equals(_name)) {
      __ymin_canBeChanged__ = false;
    }
    if("ymax".equals(_name)) {
      __ymax_canBeChanged__ = false;
    }
    if("t".equals(_name)) {
      __t_canBeChanged__ = false;
    }
    if("dt".equals(_name)) {
      __dt_canBeChanged__ = false;
    }
    if("size".equals(_name)) {
      __size_canBeChanged__ = false;
    }
    if("size2".equals(_name)) {
      __size2_canBeChanged__ = false;
    }
    if("stroke".equals(_name)) {
      __stroke_canBeChanged__ = false;
    }
    if("H".equals(_name)) {
      __H_canBeChanged__ = false;
    }
    if("xc".equals(_name)) {
      __xc_canBeChanged__ = false;
    }
    if("yc".equals(_name)) {
      __yc_canBeChanged__ = false;
    }
    if("f".equals(_name)) {
      __f_canBeChanged__ = false;
    }
    if("f1".equals(_name)) {
      __f1_canBeChanged__ = false;
    }
    if("f2".equals(_name)) {
      __f2_canBeChanged__ = false;
    }
    if("n".equals(_name)) {
      __n_canBeChanged__ = false;
    }
    if("n4".equals(_name)) {
      __n4_canBeChanged__ = false;
    }
    if("ox".equals(_name)) {
      __ox_canBeChanged__ = false;
    }
    if("oy".equals(_name)) {
      __oy_canBeChanged__ = false;
    }
    if("ix".equals(_name)) {
      __ix_canBeChanged__ = false;
    }
    if("iy".equals(_name)) {
      __iy_canBeChanged__ = false;
    }
    if("oc".equals(_name)) {
      __oc_canBeChanged__ = false;
    }
    if("r".equals(_name)) {
      __r_canBeChanged__ = false;
    }
    if("scale".equals(_name)) {
      __scale_canBeChanged__ = false;
    }
    if("l_play".equals(_name)) {
      __l_play_canBeChanged__ = false;
    }
    if("l_pause".equals(_name)) {
      __l_pause_canBeChanged__ = false;
    }
    if("l_reset".equals(_name)) {
      __l_reset_canBeChanged__ = false;
    }
    if("l_init".equals(_name)) {
      __l_init_canBeChanged__ = false;
    }
    if("label".equals(_name)) {
      __label_canBeChanged__ = false;
    }
    if("l_step".equals(_name)) {
      __l_step_canBeChanged__ = false;
    }
    if("l_o".equals(_name)) {
      __l_o_canBeChanged__ = false;
    }
    if("l_i".equals(_name)) {
      __l_i_canBeChanged__ = false;
    }
    if("id".equals(_name)) {
      __id_canBeChanged__ = false;
    }
    if("lc".equals(_name)) {
      __lc_canBeChanged__ = false;
    }
    if("bg".equals(_name)) {
      __bg_canBeChanged__ = false;
    }
    if("c".equals(_name)) {
      __c_canBeChanged__ = false;
    }
    if("c1".equals(_name)) {
      __c1_canBeChanged__ = false;
    }
    if("c2".equals(_name)) {
      __c2_canBeChanged__ = false;
    }
    if("fn".equals(_name)) {
      __fn_canBeChanged__ = false;
    }
    if("p".equals(_name)) {
      __p_canBeChanged__ = false;
    }
    if("q".equals(_name)) {
      __q_canBeChanged__ = false;
    }
    if("sign".equals(_name)) {
      __sign_canBeChanged__ = false;
    }
    if("ic".equals(_name)) {
      __ic_canBeChanged__ = false;
    }
    if("od".equals(_name)) {
      __od_canBeChanged__ = false;
    }
    if("tx".equals(_name)) {
      __tx_canBeChanged__ = false;
    }
    if("ty".equals(_name)) {
      __ty_canBeChanged__ = false;
    }
    if("dx2".equals(_name)) {
      __dx2_canBeChanged__ = false;
    }
    if("dy2".equals(_name)) {
      __dy2_canBeChanged__ = false;
    }
    if("tx2".equals(_name)) {
      __tx2_canBeChanged__ = false;
    }
    if("ty2".equals(_name)) {
      __ty2_canBeChanged__ = false;
    }
    if("square".equals(_name)) {
      __square_canBeChanged__ = false;
    }
    if("circle".equals(_name)) {
      __circle_canBeChanged__ = false;
    }
  }

  /***************************** Creation Method *****************************/
  private void createControl() {
    // A hidden 100 by 100 frame with waitForReset set is added first and kept in no field.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Every element is built the same way: addElement, a chain of setProperty calls, then
    // getObject() cast to the field's type. Each element carries the same _ejs_SecondAction_
    // string, which a new element should copy. Property values that name a model variable, such as
    // "xmin" or "f", refer to that variable, and values wrapped in percent signs hold either a
    // variable name or a _model method call. The main frame has a border layout, with exit set and
    // onExit naming _model._onExit().
    Frame = (Component) addElement(new ControlFrame(),"Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","8,0").setProperty("size","734,342").getObject();
    // Control strip placed in the frame's south position, laying its children out in a horizontal
    // box.
    Panel = (JPanel) addElement(new ControlPanel(),"Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","hbox").setProperty("background","DARKGRAY").getObject();
    // enabled is bound to _isPaused, which propagateValues sends on every call. The text comes
    // from the l_reset variable and the click runs the model's reset action method.
    reset = (JButton) addElement(new ControlButton(),"reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","%l_reset%").setProperty("image","_data/reset1.gif").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()").setProperty("size","50,35").getObject();
    // Checkbox N has a literal text and a model action but no bound variable, unlike the radio
    // buttons below.
    N = (JCheckBox) addElement(new ControlCheckBox(),"N").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text","-").setProperty("action","_model._method_for_N_action()").getObject();
    // Slider for f whose range follows xmin and xmax, with 41 ticks and closest set; dragging it
    // runs the model's Sliderf drag action method.
    Sliderf = (JSliderDouble) addElement(new ControlSlider(),"Sliderf").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","f").setProperty("minimum","xmin").setProperty("maximum","xmax").setProperty("format","f=0.00").setProperty("ticks","41").setProperty("closest","true").setProperty("dragaction","_model._method_for_Sliderf_dragaction()").setProperty("foreground","192,255,0").getObject();
    scale = (JSliderDouble) addElement(new ControlSlider(),"scale").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","scale").setProperty("minimum","1.0").setProperty("maximum","10.0").setProperty("format","scale=0.0").setProperty("foreground","192,255,0").getObject();
    // The maximum is the return value of a model method while the minimum is the literal 0.
    // reset() restores only the literal.
    Sliderod = (JSliderDouble) addElement(new ControlSlider(),"Sliderod").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","od").setProperty("minimum","0").setProperty("maximum","%_model._method_for_Sliderod_maximum()%").setProperty("format","id=0").setProperty("foreground","192,255,0").getObject();
    // The progress bar's value comes from a model method, and its range from xmin and xmax, like
    // Sliderf.
    Barp = (JProgressBar) addElement(new ControlBar(),"Barp").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","%_model._method_for_Barp_variable()%").setProperty("minimum","xmin").setProperty("maximum","xmax").setProperty("format","p=0.0").setProperty("background","BLACK").setProperty("foreground","192,128,0").getObject();
    // GRID:0,1,0,0 stacks the two radio buttons in a single column inside the control strip.
    panel = (JPanel) addElement(new ControlPanel(),"panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("layout","GRID:0,1,0,0").setProperty("foreground","CYAN").getObject();
    // Each radio button is bound to its own boolean, square or circle, and runs its own model
    // action method.
    radioButton = (JRadioButton) addElement(new ControlRadioButton(),"radioButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("variable","square").setProperty("text","square").setProperty("action","_model._method_for_radioButton_action()").getObject();
    radioButton2 = (JRadioButton) addElement(new ControlRadioButton(),"radioButton2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("variable","circle").setProperty("text","circle").setProperty("action","_model._method_for_radioButton2_action()").getObject();
    // Autoscaling is off on both axes and the four bounds come from model methods, so the visible
    // area is whatever those methods return. The background is bound to the model variable bg.
    DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_DrawingPanel_minimumX()%").setProperty("maximumX","%_model._method_for_DrawingPanel_maximumX()%").setProperty("minimumY","%_model._method_for_DrawingPanel_minimumY()%").setProperty("maximumY","%_model._method_for_DrawingPanel_maximumY()%").setProperty("square","true").setProperty("background","bg").getObject();
    // RECTANGLE-style particle at (xc, yc), sized by size and H and coloured by the model variable
    // lc. It is visible when the model method says so, and enabled is false.
    lenb = (InteractiveParticle) addElement(new ControlParticle(),"lenb").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xc").setProperty("y","yc").setProperty("sizex","size").setProperty("sizey","H").setProperty("visible","%_model._method_for_lenb_visible()%").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("secondaryColor","lc").setProperty("color","lc").getObject();
    // x comes from a model method while y stays on yc; it is sized by size2 and H, and coloured by
    // c.
    len1 = (InteractiveParticle) addElement(new ControlParticle(),"len1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_len1_x()%").setProperty("y","yc").setProperty("sizex","size2").setProperty("sizey","H").setProperty("enabled","false").setProperty("secondaryColor","c").setProperty("color","c").getObject();
    // Coloured with bg, the same variable as the panel background, and shown only when its model
    // method allows.
    len2 = (InteractiveParticle) addElement(new ControlParticle(),"len2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_len2_x()%").setProperty("y","yc").setProperty("sizex","size2").setProperty("sizey","H").setProperty("visible","%_model._method_for_len2_visible()%").setProperty("enabled","false").setProperty("secondaryColor","bg").setProperty("color","bg").getObject();
    // Black marker at the same (xc, yc) as lenb, but with enabled true and a drag action that
    // calls the model.
    lc = (InteractiveParticle) addElement(new ControlParticle(),"lc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xc").setProperty("y","yc").setProperty("sizex","size2").setProperty("sizey","size2").setProperty("enabled","true").setProperty("dragaction","_model._method_for_lc_dragaction()").setProperty("secondaryColor","black").setProperty("color","black").getObject();
    // Marker at (f1, yc) with its own model drag action.
    fc1 = (InteractiveParticle) addElement(new ControlParticle(),"fc1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","f1").setProperty("y","yc").setProperty("sizex","size2").setProperty("sizey","size2").setProperty("enabled","true").setProperty("dragaction","_model._method_for_fc1_dragaction()").setProperty("secondaryColor","blue").setProperty("color","blue").getObject();
    // Marker at (f2, yc) with its own drag action; its colour is red with a blue secondary colour,
    // unlike fc1.
    fc2 = (InteractiveParticle) addElement(new ControlParticle(),"fc2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","f2").setProperty("y","yc").setProperty("sizex","size2").setProperty("sizey","size2").setProperty("enabled","true").setProperty("dragaction","_model._method_for_fc2_dragaction()").setProperty("secondaryColor","blue").setProperty("color","red").getObject();
    // Closed polygon of up to n points from ox and oy, with positionx bound to oc and the selected
    // point index bound to id. Both enabled flags are true.
    obj = (InteractivePoligon) addElement(new ControlPoligon(),"obj").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","ox").setProperty("y","oy").setProperty("positionx","oc").setProperty("enabled","true").setProperty("enabledSecondary","true").setProperty("indexSelected","id").setProperty("closed","true").setProperty("color","128,128,128,200").getObject();
    // Polygon of up to n points from ix and iy, with both enabled flags false and a different
    // colour from obj.
    img = (InteractivePoligon) addElement(new ControlPoligon(),"img").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","ix").setProperty("y","iy").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("color","128,128,128,128").getObject();
    // The particle named oc sits at (oc, yc) with enabled true but, unlike lc, fc1 and fc2, has no
    // drag action.
    oc = (InteractiveParticle) addElement(new ControlParticle(),"oc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","oc").setProperty("y","yc").setProperty("sizex","size2").setProperty("sizey","size2").setProperty("enabled","true").setProperty("secondaryColor","black").setProperty("color","black").getObject();
    // Texto sits at x oc with its y from a model method and shows l_o; Texti below does the same
    // with ic and l_i.
    Texto = (InteractiveText) addElement(new ControlText(),"Texto").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","oc").setProperty("y","%_model._method_for_Texto_y()%").setProperty("enabled","false").setProperty("text","%l_o%").setProperty("color","128,0,255").getObject();
    Texti = (InteractiveText) addElement(new ControlText(),"Texti").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","ic").setProperty("y","%_model._method_for_Texti_y()%").setProperty("enabled","false").setProperty("text","%l_i%").setProperty("color","128,0,255").getObject();
    // maxpoints is fixed at 3 while tx and ty supply the points. The colour is given as the string
    // "null" and the secondary colour as MAGENTA.
    trace = (InteractivePoligon) addElement(new ControlPoligon(),"trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","3").setProperty("x","tx").setProperty("y","ty").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","true").setProperty("secondaryColor","MAGENTA").setProperty("color","null").getObject();
    // elementnumber fixes the set at 2 arrows; visibility comes from a model method, and enabled
    // is false.
    ArrowSettrace = (ElementSet) addElement(new ControlArrowSet(),"ArrowSettrace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","2").setProperty("x","tx2").setProperty("y","ty2").setProperty("sizex","dx2").setProperty("sizey","dy2").setProperty("visible","%_model._method_for_ArrowSettrace_visible()%").setProperty("enabled","false").setProperty("color","192,0,0").setProperty("secondaryColor","192,0,0").getObject();
  }
  /**
   * Restores each element's literal properties from createControl and skips every property bound
   * to a variable or computed by a model method, such as the reset button's text and enabled or
   * Sliderod's maximum. It then sets every flag back to true and calls super.reset() last, so
   * anything the superclass reset triggers sees no variable blocked. A literal property changed in
   * createControl needs the same change here, or a reset puts back the old value.
   */
  public void reset() { 
    getElement("Frame").setProperty("title","Frame").setProperty("visible","true"); 
    getElement("Panel").setProperty("background","DARKGRAY"); 
    getElement("reset").setProperty("image","_data/reset1.gif").setProperty("size","50,35"); 
    getElement("N").setProperty("text","-"); 
    getElement("Sliderf").setProperty("format","f=0.00").setProperty("ticks","41").setProperty("closest","true").setProperty("foreground","192,255,0"); 
    getElement("scale").setProperty("minimum","1.0").setProperty("maximum","10.0").setProperty("format","scale=0.0").setProperty("foreground","192,255,0"); 
    // Only the literal minimum is restored; the maximum stays computed by the model method.
    getElement("Sliderod").setProperty("minimum","0").setProperty("format","id=0").setProperty("foreground","192,255,0"); 
    getElement("Barp").setProperty("format","p=0.0").setProperty("background","BLACK").setProperty("foreground","192,128,0"); 
    getElement("panel").setProperty("foreground","CYAN"); 
    getElement("radioButton").setProperty("text","square");  
    getElement("radioButton2").setProperty("text","circle");  
    getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true"); 
    // Names passed to getElement are those given to addElement, not the Java field names.
    getElement("lenb").setProperty("enabled","false").setProperty("style","RECTANGLE"); 
    getElement( "len1" ).setProperty( "enabled", "false" ); 
    getElement( "len2" ).setProperty( "enabled", "false" ); 
    // "lc" here is the particle element, not the model's colour variable lc.
    getElement( "lc" ).setProperty( "enabled", "true" ).setProperty( "secondaryColor", "black" ).setProperty( "color", "black" ); 
    getElement( "fc1" ).setProperty( "enabled", "true" ).setProperty( "secondaryColor", "blue" ).setProperty( "color", "blue" ); 
    getElement( "fc2" ).setProperty( "enabled", "true" ).setProperty( "secondaryColor", "blue" ).setProperty( "color", "red" ); 
    getElement("obj").setProperty("enabled","true").setProperty("enabledSecondary","true").setProperty("closed","true").setProperty("color","128,128,128,200"); 
    getElement("img").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("color","128,128,128,128"); 
    getElement("oc").setProperty("enabled","true").setProperty("secondaryColor","black").setProperty("color","black"); 
    getElement("Texto").setProperty("enabled","false").setProperty("color","128,0,255"); 
    getElement("Texti").setProperty("enabled","false").setProperty("color","128,0,255"); 
    // trace keeps its fixed three points and colours across a reset, while tx and ty still come
    // from the model.
    getElement("trace").setProperty("maxpoints","3").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","true").setProperty("secondaryColor","MAGENTA").setProperty("color","null"); 
    getElement( "ArrowSettrace" ).setProperty( "elementnumber", "2" ).setProperty( "enabled", "false" ).setProperty( "color", "192,0,0" ).setProperty( "secondaryColor", "192,0,0" );
    // Every flag returns to its initial true, undoing every earlier blockVariable.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __H_canBeChanged__ = true;
    __xc_canBeChanged__ = true;
    __yc_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    __f1_canBeChanged__ = true;
    __f2_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __n4_canBeChanged__ = true;
    __ox_canBeChanged__ = true;
    __oy_canBeChanged__ = true;
    __ix_canBeChanged__ = true;
    __iy_canBeChanged__ = true;
    __oc_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    __scale_canBeChanged__ = true;
    __l_play_canBeChanged__ = true;
    __l_pause_canBeChanged__ = true;
    __l_reset_canBeChanged__ = true;
    __l_init_canBeChanged__ = true;
    __label_canBeChanged__ = true;
    __l_step_canBeChanged__ = true;
    __l_o_canBeChanged__ = true;
    __l_i_canBeChanged__ = true;
    __id_canBeChanged__ = true;
    __lc_canBeChanged__ = true;
    __bg_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __c1_canBeChanged__ = true;
    __c2_canBeChanged__ = true;
    __fn_canBeChanged__ = true;
    __p_canBeChanged__ = true;
    __q_canBeChanged__ = true;
    __sign_canBeChanged__ = true;
    __ic_canBeChanged__ = true;
    __od_canBeChanged__ = true;
    __tx_canBeChanged__ = true;
    __ty_canBeChanged__ = true;
    __dx2_canBeChanged__ = true;
    __dy2_canBeChanged__ = true;
    __tx2_canBeChanged__ = true;
    __ty2_canBeChanged__ = true;
    __square_canBeChanged__ = true;
    __circle_canBeChanged__ = true;
    // The superclass reset runs only after the properties and flags above are restored.
    super.reset();
  }

}
