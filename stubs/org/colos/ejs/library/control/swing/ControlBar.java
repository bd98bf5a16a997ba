// Stand-in for the simulation runtime that no registry serves: a bar that shows its variable between minimum and maximum, in a format.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

public class ControlBar extends ControlElement {
  private static final int STEPS = 1000;
  private final JProgressBar bar = new JProgressBar(0, STEPS);
  private double minimum = 0, maximum = 1, value;
  private DecimalFormat format;

  public ControlBar() { bar.setStringPainted(true); }

  public Object getObject() { return bar; }

  protected void setValue(String property, Object newValue) {
    if (property.equals("variable")) value = toDouble(newValue);
    else if (property.equals("minimum")) minimum = toDouble(newValue);
    else if (property.equals("maximum")) maximum = toDouble(newValue);
    else if (property.equals("format")) format = new DecimalFormat(newValue.toString());
    else super.setValue(property, newValue);
    bar.setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    bar.setString(format == null ? null : format.format(value));
  }
}
