// Stand-in for the simulation runtime that no registry serves: the element of an InteractiveParticle, which the mouse drags when enabled.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlElement {
  private final InteractiveParticle particle = new InteractiveParticle();

  public Object getObject() { return particle; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "x": particle.x = toDouble(value); break;
      case "y": particle.y = toDouble(value); break;
      case "sizex": particle.sizex = toDouble(value); break;
      case "sizey": particle.sizey = toDouble(value); break;
      case "visible": particle.visible = toBoolean(value); break;
      case "enabled": particle.enabled = toBoolean(value); break;
      case "style": particle.rectangle = "RECTANGLE".equalsIgnoreCase(value.toString()); break;
      case "color": particle.color = toColor(value); break;
      case "secondaryColor": particle.secondaryColor = toColor(value); break;
      // Other properties, such as z or sizez, are dropped in this stub; the EJS particle also
      // places itself in z.
      default:
    }
  }

  public boolean grab(double x, double y, double tolerance) {
    return particle.enabled && particle.visible && Math.abs(x - particle.x) <= Math.max(particle.sizex / 2, tolerance)
      && Math.abs(y - particle.y) <= Math.max(particle.sizey / 2, tolerance);
  }

  public void drag(double x, double y) {
    particle.x = x;
    particle.y = y;
    changed("dragaction", "x", x, "y", y);
  }
}
