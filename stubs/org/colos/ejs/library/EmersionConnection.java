// Stand-in for the simulation runtime that no registry serves: holds the applet and simulation of a remote-lab link (the lab server is not rebuilt).
package org.colos.ejs.library;

public class EmersionConnection {
  public final LauncherApplet applet;
  public final Simulation simulation;

  public EmersionConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
