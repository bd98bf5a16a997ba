/*
 * Drives a running lensimage through its own view: slider values, button clicks and mouse drags
 * dispatched on the drawing panel, then checks the model's fields and painted pixels. JUnit makes
 * a new instance for each test, so each test gets a fresh model and window; settle waits for the
 * event queue to drain, and closeWindows pauses the simulation and disposes all windows. pixel and
 * drag convert world coordinates to panel pixels through toPixels, so the tests name points in the
 * model's units. Closing the window is tested in a separate JVM through CloseWindow, because it
 * ends that program.
 */
package users.br.ahmed.lensimage_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs of the program started as lensimage.main starts it, driven through the view's own controls. */
class lensimageTest {
  private final lensimage model = new lensimage();
  private final lensimageView view = model._view;

  /** Lets the window settle on the screen before the tests read pixels or aim the mouse. */
  @BeforeEach
  void settle() throws Exception {
    // waitForIdle returns once the event queue is empty, so the frame has been laid out before
    // pixels are read or coordinates mapped.
    new Robot().waitForIdle();
  }

  @AfterEach
  void closeWindows() {
    // Stops the timer, if playpause started it, before its windows are disposed.
    model._pause();
    for (Window window : Window.getWindows()) window.dispose();
  }

  /** The colour that the drawing panel paints at a point of the world. */
  private Color pixel(double x, double y) {
    // Painting into an offscreen image of the panel's size reads what the panel draws, whatever
    // covers it on screen; a world point outside the panel makes getRGB throw.
    BufferedImage image = new BufferedImage(view.DrawingPanel.getWidth(), view.DrawingPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
    view.DrawingPanel.paint(image.getGraphics());
    Point2D at = view.DrawingPanel.toPixels().transform(new Point2D.Double(x, y), null);
    // Pixel coordinates are truncated to int, so a point can land up to one pixel off.
    return new Color(image.getRGB((int) at.getX(), (int) at.getY()));
  }

  /** A mouse drag on the drawing panel from one point of the world to another. */
  private void drag(double fromX, double fromY, double toX, double toY) {
    Point2D from = view.DrawingPanel.toPixels().transform(new Point2D.Double(fromX, fromY), null);
    Point2D to = view.DrawingPanel.toPixels().transform(new Point2D.Double(toX, toY), null);
    int[] types = { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED };
    for (int i = 0; i < 3; i++) {
      // The press happens at the start point, and both the drag and the release at the end point;
      // rounding keeps the aim within half a pixel.
      Point2D at = i == 0 ? from : to;
      view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, types[i], System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(at.getX()), (int) Math.round(at.getY()), 1, false, MouseEvent.BUTTON1));
    }
  }

  @Test
  void startOpensTheFrameWithTheStripAndThePicture() {
    JFrame frame = (JFrame) view.Frame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals(734, frame.getWidth());
    assertEquals(342, frame.getHeight());
    assertTrue(view.Panel.isShowing() && view.DrawingPanel.isShowing());
    assertEquals(125, model.ic, 1e-9);
    assertEquals("reset", view.reset.getText());
    // Defaults are f = 62.5, the lens at 0 and the object at −125, so ic = 62.5·(125)/(125 − 62.5)
    // = 125, which is why a point near 135 is not background.
    assertEquals(model.bg, pixel(0, 90));
    assertTrue(!model.bg.equals(pixel(135, 10)), "the image is drawn at 125");
  }

  @Test
  void sliderFSnapsToTheClosestOfItsTicksAndRecomputesTheImage() {
    // 703 corresponds to f = 101.5, which snaps to the tick at 100; then f1 and f2 sit at ∓100
    // around the lens at 0, and ic = 100·125/25 = 500.
    view.Sliderf.setValue(703); // 101.5 lies closest to the tick at 100
    assertEquals(100, model.f, 1e-9);
    assertEquals(-100, model.f1, 1e-9);
    assertEquals(100, model.f2, 1e-9);
    assertEquals(500, model.ic, 1e-9);
    assertEquals(700, view.Sliderf.getValue());
  }

  @Test
  void draggingAFocalPointChangesFAndMirrorsTheOther() {
    // The focal points are 62.5 either side of the lens; dragging the left one to −50 sets f = 50
    // within a pixel, and the right one follows at xc + f.
    drag(-62.5, 0, -50, 0);
    assertEquals(50, model.f, 1);
    assertEquals(model.xc + model.f, model.f2, 1e-9);
    assertEquals(model.f * 125 / (125 - model.f), model.ic, 1e-9);
    // Dragging the right focal point works the same way and moves the left one to xc − f.
    drag(model.f2, 0, 80, 0);
    assertEquals(80, model.f, 1);
    assertEquals(model.xc - model.f, model.f1, 1e-9);
  }

  @Test
  void draggingTheLensCentreMovesTheLens() {
    // Both focal points move with the lens and keep their 62.5 offset.
    drag(0, 0, 20, 0);
    assertEquals(20, model.xc, 1);
    assertEquals(model.xc - 62.5, model.f1, 1e-9);
    assertEquals(model.xc + 62.5, model.f2, 1e-9);
    assertEquals(0, model.yc, 1e-9);
  }

  @Test
  void draggingTheMarkerOrTheShapeMovesTheObject() {
    drag(-125, 0, -150, 0);
    assertEquals(-150, model.oc, 1);
    // The bar shows the object distance p = xc − oc with the "p=0.0" pattern, for example
    // "p=150.0" here.
    assertEquals(new java.text.DecimalFormat("p=0.0").format(model.xc - model.oc), view.Barp.getString());
    // Grabbing the shape rather than its marker shifts oc by the drag's 20, from −150 to −130;
    // then ic = xc + f·p/(p − f), with p = 130 giving 62.5·130/67.5 ≈ 120.4.
    drag(-140, 10, -120, 10);
    assertEquals(-130, model.oc, 2);
    assertEquals(model.xc + model.f * (model.xc - model.oc) / (model.xc - model.oc - model.f), model.ic, 1e-9);
  }

  @Test
  void draggingOneVertexMovesThatPointAndItsImageOnly() {
    // Copies are kept so the image points can be compared after the drag.
    double[] ix = model.ix.clone(), iy = model.iy.clone();
    // Drags vertex 7 straight up to y = 45; id records the grabbed vertex, and only image point 7
    // may change.
    drag(model.oc + model.ox[7], model.oy[7], model.oc + model.ox[7], 45);
    assertEquals(7, model.id);
    assertEquals(45, model.oy[7], 1);
    assertTrue(iy[7] != model.iy[7]);
    for (int i = 0; i < model.n; i++) {
      if (i != 7) assertTrue(ix[i] == model.ix[i] && iy[i] == model.iy[i], "image point " + i);
    }
  }

  @Test
  void minusMakesADivergingLensWithAVirtualUprightImage() {
    // Clicking N turns f to −62.5 and swaps the focal points, and the extra lens shapes and the
    // trace arrow become visible.
    view.N.doClick();
    assertEquals(-62.5, model.f, 1e-9);
    assertEquals(62.5, model.f1, 1e-9);
    assertTrue(view.len2.visible && view.lenb.visible && view.ArrowSettrace.visible);
    // A diverging lens gives an image between object and lens, upright, so the first point's y
    // keeps its sign.
    assertTrue(model.ic > model.oc && model.ic < model.xc, "virtual, on the object's side");
    assertEquals(Math.signum(model.oy[0]), Math.signum(model.iy[0]));
    // Samples the middle of the first arrow segment of the trace, which has to paint mostly red.
    Point2D.Double middle = new Point2D.Double(model.tx2[0] + model.dx2[0] / 2, model.ty2[0] + model.dy2[0] / 2);
    Color arrow = pixel(middle.x, middle.y);
    assertTrue(arrow.getRed() > 150 && arrow.getGreen() < 80 && arrow.getBlue() < 80, "a red arrow: " + arrow);
    // A second click restores the converging lens and hides these elements again.
    view.N.doClick();
    assertFalse(view.ArrowSettrace.visible || view.len2.visible);
  }

  @Test
  void scaleZoomsTheDrawingOut() {
    // At the top of its range scale is 10; the bounds then read minimumX −2500 and maximumY 1000,
    // ten times −250 and 100.
    view.scale.setValue(JSliderDouble.STEPS);
    assertEquals(10, model.scale, 1e-9);
    assertEquals(-2500, view.DrawingPanel.minimumX, 1e-9);
    assertEquals(1000, view.DrawingPanel.maximumY, 1e-9);
  }

  @Test
  void sliderIdMovesTheTraceToThatPoint() {
    // At its top the slider selects point 59; the trace starts at that object point shifted by oc,
    // and its third point takes image point 59's height.
    view.Sliderod.setValue(JSliderDouble.STEPS);
    assertEquals(59, model.od);
    assertEquals(model.ox[59] + model.oc, model.tx[0], 1e-9);
    assertEquals(model.iy[59], model.ty[2], 1e-9);
  }

  @Test
  void radiosSwitchTheShapeOneAtATime() {
    // The radios share one group, so selecting one clears the other; the circle's first point is
    // at angle π/60, the square's at −r.
    view.radioButton2.doClick();
    assertTrue(model.circle && !model.square && !view.radioButton.isSelected());
    assertEquals(model.r * Math.cos(Math.PI / 60), model.ox[0], 1e-9);
    view.radioButton.doClick();
    assertTrue(model.square && !model.circle && !view.radioButton2.isSelected());
    assertEquals(-model.r, model.ox[0], 1e-9);
  }

  @Test
  void resetBringsBackTheDefaults() {
    // Slider value 0 is f = −250, the bottom of the range; reset must restore f, both focal
    // points, the square and slider value 625.
    view.Sliderf.setValue(0);
    view.radioButton2.doClick();
    assertEquals(-250, model.f, 1e-9);
    view.reset.doClick();
    assertEquals(62.5, model.f, 1e-9);
    assertEquals(-62.5, model.f1, 1e-9);
    assertTrue(model.square && view.radioButton.isSelected());
    assertEquals(625, view.Sliderf.getValue());
  }

  @Test
  void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    // A child JVM runs CloseWindow with this class path and merged output; the test needs it to
    // end within 60 s with exit code 0 and to print "freed".
    Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
      CloseWindow.class.getName()).redirectErrorStream(true).start();
    assertTrue(process.waitFor(60, TimeUnit.SECONDS));
    assertEquals(0, process.exitValue());
    assertTrue(new String(process.getInputStream().readAllBytes()).contains("freed"));
  }

  /** Starts the program as main does, then closes its window as a user would. */
  static class CloseWindow {
    public static void main(String[] arguments) throws Exception {
      lensimage._common_initialization(arguments);
      lensimage model = new lensimage(arguments);
      // The hook runs when the JVM exits and reports whether ox had been set to null by then.
      Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println(model.ox == null ? "freed" : "kept")));
      JFrame frame = (JFrame) model._view.Frame;
      // The close event goes through the event thread as a user's click would.
      javax.swing.SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      // The sleep keeps main from returning while the close takes effect.
      Thread.sleep(30000);
    }
  }
}
