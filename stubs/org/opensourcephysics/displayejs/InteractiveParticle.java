// Stand-in for the simulation runtime that no registry serves: an ellipse or rectangle of world size sizex x sizey centred at (x, y).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle implements DrawingPanel2D.Drawable {
  public double x, y, sizex, sizey;
  public boolean visible = true, enabled = true, rectangle;
  public Color color, secondaryColor;

  public void draw(AffineTransform toPixels, Graphics2D g) {
    if (!visible) return;
    Shape shape = rectangle ? new Rectangle2D.Double(x - sizex / 2, y - sizey / 2, sizex, sizey) : new Ellipse2D.Double(x - sizex / 2, y - sizey / 2, sizex, sizey);
    DrawingPanel2D.Drawable.paint(g, toPixels.createTransformedShape(shape), color, secondaryColor);
  }
}
