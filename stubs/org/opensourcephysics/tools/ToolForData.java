// Stand-in for the simulation runtime that no registry serves: the data tool that a model registers.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData dataTool) { tool = dataTool; }
}
