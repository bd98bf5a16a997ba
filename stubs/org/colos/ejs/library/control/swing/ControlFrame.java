// Stand-in for the simulation runtime that no registry serves: a window of the view, or a plain panel when it carries the view's panel name.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private JFrame frame;
  private JPanel panel;
  private boolean exit, captured;

  protected void create(String name) {
    if (name.equals(control.getPanelName())) {
      panel = new JPanel(new BorderLayout());
      return;
    }
    frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        if (actions.containsKey("onExit")) control.invoke(actions.get("onExit"));
        if (exit) System.exit(0);
        frame.dispose();
      }
    });
  }

  public Object getObject() { return frame != null ? frame : panel; }

  protected Container container() { return frame != null ? frame.getContentPane() : panel; }

  /** Hands the contents over to another container (an applet): a window is then closed for good. */
  public Container capture() {
    if (frame == null) return panel;
    captured = true;
    frame.dispose();
    return frame.getContentPane();
  }

  protected void setValue(String property, Object value) {
    if (property.equals("exit")) exit = toBoolean(value);
    else if (property.equals("layout")) container().setLayout(toLayout(value.toString(), container()));
    else if (property.equals("background")) container().setBackground(toColor(value));
    else if (panel != null) {
      if (property.equals("size")) panel.setPreferredSize(toDimension(value));
      else if (property.equals("visible")) panel.setVisible(toBoolean(value));
    }
    else if (property.equals("title")) frame.setTitle(value.toString());
    else if (property.equals("size")) frame.setSize(toDimension(value));
    else if (property.equals("location")) frame.setLocation(onScreen(toDimension(value)));
    else if (property.equals("visible") && !captured) frame.setVisible(toBoolean(value));
  }

  /** A location on the screen that EjsControl.setDefaultScreen chose, where that screen exists. */
  private static Point onScreen(Dimension location) {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    if (screen < 0 || screen >= screens.length) return new Point(location.width, location.height);
    Rectangle bounds = screens[screen].getDefaultConfiguration().getBounds();
    return new Point(bounds.x + location.width, bounds.y + location.height);
  }
}
