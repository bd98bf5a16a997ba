// Stand-in for the simulation runtime that no registry serves: a check box that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() { checkBox.addActionListener(event -> changed("action")); }

  public Object getObject() { return checkBox; }
}
