// Stand-in for the simulation runtime that no registry serves: the view's variables, elements and actions.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * Keeps the view's variable table, its named elements, the targets that actions run on and the
 * listeners of each variable. update fills the table through propagateValues and then has every
 * element refresh its bindings, with the updating flag making userChange ignore the changes this
 * causes. userChange stores the element's bound variables, rounding to int where the stored value
 * is an Integer, then runs their listeners, the element's action and its _ejs_SecondAction_.
 * invoke looks up a public method taking no argument or one String, first on this control, then on
 * the targets in insertion order.
 */
public abstract class EjsControl {
  private static int defaultScreen = 0;
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Object> targets = new LinkedHashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final String panelName;
  private boolean updateSimulation = true, updating = false;

  /** The frame element called panelName is built as a panel with no window of its own. */
  public EjsControl(Object simulation, String panelName, Frame frame) {
    this.panelName = panelName;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  public String getPanelName() { return panelName; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void initialize() { }

  public void addElementsMenuEntries() { }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<String>()).add(action);
  }

  public abstract void propagateValues();

  public abstract void read(String name);

  /** Copies the view's value of a variable into the model. */
  public void apply(String name) { read(name); }

  public void setValue(String name, Object value) { values.put(name, value); }

  public Value getValue(String name) { return new Value(values.get(name)); }

  public double getDouble(String name) { return ControlElement.toDouble(values.get(name)); }

  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

  public String getString(String name) { return (String) values.get(name); }

  public boolean getBoolean(String name) { return (Boolean) values.get(name); }

  public Object getObject(String name) { return values.get(name); }

  boolean hasVariable(String name) { return values.containsKey(name); }

  /** The value of a variable, or of %variable% or %[target.]method()%. */
  Object resolve(String binding) {
    if (!binding.startsWith("%")) return values.get(binding);
    String inner = binding.substring(1, binding.length() - 1);
    return inner.contains("(") ? invoke(inner) : values.get(inner);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.create(name);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return (Component) getElement(name).getObject(); }

  /** Fills the table from the model, then every element takes its bound properties from it. */
  public void update() {
    boolean wasUpdating = updating;
    updating = true;
    try {
      propagateValues();
      for (ControlElement element : elements.values()) element.refresh();
    }
    finally { updating = wasUpdating; }
  }

  public void reset() { }

  /** A user's change: the element's variables, their listeners, its action, then its second action. */
  void userChange(ControlElement element, String actionKey, Object[] propertiesAndValues) {
    if (!updateSimulation || updating) return;
    List<String> changed = new ArrayList<String>();
    for (int i = 0; i < propertiesAndValues.length; i += 2) {
      String variable = element.variableOf((String) propertiesAndValues[i]);
      if (variable == null) continue;
      Object value = propertiesAndValues[i + 1];
      if (values.get(variable) instanceof Integer) value = (int) Math.round(ControlElement.toDouble(value));
      values.put(variable, value);
      changed.add(variable);
    }
    for (String variable : changed) {
      for (String action : listeners.getOrDefault(variable, new ArrayList<String>())) invoke(action);
    }
    for (String key : new String[] { actionKey, "_ejs_SecondAction_" }) {
      if (element.actions.containsKey(key)) invoke(element.actions.get(key));
    }
  }

  /** Runs "[target.]method()" or "method(\"argument\")" on a target, or without one on the view or a target that has it. */
  public Object invoke(String call) {
    int open = call.indexOf('(');
    String head = call.substring(0, open).trim();
    String argument = call.substring(open + 1, call.lastIndexOf(')')).trim().replace("\"", "");
    Class<?>[] types = argument.isEmpty() ? new Class<?>[0] : new Class<?>[] { String.class };
    Object[] arguments = argument.isEmpty() ? new Object[0] : new Object[] { argument };
    int dot = head.lastIndexOf('.');
    List<Object> candidates = new ArrayList<Object>();
    if (dot >= 0) candidates.add(targets.get(head.substring(0, dot)));
    else {
      candidates.add(this);
      candidates.addAll(targets.values());
    }
    for (Object target : candidates) {
      try {
        Method method = target.getClass().getMethod(head.substring(dot + 1), types);
        method.setAccessible(true);
        return method.invoke(target, arguments);
      }
      catch (NoSuchMethodException exception) { }
      catch (InvocationTargetException exception) { throw new RuntimeException(exception.getCause()); }
      catch (IllegalAccessException exception) { throw new RuntimeException(exception); }
    }
    throw new IllegalArgumentException("No method for " + call);
  }

  /** What getValue returns. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }
}
