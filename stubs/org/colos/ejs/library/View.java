// Stand-in for the simulation runtime that no registry serves: what the simulation asks of a view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);

  Component getComponent(String name);

  void reset();

  void update();
}
