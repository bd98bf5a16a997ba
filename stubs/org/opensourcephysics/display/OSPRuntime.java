// Stand-in for the simulation runtime that no registry serves: runtime settings.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;

  /** No launcher starts this program. */
  public static boolean isLauncherMode() { return false; }

  /** Sets the installed look and feel of that name or class name, and whether it decorates windows. */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (!info.getName().equalsIgnoreCase(name) && !info.getClassName().equals(name)) continue;
      try { UIManager.setLookAndFeel(info.getClassName()); }
      catch (Exception exception) { exception.printStackTrace(); }
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
  }
}
