// Stand-in for the simulation runtime that no registry serves: a slider over minimum..maximum that shows its variable in a format.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private double minimum = 0, maximum = 1, value;
  private int ticks;
  private boolean closest, placing;
  private DecimalFormat format;

  /** A move of the user's: closest snaps it to the nearest of the ticks. */
  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (placing) return;
      value = minimum + slider.getValue() * (maximum - minimum) / JSliderDouble.STEPS;
      if (closest && ticks > 1) {
        double step = (maximum - minimum) / (ticks - 1);
        value = minimum + Math.round((value - minimum) / step) * step;
      }
      show();
      changed("dragaction", "variable", value);
    });
  }

  public Object getObject() { return slider; }

  protected void setValue(String property, Object newValue) {
    if (property.equals("variable")) value = toDouble(newValue);
    else if (property.equals("minimum")) minimum = toDouble(newValue);
    else if (property.equals("maximum")) maximum = toDouble(newValue);
    else if (property.equals("format")) format = new DecimalFormat(newValue.toString());
    else if (property.equals("closest")) closest = toBoolean(newValue);
    else if (property.equals("ticks")) {
      ticks = (int) toDouble(newValue);
      slider.setMajorTickSpacing(JSliderDouble.STEPS / (ticks - 1));
      slider.setPaintTicks(true);
    }
    else super.setValue(property, newValue);
    placing = true;
    slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * JSliderDouble.STEPS));
    placing = false;
    show();
  }

  private void show() {
    if (format != null) slider.setBorder(BorderFactory.createTitledBorder(null, format.format(value), TitledBorder.CENTER, TitledBorder.TOP, null, slider.getForeground()));
  }
}
