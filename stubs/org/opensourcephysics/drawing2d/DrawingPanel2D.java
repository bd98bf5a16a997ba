// Stand-in for the simulation runtime that no registry serves: a panel that draws its drawables in world coordinates.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean square;
  public final List<Drawable> drawables = new ArrayList<Drawable>();

  /** Maps minimumX..maximumX x minimumY..maximumY onto the panel, centred, the same scale on both axes when square. */
  public AffineTransform toPixels() {
    double scaleX = getWidth() / (maximumX - minimumX), scaleY = getHeight() / (maximumY - minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    double left = (getWidth() - (maximumX - minimumX) * scaleX) / 2, top = (getHeight() - (maximumY - minimumY) * scaleY) / 2;
    return new AffineTransform(scaleX, 0, 0, -scaleY, left - minimumX * scaleX, top + maximumY * scaleY);
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    AffineTransform transform = toPixels();
    for (Drawable drawable : drawables) drawable.draw(transform, g);
    g.dispose();
  }

  /** What the panel draws, given the transform from world coordinates to pixels. */
  public interface Drawable {
    void draw(AffineTransform toPixels, Graphics2D g);

    /** Fills a shape in one colour and edges it in another; a null colour is left out. */
    static void paint(Graphics2D g, Shape shape, Color fill, Color edge) {
      if (fill != null) {
        g.setColor(fill);
        g.fill(shape);
      }
      if (edge != null) {
        g.setColor(edge);
        g.draw(shape);
      }
    }
  }
}
