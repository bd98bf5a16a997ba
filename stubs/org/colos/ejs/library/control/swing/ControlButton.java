// Stand-in for the simulation runtime that no registry serves: a button that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> changed("action")); }

  public Object getObject() { return button; }

  protected void setValue(String property, Object value) {
    if (!property.equals("image")) super.setValue(property, value);
    else if (ResourceLoader.getResource(value.toString()) != null) button.setIcon(new ImageIcon(ResourceLoader.getResource(value.toString())));
  }
}
