// Stand-in for the simulation runtime that no registry serves: the element of an InteractivePoligon: the mouse moves it whole (enabled) or one vertex (enabledSecondary).
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlPoligon extends ControlElement {
  private final InteractivePoligon poligon = new InteractivePoligon();
  private int vertex;
  private double offset;

  public Object getObject() { return poligon; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "x": poligon.x = (double[]) value; break;
      case "y": poligon.y = (double[]) value; break;
      case "maxpoints": poligon.maxpoints = (int) toDouble(value); break;
      case "positionx": poligon.positionx = toDouble(value); break;
      case "indexSelected": poligon.indexSelected = (int) toDouble(value); break;
      case "enabled": poligon.enabled = toBoolean(value); break;
      case "enabledSecondary": poligon.enabledSecondary = toBoolean(value); break;
      case "closed": poligon.closed = toBoolean(value); break;
      case "color": poligon.color = toColor(value); break;
      case "secondaryColor": poligon.secondaryColor = toColor(value); break;
      // Other properties, z among them, are dropped in this stub; the EJS polygon also takes them.
      default:
    }
  }

  /** The nearest vertex within tolerance, else the inside of the polygon. */
  public boolean grab(double x, double y, double tolerance) {
    vertex = -1;
    double nearest = tolerance;
    for (int i = 0; poligon.enabledSecondary && i < poligon.count(); i++) {
      double distance = Math.hypot(x - poligon.positionx - poligon.x[i], y - poligon.y[i]);
      if (distance < nearest) {
        nearest = distance;
        vertex = i;
      }
    }
    offset = poligon.positionx - x;
    return vertex >= 0 || (poligon.enabled && poligon.shape().contains(x, y));
  }

  public void drag(double x, double y) {
    if (vertex < 0) {
      poligon.positionx = x + offset;
      changed("dragaction", "positionx", poligon.positionx);
      return;
    }
    poligon.x[vertex] = x - poligon.positionx;
    poligon.y[vertex] = y;
    poligon.indexSelected = vertex;
    changed("dragaction", "x", poligon.x, "y", poligon.y, "indexSelected", vertex);
  }
}
