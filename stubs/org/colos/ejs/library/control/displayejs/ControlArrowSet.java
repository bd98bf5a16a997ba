// Stand-in for the simulation runtime that no registry serves: the element of an ElementSet of arrows.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

public class ControlArrowSet extends ControlElement {
  private final ElementSet arrows = new ElementSet();

  public Object getObject() { return arrows; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "elementnumber": arrows.elementnumber = (int) toDouble(value); break;
      case "x": arrows.x = (double[]) value; break;
      case "y": arrows.y = (double[]) value; break;
      case "sizex": arrows.sizex = (double[]) value; break;
      case "sizey": arrows.sizey = (double[]) value; break;
      case "visible": arrows.visible = toBoolean(value); break;
      case "color": arrows.color = toColor(value); break;
      case "secondaryColor": arrows.secondaryColor = toColor(value); break;
      // Other properties, z among them, are dropped in this stub; the EJS arrow set also takes
      // them.
      default:
    }
  }
}
