// Stand-in for the simulation runtime that no registry serves: a radio button whose selected state is its variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlRadioButton extends ControlElement {
  private final JRadioButton radioButton = new JRadioButton();

  public ControlRadioButton() {
    radioButton.addActionListener(event -> changed("action", "variable", radioButton.isSelected()));
  }

  public Object getObject() { return radioButton; }

  protected void setValue(String property, Object value) {
    if (property.equals("variable")) radioButton.setSelected(toBoolean(value));
    else super.setValue(property, value);
  }
}
