// Stand-in for the simulation runtime that no registry serves: the element of an InteractiveText.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlElement {
  private final InteractiveText text = new InteractiveText();

  public Object getObject() { return text; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "x": text.x = toDouble(value); break;
      case "y": text.y = toDouble(value); break;
      case "text": text.text = (String) value; break;
      case "color": text.color = toColor(value); break;
      default:
    }
  }
}
