// Stand-in for the simulation runtime that no registry serves: the full data tool.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData { }
