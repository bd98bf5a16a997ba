// Stand-in for the simulation runtime that no registry serves: the base of every view element.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

/**
 * Base of the view's elements. setProperty sends parent to the parent's addChild and keeps
 * position and action keys, and turns any other property into a binding when the value is a %...%
 * expression or names a view variable outside the text-like properties; otherwise the value goes
 * straight to setValue. refresh re-applies every binding from the control's table, and changed
 * passes a user's edit to the control. In this stub setValue handles only background, foreground,
 * enabled, size, text and layout and ignores every other property. The static converters read
 * colours, layouts, sizes, numbers and booleans from strings.
 */
public abstract class ControlElement {
  private static final String TEXTS = " text title format style layout position image ";
  protected EjsControl control;
  protected String position;
  final Map<String, String> bindings = new HashMap<String, String>();
  protected final Map<String, String> actions = new HashMap<String, String>();
  private ButtonGroup group;

  /** Called once the view has given this element its name. */
  protected void create(String name) { }

  public abstract Object getObject();

  /** Sets a property to a constant, a variable of the view (bound) or a %...% expression (bound). */
  public ControlElement setProperty(String property, String value) {
    if (property.equals("parent")) control.getElement(value).addChild(this);
    else if (property.equals("position")) position = value;
    else if (property.endsWith("action") || property.equals("onExit") || property.equals("_ejs_SecondAction_")) actions.put(property, value);
    else {
      bindings.remove(property);
      boolean expression = value.startsWith("%") && value.endsWith("%") && value.length() > 1;
      if (expression || (!TEXTS.contains(" " + property + " ") && control.hasVariable(value))) {
        bindings.put(property, value);
        setValue(property, control.resolve(value));
      }
      else setValue(property, value);
    }
    return this;
  }

  /** Gives a property its value: an object of the view's table or a constant written as a String. */
  protected void setValue(String property, Object value) {
    JComponent component = (JComponent) getObject();
    if (property.equals("background")) component.setBackground(toColor(value));
    else if (property.equals("foreground")) component.setForeground(toColor(value));
    else if (property.equals("enabled")) component.setEnabled(toBoolean(value));
    else if (property.equals("size")) component.setPreferredSize(toDimension(value));
    else if (property.equals("text")) ((AbstractButton) component).setText(String.valueOf(value));
    else if (property.equals("layout")) component.setLayout(toLayout(String.valueOf(value), component));
  }

  protected void refresh() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) setValue(binding.getKey(), control.resolve(binding.getValue()));
  }

  /** The variable that a property is bound to, or null. */
  String variableOf(String property) {
    String binding = bindings.get(property);
    return binding == null || binding.startsWith("%") ? null : binding;
  }

  protected Container container() { return (Container) getObject(); }

  protected void addChild(ControlElement child) {
    Component component = (Component) child.getObject();
    if (component instanceof JRadioButton) {
      if (group == null) group = new ButtonGroup();
      group.add((JRadioButton) component);
    }
    container().add(component, child.position == null ? null : positionOf(child.position));
    container().validate();
  }

  private static String positionOf(String position) {
    return position.substring(0, 1).toUpperCase() + position.substring(1).toLowerCase();
  }

  /** A drawable element answers whether the mouse at (x, y) takes it, within tolerance. */
  public boolean grab(double x, double y, double tolerance) { return false; }

  public void drag(double x, double y) { }

  protected void changed(String actionKey, Object... propertiesAndValues) {
    control.userChange(this, actionKey, propertiesAndValues);
  }

  /** border, hbox or GRID:rows,columns,hgap,vgap for a container. */
  public static LayoutManager toLayout(String layout, Container container) {
    if (layout.equals("hbox")) return new BoxLayout(container, BoxLayout.X_AXIS);
    if (!layout.startsWith("GRID:")) return new BorderLayout();
    String[] parts = layout.substring(5).split(",");
    return new GridLayout(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
  }

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(value.toString().trim());
  }

  public static Dimension toDimension(Object value) {
    String[] parts = value.toString().split(",");
    return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }

  /** A Color, a colour name (BLACK, DARKGRAY, blue, ...), "r,g,b[,a]", or "null" for no colour. */
  public static Color toColor(Object value) {
    if (value == null || value instanceof Color) return (Color) value;
    String text = value.toString().trim();
    if (text.equals("null")) return null;
    if (text.contains(",")) {
      String[] parts = text.split(",");
      int[] rgba = { 0, 0, 0, 255 };
      for (int i = 0; i < parts.length && i < 4; i++) rgba[i] = Integer.parseInt(parts[i].trim());
      return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try { return (Color) field.get(null); }
        catch (IllegalAccessException exception) { break; }
      }
    }
    return null;
  }
}
