/*
 * Connects the model to its view: the constructor records the EJS flag, codebase and model, builds
 * the view, fixes the frame rate, and resets. setViewLocale gives the view elements their display
 * text, formats and sizes. initEmersion adds an eMersion connection only when the applet supplies
 * that parameter.
 */
package users.br.ahmed.lensimage_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.EmersionConnection;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

class lensimageSimulation extends Simulation {	

	public lensimageSimulation(lensimage _model, String _simPanel, Frame _frame, URL _codeBase, boolean _autoplayFirst) {
		translatorUtil = new TranslatorUtil();
		videoUtil = new VideoUtilClass();
  	try { 
	  	// A missing property or an unreadable one counts as not running under EJS.
	  	setUnderEjs( "true".equals(System.getProperty("osp_ejs"))); 
  	} catch (Exception _exc) { 
  		setUnderEjs(false); 
  	}
		setCodebase(_codeBase);
		setModel(_model);
		_model._simulation = this;
		// The view is created after the model is linked, and it is stored back into the model at
		// the same time.
		setView( _model._view = new lensimageView(this, _simPanel, _frame));
	  if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");
	  setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches end with autoplay off; they differ only in whether autoplay is turned off
		// before the reset or after it.
		if (_autoplayFirst) {
		    setAutoplay(false);
		    reset();
		} else {
		    reset();          
		    setAutoplay(false);
		}
	}

	public List<String> getWindowsList() { // lists the windows of the view
		List<String> _list = new ArrayList<String>();
		_list.add("Frame");
		return _list;
	}

	public String getMainWindow() { return "Frame"; } // the main window of the view

	protected void setViewLocale() { // sets the locale-dependent properties of the view elements
		// The frame is given the title "Frame" and a size of 734x342 here.
		getView().getElement("Frame").setProperty("title","Frame")
			.setProperty("size","734,342");
		getView().getElement("Panel");
		getView().getElement("reset").setProperty("image","_data/reset1.gif")
			.setProperty("size","50,35");
		getView().getElement("N").setProperty("text","-");
		// These formats are the labels on the slider and bar read-outs, such as f=0.00 for the
		// focal length.
		getView().getElement("Sliderf").setProperty("format","f=0.00");
		getView().getElement("scale").setProperty("format","scale=0.0");
		getView().getElement("Sliderod").setProperty("format","id=0");
		getView().getElement("Barp").setProperty("format","p=0.0");
		getView().getElement("panel");
		getView().getElement("radioButton").setProperty("text","square");
		getView().getElement("radioButton2").setProperty("text","circle");
		getView().getElement("DrawingPanel");
		getView().getElement("lenb");
		getView().getElement("len1");
		getView().getElement("len2");
		getView().getElement("lc");
		getView().getElement("fc1");
		getView().getElement("fc2");
		getView().getElement("obj");
		getView().getElement("img");
		getView().getElement("oc");
		getView().getElement("Texto");
		getView().getElement("Texti");
		getView().getElement("trace");
		getView().getElement("ArrowSettrace");

		super.setViewLocale();
	}

	public LauncherApplet initEmersion() { 
		LauncherApplet _applet = super.initEmersion();
		// The connection is created only for an applet that has an eMersionURL parameter;
		// otherwise the eMersion field is not set here.
		if (_applet != null && _applet.getParameter("eMersionURL")!=null) this.eMersion = new EmersionConnection(_applet, this);
		return _applet;
	}
}
