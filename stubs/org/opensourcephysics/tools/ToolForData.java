// Stand-in for the simulation runtime that no registry serves: the data tool that a model registers; this program never opens it.
package org.opensourcephysics.tools;

public class ToolForData {
  public static void setTool(ToolForData dataTool) { }
}
