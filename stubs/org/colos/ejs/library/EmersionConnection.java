// Stand-in for the simulation runtime that no registry serves: the remote-lab link of an applet's simulation (the lab server is not rebuilt).
package org.colos.ejs.library;

public class EmersionConnection {
  public EmersionConnection(LauncherApplet applet, Simulation simulation) { }
}
