// Stand-in for the simulation runtime that no registry serves: a polygon of maxpoints points (positionx + x[i], y[i]).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractivePoligon implements DrawingPanel2D.Drawable {
  public double[] x, y;
  public int maxpoints, indexSelected = -1;
  public double positionx;
  public boolean enabled = true, enabledSecondary, closed;
  public Color color, secondaryColor = Color.BLACK;

  /** The points that both arrays hold, up to maxpoints. */
  public int count() { return x == null || y == null ? 0 : Math.min(maxpoints, Math.min(x.length, y.length)); }

  public Path2D shape() {
    Path2D path = new Path2D.Double();
    for (int i = 0; i < count(); i++) {
      if (i == 0) path.moveTo(positionx + x[i], y[i]);
      else path.lineTo(positionx + x[i], y[i]);
    }
    if (closed && count() > 0) path.closePath();
    return path;
  }

  public void draw(AffineTransform toPixels, Graphics2D g) {
    DrawingPanel2D.Drawable.paint(g, toPixels.createTransformedShape(shape()), color, secondaryColor);
  }
}
