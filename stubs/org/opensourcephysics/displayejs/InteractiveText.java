// Stand-in for the simulation runtime that no registry serves: a text centred at (x, y).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveText implements DrawingPanel2D.Drawable {
  public double x, y;
  public String text = "";
  public Color color = Color.BLACK;

  public void draw(AffineTransform toPixels, Graphics2D g) {
    if (text == null) return;
    Point2D at = toPixels.transform(new Point2D.Double(x, y), null);
    g.setColor(color);
    g.drawString(text, (float) at.getX() - g.getFontMetrics().stringWidth(text) / 2f, (float) at.getY());
  }
}
