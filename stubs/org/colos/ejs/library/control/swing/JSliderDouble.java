// Stand-in for the simulation runtime that no registry serves: the slider of a ControlSlider, whose int positions 0..STEPS stand for its double range.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  public static final int STEPS = 1000;

  public JSliderDouble() { super(0, STEPS, 0); }
}
