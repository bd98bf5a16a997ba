// Stand-in for the simulation runtime that no registry serves: finds resources through search paths on the class path or a code base.
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The first search path (a class path folder or a URL) that holds the resource, or null. */
  public static URL getResource(String name) {
    for (String path : searchPaths) {
      String full = path + name;
      if (!full.contains(":/")) {
        URL url = ResourceLoader.class.getClassLoader().getResource(full.startsWith("/") ? full.substring(1) : full);
        if (url != null) return url;
        continue;
      }
      try {
        URL url = new URL(full);
        url.openStream().close();
        return url;
      }
      catch (IOException exception) { }
    }
    return null;
  }
}
