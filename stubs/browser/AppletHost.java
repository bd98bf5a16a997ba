// Stand-in for the browser that hosts the applet: a code base, the page's parameters, a window, init/start and stop on close.
package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import users.br.ahmed.lensimage_pkg.lensimage;
import users.br.ahmed.lensimage_pkg.lensimageApplet;

public class AppletHost {
  /** Arguments: the page's parameters, as name=value. */
  public static void main(String[] arguments) { show(new lensimageApplet(), arguments); }

  /** A stub whose code base is where these classes are, with the page's parameters given as name=value. */
  public static AppletStub stub(String... parameters) {
    Map<String, String> values = new HashMap<String, String>();
    for (String parameter : parameters) values.put(parameter.substring(0, parameter.indexOf('=')), parameter.substring(parameter.indexOf('=') + 1));
    URL codeBase = AppletHost.class.getProtectionDomain().getCodeSource().getLocation();
    return new AppletStub() {
      public boolean isActive() { return true; }

      public URL getDocumentBase() { return codeBase; }

      public URL getCodeBase() { return codeBase; }

      public String getParameter(String name) { return values.get(name); }

      public AppletContext getAppletContext() { return null; }

      public void appletResize(int width, int height) { }
    };
  }

  /** Shows the applet in a window of the size the model asks for, then init and start; closing the window stops it. */
  public static JFrame show(Applet applet, String... parameters) {
    JFrame frame = new JFrame(applet.getClass().getSimpleName());
    applet.setStub(stub(parameters));
    applet.setPreferredSize(lensimage._getEjsAppletDimension());
    frame.add(applet);
    frame.pack();
    applet.init();
    applet.start();
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    frame.setVisible(true);
    return frame;
  }
}
