// Stand-in for the simulation runtime that no registry serves: a drawing panel whose drawables the mouse drags.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  private static final double TOLERANCE = 5;
  private final DrawingPanel2D panel = new DrawingPanel2D();
  private final List<ControlElement> children = new ArrayList<ControlElement>();
  private ControlElement grabbed;

  /** A press takes the topmost child under the mouse, and each drag moves it. */
  public ControlDrawingPanel() {
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        grabbed = null;
        Point2D at = toWorld(event);
        for (int i = children.size() - 1; i >= 0 && grabbed == null; i--) {
          if (children.get(i).grab(at.getX(), at.getY(), TOLERANCE / panel.toPixels().getScaleX())) grabbed = children.get(i);
        }
      }

      public void mouseDragged(MouseEvent event) {
        if (grabbed != null) grabbed.drag(toWorld(event).getX(), toWorld(event).getY());
      }

      public void mouseReleased(MouseEvent event) { grabbed = null; }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  private Point2D toWorld(MouseEvent event) {
    try { return panel.toPixels().inverseTransform(event.getPoint(), null); }
    catch (NoninvertibleTransformException exception) { throw new IllegalStateException(exception); }
  }

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) {
    children.add(child);
    panel.drawables.add((DrawingPanel2D.Drawable) child.getObject());
  }

  protected void setValue(String property, Object value) {
    if (property.equals("minimumX")) panel.minimumX = toDouble(value);
    else if (property.equals("maximumX")) panel.maximumX = toDouble(value);
    else if (property.equals("minimumY")) panel.minimumY = toDouble(value);
    else if (property.equals("maximumY")) panel.maximumY = toDouble(value);
    else if (property.equals("square")) panel.square = toBoolean(value);
    else if (property.equals("background")) super.setValue(property, value);
  }

  protected void refresh() {
    super.refresh();
    panel.repaint();
  }
}
