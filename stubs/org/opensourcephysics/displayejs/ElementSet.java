// Stand-in for the simulation runtime that no registry serves: a set of elementnumber arrows from (x[i], y[i]) by (sizex[i], sizey[i]).
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ElementSet implements DrawingPanel2D.Drawable {
  public int elementnumber;
  public double[] x, y, sizex, sizey;
  public boolean visible = true;
  public Color color = Color.BLACK, secondaryColor = Color.BLACK;

  /** Each arrow: a line in secondaryColor and a head in color. */
  public void draw(AffineTransform toPixels, Graphics2D g) {
    if (!visible || x == null || y == null || sizex == null || sizey == null) return;
    g.setStroke(new BasicStroke(2));
    for (int i = 0; i < elementnumber; i++) {
      Point2D from = toPixels.transform(new Point2D.Double(x[i], y[i]), null);
      Point2D to = toPixels.transform(new Point2D.Double(x[i] + sizex[i], y[i] + sizey[i]), null);
      g.setColor(secondaryColor);
      g.draw(new Line2D.Double(from, to));
      double angle = Math.atan2(to.getY() - from.getY(), to.getX() - from.getX());
      Path2D head = new Path2D.Double();
      head.moveTo(to.getX(), to.getY());
      head.lineTo(to.getX() - 10 * Math.cos(angle - 0.4), to.getY() - 10 * Math.sin(angle - 0.4));
      head.lineTo(to.getX() - 10 * Math.cos(angle + 0.4), to.getY() - 10 * Math.sin(angle + 0.4));
      head.closePath();
      g.setColor(color);
      g.fill(head);
    }
    g.setStroke(new BasicStroke(1));
  }
}
