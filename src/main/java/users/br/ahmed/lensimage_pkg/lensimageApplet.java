/*
 * Starts the model inside an applet: it turns off two OSP tools before any instance exists,
 * registers resource search paths, builds the model with or without a parent frame, and then sets
 * up the eMersion link. Reset, initialize and stop are passed on to the model.
 */
package users.br.ahmed.lensimage_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class lensimageApplet extends LauncherApplet {

  // Static initialization for OSP
  static {
		OSPRuntime.loadTranslatorTool = false; 
		OSPRuntime.loadExportTool = false; 
  }

  public void init() { 
  	super.init();
		ResourceLoader.addAppletSearchPath("/users/br/ahmed/");
		ResourceLoader.addSearchPath(getCodeBase() +"users/br/ahmed/");
		ResourceLoader.addSearchPath("users/br/ahmed/");
    // With a parent frame, the view is built into the "Frame" window. Otherwise, null panel and
    // frame arguments are passed.
    if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
    	_model = new lensimage("Frame",getParentFrame(),getCodeBase(), this, null,true);
    	_simulation = _model._getSimulation();
			_view = _model._getView();
		}
    else {
    	_model = new lensimage(null,null,getCodeBase(), this, null,true);
    	_simulation = _model._getSimulation();
			_view = _model._getView();
		}
	    _simulation.initEmersion();
  }

  public void _reset() { ((lensimage) _model)._reset(); }

  public void _initialize() { ((lensimage) _model)._initialize(); }

  /**
   * Stopping the applet calls the model's exit handling instead of just pausing it.
   */
  public void stop() { ((lensimage) _model)._onExit(); }

} // end of class
