// Stand-in for the simulation runtime that no registry serves: the handler of a model's external applications; this program has none.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  /** Would set the initial conditions of the external applications: there are none here. */
  public void resetIC() { }
}
