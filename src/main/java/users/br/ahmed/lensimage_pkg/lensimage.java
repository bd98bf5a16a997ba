/*
 * Models a thin-lens ray diagram: a ring of n object points, shaped as a square or a circle around
 * the x position oc, is mapped to image points by the lens equation 1/p + 1/q = 1/f, with the lens
 * at xc and focal length f. _resetModel gives every field its start value and allocates the point
 * arrays. _initializeModel then fills the object outline through makeobject, and each _updateModel
 * call runs _constraints1 to recompute the image points, the image centre ic and a three-point ray
 * through the chosen point od. The _method_for_ members keep f, f1 and f2 consistent when one of
 * them changes, and supply view bounds and visibility flags. The static methods handle standalone
 * startup and report paths and resources.
 */
package users.br.ahmed.lensimage_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class lensimage extends Model { 

	public lensimageSimulation _simulation = null;
	public lensimageView _view = null;
	public lensimage _model = this;

	/** Constructor with main arguments*/
	public lensimage(String _simPanel, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _arguments, boolean _autoplayFirst) {
		__theArguments = _arguments;
		__theApplet = _applet;
		NumberFormat _format = NumberFormat.getInstance();
		if (_format instanceof DecimalFormat) {
			((DecimalFormat) _format).getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		// The simulation constructor also stores itself and the new view into _simulation and
		// _view, so _view can be read back from it on the next line.
		_simulation = new lensimageSimulation(this, _simPanel, _frame, _codeBase,_autoplayFirst);
		_view = (lensimageView) _simulation.getView(); 
		_simulation.processArguments(_arguments);
	}

	public lensimage(String[] _arguments) {
		this(null, null, null, null, _arguments, true);
	}

	public lensimage() {
		this(null, null, null, null, null, false);
	}

	/** Returns the View controlling this Simulation */
	public View _getView() { return _view; }

	/** Returns the Simulation controlling this Model */
	public Simulation _getSimulation() { return _simulation; }

	/** Returns a good number of steps to used in each Display step */
	public int _getPreferredStepsPerDisplay() { return 1; }

	/** Resets the model variables to their initial values */
	public void _resetModel() {
		// These assignments repeat the field initializers below, so a reset restores the start
		// state. The order matters because later values are derived from earlier ones, for example
		// size = range / 20 = 10 and then size2 = 5.
		_isEnabled_initialization1 = true;
		_isEnabled_constraints1 = true;
		range = 200;
		// With range 200, the x span is -250 to 250 and the y span is -100 to 100.
		xmin = -range * 1.25;
		xmax = range * 1.25;
		ymin = -range / 2;
		ymax = range / 2;
		t = 0;
		dt = 0.05;
		size = range / 20;
		size2 = size / 2;
		stroke = 2;
		H = 0.8 * range;
		xc = 0;
		yc = 0;
		// f = 250 / 4 = 62.5, and the focal markers f1 and f2 sit one focal length on either side
		// of the lens centre.
		f = xmax / 4;
		f1 = xc - f;
		f2 = xc + f;
		n = 60;
		n4 = n / 4;
		// The four point arrays are allocated only here, not by their field declarations, so
		// makeobject and _constraints1 depend on a reset having run first.
		ox = new double[n];
		for (int i = 0; i < n; i++) ox[i] = 0;
		oy = new double[n];
		for (int i = 0; i < n; i++) oy[i] = 0;
		ix = new double[n];
		for (int i = 0; i < n; i++) ix[i] = 0;
		iy = new double[n];
		for (int i = 0; i < n; i++) iy[i] = 0;
		// The object centre starts at -125, to the left of the lens, which gives sign = 1 in
		// _constraints1.
		oc = xmin / 2;
		r = 3 * size;
		scale = 1;
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		label = "play";
		l_step = "step";
		l_o = "object";
		l_i = "image";
		id = -1;
		lc = new Color(200, 220, 208);
		bg = new Color(200, 220, 208);
		c = lc;
		c1 = bg;
		c2 = bg;
		fn = 0;
		p = 0;
		q = 0;
		sign = 1;
		ic = 0;
		od = n / 5;
		tx = new double[3];
		for (int i = 0; i < 3; i++) tx[i] = 0;
		ty = new double[3];
		for (int i = 0; i < 3; i++) ty[i] = 0;
		dx2 = new double[2];
		for (int i = 0; i < 2; i++) dx2[i] = 0;
		dy2 = new double[2];
		for (int i = 0; i < 2; i++) dy2[i] = 0;
		tx2 = new double[2];
		for (int i = 0; i < 2; i++) tx2[i] = 0;
		ty2 = new double[2];
		for (int i = 0; i < 2; i++) ty2[i] = 0;
		square = true;
		circle = false;
	}

	public String _externalInitCommand(String _cmd) { return null;}
	public void _externalSetValues(boolean _isIC, ExternalApp _ext) {}
	public void _externalGetValues(boolean _isIC, ExternalApp _ext) {}

	/** 
	 * Initialize the class. 
	 */
	public static void main(String[] _argumentArray) { 
		// Initialization failure ends the JVM with -1, except under a launcher, where the method
		// just returns.
		if (!_common_initialization(_argumentArray) ) {
			if (OSPRuntime.isLauncherMode()) {
				return; // do not exit in launcher mode
			}
			System.exit(-1); // initialization failed
		}
		new lensimage(_argumentArray); 
	}

	public static JComponent getModelPane(String[] _arguments, JFrame _frame) {
		if (!_common_initialization(_arguments) ) {
			return null;
		}
		lensimage _model = new lensimage("Frame", _frame, null, null, _arguments, true);
		return (JComponent) _model._getView().getComponent("Frame");
	}

	/**
	 * Reads look-and-feel and window-decoration options, registers the resource search path, and
	 * sets the library path whether or not the osp_ejs property is present. The code shown always
	 * returns true.
	 */
	public static boolean _common_initialization(String[] _argumentArray) {
		String _lookAndFeel = null;
		boolean _decorateWindows = true;
		if (_argumentArray != null) {
			for (int _i = 0; _i < _argumentArray.length; _i++) {
				// The look-and-feel flag takes the following argument as its value and skips over
				// it.
				if (_argumentArray[_i].equals("-_lookAndFeel")) {
					_lookAndFeel = _argumentArray[++_i];
				} else if (_argumentArray[_i].equals("-_decorateWindows")) {
					_decorateWindows = true;
				} else if (_argumentArray[_i].equals("-_doNotDecorateWindows")) {
					_decorateWindows = false;
				}
			}
		}
		if (_lookAndFeel != null) {
			OSPRuntime.setLookAndFeel(_decorateWindows, _lookAndFeel);
		}
		ResourceLoader.addSearchPath("users/br/ahmed/");
		String _alternateLocation = null;
		boolean _inLibrary = false;
		try {
			_alternateLocation = System.getProperty("osp_ejs");
			if (_alternateLocation != null) {
				Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
				_inLibrary = true;
			}
		} catch (Exception _exc) { _inLibrary = false; }
		// A missing or non-numeric screen property makes parseInt throw, and the catch leaves the
		// default screen unchanged.
		try {
			EjsControl.setDefaultScreen( Integer.parseInt( System.getProperty("screen") ) );
		} catch(Exception _exc) { }
		if (!_inLibrary) {
			Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
		}
		return true;
	}

	/** 
	 * Returns the path for the XML file for this model.
	 */
	public static String _getEjsModel() { 
		return "/users/br/ahmed/lensimage.xml"; 
	}

	/**
	 * Returns the path where the model belongs.
	 */
	public static String _getModelDirectory() { 
		return "users/br/ahmed/"; 
	}

	/**
	 * Returns the wanted applet size
	 */
	public static Dimension _getEjsAppletDimension() { 
		return new Dimension(734,365); 
	}

	/**
	 * An auxiliary method that lists the files needed by this model/simulation (images, signals, etc)
	 */
	public static Set<String> _getEjsResources() { 
		Set<String> _dependencies = new HashSet<String>();
		_dependencies.add("/_data/reset1.gif");
		return _dependencies; 
	}

	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	public double range = 200;
	public double xmin = -range * 1.25;
	public double xmax = range * 1.25;
	public double ymin = -range / 2;
	public double ymax = range / 2;
	public double t = 0;
	public double dt = 0.05;
	public double size = range / 20;
	public double size2 = size / 2;
	public double stroke = 2;
	public double H = 0.8 * range;
	public double xc = 0;
	public double yc = 0;
	public double f = xmax / 4;
	public double f1 = xc - f;
	public double f2 = xc + f;
	public int n = 60;
	public int n4 = n / 4;
	public double ox[];
	public double oy[];
	public double ix[];
	public double iy[];
	public double oc = xmin / 2;
	public double r = 3 * size;
	public double scale = 1;
	public String l_play = "play";
	public String l_pause = "pause";
	public String l_reset = "reset";
	public String l_init = "initialize";
	public String label = "play";
	public String l_step = "step";
	public String l_o = "object";
	public String l_i = "image";
	public int id = -1;
	public Object lc = new Color(200, 220, 208);
	public Object bg = new Color(200, 220, 208);
	public Object c = lc;
	public Object c1 = bg;
	public Object c2 = bg;
	public double fn = 0;
	public double p = 0;
	public double q = 0;
	public double sign = 1;
	public double ic = 0;
	public int od = n / 5;
	public double tx[];
	public double ty[];
	public double dx2[];
	public double dy2[];
	public double tx2[];
	public double ty2[];
	public boolean square = true;
	public boolean circle = false;

	private boolean _isEnabled_initialization1 = true; 
	private boolean _isEnabled_constraints1 = true; 
	/** 
	 * Enables/disables the actions of a given page 
	 * @param _pageName the title of the page to modify
	 * @param _enable set to enable the actions of the page, disabled otherwise
	 */
	public void _setPageEnabled(String _pageName, boolean _enable) {
		boolean _found = false;
		// Only the two page names tested here are recognised; any other name changes nothing and
		// prints a warning.
		if ("\u00aa\u00ec\u00a9l\u00ad\u00c8".equals(_pageName)) {
			_isEnabled_initialization1 = _enable;
			_found = true;
		}
		if ("\u00c3\u00f6\u00abY\u00a6\u00a1".equals(_pageName)) {
			_isEnabled_constraints1 = _enable;
			_found = true;
		}
		if(!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
	}

	/** 
	 * Initialization page 
	 */
	public void _initialization1() {  
		makeobject();
	}
	/** 
	 * Constraints page: computes the image of the object through the lens 
	 */
	public void _constraints1() {  
		// A negative focal length sets fn to 1, which offsets the two lens shapes by size2, and
		// switches the lens colour c to the background colour.
		if (f < 0)
			{
			fn = 1;
			c = bg;
			}
		 else
			{
			fn = 0;
			c = lc;
			};
		yc = 0;
		// sign puts p on the object side, so p stays positive for an object that is not past the
		// lens whichever side of xc it lies on.
		if (oc < xc)
			sign = 1;
		 else
			sign = -1;
		for (int i = 0; i < n; i++)
			{
			// Each point's object distance is measured from the lens to oc plus its offset ox[i].
			p = sign * (xc - ox[i] - oc);
			// This is the lens equation solved for q; when p equals f the denominator is zero and
			// q becomes infinite.
			q = f * p / (p - f);
			ix[i] = xc + sign * q;
			// Magnification is -q/p. Example: f = 62.5 and p = 125 give q = 62.5 * 125 / 62.5 =
			// 125, so the image is inverted at the same height.
			iy[i] = -q / p * oy[i];
			};
		// The centre is computed separately to give ic, and it leaves p and q holding the centre
		// values that the test below and the trace visibility use.
		p = sign * (xc - oc);
		q = f * p / (p - f);
		ic = xc + sign * q;
		tx[0] = ox[od] + oc;
		ty[0] = ty[1] = oy[od];
		tx[1] = xc;
		tx[2] = ix[od];
		ty[2] = iy[od];
		// p and q of opposite sign give a virtual image. The two arrows then run from the image
		// point back through the lens point and the object point; otherwise tx2, ty2, dx2 and dy2
		// keep their previous values.
		if (p * q < 0)
			{
			tx2[0] = tx[1];
			ty2[0] = ty[1];
			dx2[0] = tx[1] - tx[2];
			dy2[0] = ty[1] - ty[2];
			tx2[1] = tx[0];
			ty2[1] = ty[0];
			dx2[1] = tx[0] - tx[2];
			dy2[1] = ty[0] - ty[2];
			};
	}

	/**	
	 * Initialization of the solver and simulation
	 */
	public void _initializeSolvers() { 
	}

	/** Initializes the model */
	public void _initializeModel() { 
		if( _isEnabled_initialization1) _initialization1();
		_initializeSolvers();
	}

	/**	
	 * Reset the solver and simulation
	 */
	public void _resetSolvers() { 
		_external.resetIC(); 
	}

	/** 
	 * Evolution step 
	 */
	public void _stepModel() { }

	/** 
	 * Applies the constraints 
	 */
	public void _updateModel() { 
		if( _isEnabled_constraints1) _constraints1();
	}

	static {	
		ToolForData.setTool(new ToolForDataFull());
	}

	/** 
	 * Frees the memory used by the arrays
	 */
	public void _freeMemory() { 
		// After this, any update or makeobject call fails on the null arrays until a reset
		// allocates them again.
		ox = oy = ix = iy = tx = ty = dx2 = dy2 = tx2 = ty2 = null;
		System.gc();
	}

	public void _method_for_reset_action() { _reset(); }
	/**
	 * Flipping f between a converging and a diverging value also swaps the sides of the focal
	 * markers.
	 */
	public void _method_for_N_action() { f = -f;
f1 = xc - f;
f2 = xc + f; }
	public void _method_for_Sliderf_dragaction() { f1 = xc - f;
f2 = xc + f; }
	/**
	 * This bound keeps od a valid index into the point arrays.
	 */
	public double _method_for_Sliderod_maximum() { return n - 1; }
	public double _method_for_Barp_variable() { return xc - oc; }
	public void _method_for_radioButton_action() { makeobject(); }
	/**
	 * This keeps square and circle opposite before the outline is rebuilt.
	 */
	public void _method_for_radioButton2_action() { square = !circle;
makeobject(); }
	public double _method_for_DrawingPanel_minimumX() { return xmin * scale; }
	public double _method_for_DrawingPanel_maximumX() { return xmax * scale; }
	public double _method_for_DrawingPanel_minimumY() { return ymin * scale; }
	public double _method_for_DrawingPanel_maximumY() { return ymax * scale; }
	public boolean _method_for_len2_visible() { return f < 0; }
	public double _method_for_len1_x() { return xc - size2 * fn; }
	public double _method_for_len2_x() { return xc + size2 * fn; }
	public boolean _method_for_lenb_visible() { return f < 0; }
	public void _method_for_lc_dragaction() { f1 = xc - f;
f2 = xc + f; }
	/**
	 * Dragging either focal marker redefines f from that marker's distance to xc and moves the
	 * other marker to match.
	 */
	public void _method_for_fc1_dragaction() { f = xc - f1;
f2 = xc + f; }
	public void _method_for_fc2_dragaction() { f = f2 - xc;
f1 = xc - f; }
	public double _method_for_Texto_y() { return ymax / 2; }
	public double _method_for_Texti_y() { return ymax / 2; }
	public boolean _method_for_ArrowSettrace_visible() { return p * q < 0; }

	public void zh_tw() {
		l_play = "\u00bc\u00bd\u00a9\u00f1";
		l_init = "\u00aa\u00ec\u00a9l\u00a4\u00c6";
		l_reset = "\u00ad\u00ab\u00b3]";
		l_pause = "\u00bc\u00c8\u00b0\u00b1";
		l_step = "\u00abe\u00b6i\u00a4@\u00ae\u00e6";
		label = l_play;
		l_o = "\u00aa\u00ab";
		l_i = "\u00b9\u00b3";
	}
	public void locale(String _loc) {
		if (_loc.equals("zh_tw")) zh_tw(); // traditional Chinese labels
		_initialize();
	}
	public void playpause() {
		// The play/pause state is read from which label string is showing, so label must be
		// assigned from l_play or l_pause and not from a new string.
		if (label == l_play) {
			label = l_pause;
			_play();
		}
		else {
			label = l_play;
			_pause();
		}
	}
	double dc, ci;

	public void makeobject() {
		// Square: n4 = 15 points per side. r = 3 * size = 30 and dc = 60 / 14 ≈ 4.29, so each side
		// runs corner to corner, and the four sides fill indices 0 to 4*n4-1.
		if (square)
			{
			circle = false;
			n4 = n / 4;
			dc = 2 * r / (n4 - 1);
			for (int i = 0; i < n4; i++)
				{
				ox[i] = -r + i * dc;
				oy[i] = r;
				ox[n4 + i] = r;
				oy[n4 + i] = r - i * dc;
				ox[2 * n4 + i] = r - i * dc;
				oy[2 * n4 + i] = -r;
				ox[3 * n4 + i] = -r;
				oy[3 * n4 + i] = -r + i * dc;
				};
			}
		 else
			{
			circle = true;
			// The circle points are offset by half a step, so no point lies exactly on the x axis.
			dc = 2 * Math.PI / n;
			for (int i = 0; i < n; i++)
				{
				ci = (i + 0.5) * dc;
				ox[i] = r * Math.cos(ci);
				oy[i] = r * Math.sin(ci);
				};
			};
	}
}
