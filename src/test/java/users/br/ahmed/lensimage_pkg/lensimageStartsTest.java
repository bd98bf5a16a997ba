/*
 * Tests the applet launches, getModelPane, locale, playpause, _setPageEnabled, the look-and-feel
 * options and the model's resource list, one public entry of lensimage per test. Each test builds
 * its own model or applet, and closeWindows disposes every window afterwards so later window
 * checks see only their own frames. find does a depth-first search of a component tree, which lets
 * the getModelPane test click controls without knowing the pane's layout.
 */
package users.br.ahmed.lensimage_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import browser.AppletHost;

/** The starts beside main, and the public calls of lensimage. */
class lensimageStartsTest {
  @AfterEach
  void closeWindows() {
    // Disposed windows no longer show, so the check in getModelPaneWorksInTheCallersWindow is not
    // upset by frames left over from earlier tests.
    for (Window window : Window.getWindows()) window.dispose();
  }

  /**
   * Returns the first component of the type in child order, and searches each child's subtree
   * before moving to the next sibling; null when nothing matches.
   */
  private static <T extends Component> T find(Container container, Class<T> type) {
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) return type.cast(component);
      // Plain components have no children, so they give null and the loop moves on.
      T found = component instanceof Container ? find((Container) component, type) : null;
      if (found != null) return found;
    }
    return null;
  }

  @Test
  void theAppletShowsTheSimulationInItsHostAndStopsOnClose() throws Exception {
    lensimageApplet applet = new lensimageApplet();
    // show sets the page parameters, packs, then calls init and start, and its close listener
    // calls stop and destroy; the eMersionURL parameter is what the eMersion check below expects
    // to see.
    JFrame host = AppletHost.show(applet, "eMersionURL=http://localhost/lab");
    lensimage model = (lensimage) applet._model;
    assertTrue(SwingUtilities.isDescendingFrom(model._view.DrawingPanel, applet) && model._view.DrawingPanel.isShowing());
    assertNotNull(applet._simulation.eMersion);
    // With the object 125 from the lens, initialize applies ic = f·125/(125 − f): f = 10 gives
    // 1250/115 ≈ 10.87.
    model.f = 10;
    applet._initialize();
    assertEquals(10 * 125 / 115.0, model.ic, 1e-9);
    applet._reset();
    assertEquals(62.5, model.f, 1e-9);
    // The close event is dispatched on the event thread and waited for, so the host's stop and
    // destroy run before the assertion; the test expects that to free ox.
    SwingUtilities.invokeAndWait(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
    assertNull(model.ox);
  }

  @Test
  void withoutAParentFrameTheAppletTakesTheWindowsContents() {
    lensimageApplet applet = new lensimageApplet();
    // Here the stub has no parameters and the applet sits in no frame, so init is expected to move
    // the Frame's contents into the applet, leave the Frame hidden and make no eMersion link.
    applet.setStub(AppletHost.stub());
    applet.init();
    lensimage model = (lensimage) applet._model;
    assertTrue(SwingUtilities.isDescendingFrom(model._view.DrawingPanel, applet));
    assertFalse(model._view.Frame.isShowing());
    assertNull(applet._simulation.eMersion);
  }

  @Test
  void getModelPaneWorksInTheCallersWindow() {
    JFrame caller = new JFrame();
    JComponent pane = lensimage.getModelPane(new String[0], caller);
    caller.add(pane);
    caller.pack();
    caller.setVisible(true);
    // The assertions imply f = −250 + value/2 on this slider, so f = −62.5 shows as 375.
    find(pane, JCheckBox.class).doClick();
    assertEquals(375, find(pane, JSliderDouble.class).getValue(), "f became -62.5");
    // Only the caller's frame may be on screen; the model's own Frame must stay hidden.
    for (Window window : Window.getWindows()) assertTrue(window == caller || !window.isShowing());
  }

  @Test
  void localeZhTwChangesTheLabelsThatTheViewShows() {
    lensimage model = new lensimage();
    // "fr" leaves the English labels in place, while "zh_tw" changes l_reset and the view then
    // shows the changed texts.
    model.locale("fr");
    assertEquals("reset", model._view.reset.getText());
    model.locale("zh_tw");
    assertNotEquals("reset", model.l_reset);
    assertEquals(model.l_reset, model._view.reset.getText());
    assertEquals(model.l_o, model._view.Texto.text);
    assertEquals(model.l_i, model._view.Texti.text);
  }

  @Test
  void playpausePlaysThenPauses() throws Exception {
    lensimage model = new lensimage();
    model.playpause();
    assertSame(model.l_pause, model.label);
    assertTrue(model._simulation.isPlaying());
    assertFalse(model._view.reset.isEnabled());
    // f is set behind the view's back; only the timer's next tick recomputes ic = 100·125/(125 −
    // 100) = 500, so the sleep gives it time.
    model.f = 100; // the loop's next tick applies the constraints
    Thread.sleep(300);
    assertEquals(500, model.ic, 1e-9);
    model.playpause();
    assertSame(model.l_play, model.label);
    assertTrue(model._simulation.isPaused());
    assertTrue(model._view.reset.isEnabled());
  }

  @Test
  void setPageEnabledTurnsThePagesOffAndOn() {
    lensimage model = new lensimage();
    // With this page off, moving the slider to 700 still changes f to 100, but ic keeps its old
    // 125; once the page is back on, 600 gives f = 50 and ic = 50·125/75 ≈ 83.3.
    model._setPageEnabled("\u00c3\u00f6\u00abY\u00a6\u00a1", false);
    model._view.Sliderf.setValue(JSliderDouble.STEPS * 7 / 10);
    assertEquals(100, model.f, 1e-9);
    assertEquals(125, model.ic, 1e-9);
    model._setPageEnabled("\u00c3\u00f6\u00abY\u00a6\u00a1", true);
    model._view.Sliderf.setValue(JSliderDouble.STEPS * 6 / 10);
    assertEquals(50 * 125 / 75.0, model.ic, 1e-9);
    // With this page off, _initialize leaves the edited ox[0] at 99; with it on, the first point
    // returns to −r.
    model._setPageEnabled("\u00aa\u00ec\u00a9l\u00ad\u00c8", false);
    model.ox[0] = 99;
    model._initialize();
    assertEquals(99, model.ox[0], 1e-9);
    model._setPageEnabled("\u00aa\u00ec\u00a9l\u00ad\u00c8", true);
    model._initialize();
    assertEquals(-model.r, model.ox[0], 1e-9);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The message goes to System.out, which is swapped for a buffer; the finally puts the real
    // stream back even if the call throws.
    System.setOut(new PrintStream(printed));
    try { model._setPageEnabled("nope", false); }
    finally { System.setOut(out); }
    assertTrue(printed.toString().contains("Page not found: nope"));
  }

  @Test
  void lookAndFeelOptionsPickAnInstalledOneByNameOrClassName() throws Exception {
    try {
      // A look and feel can be named by its display name or its class name; -_doNotDecorateWindows
      // turns frame decoration off, and without it decoration is on.
      lensimage._common_initialization(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      lensimage._common_initialization(new String[] { "-_lookAndFeel", MetalLookAndFeel.class.getName() });
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    }
    finally {
      // Restores Metal and undecorated frames so the tests that follow are not affected.
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  void theResourceThatTheDescriptorsNameIsOnTheClassPath() {
    lensimage model = new lensimage();
    for (String resource : lensimage._getEjsResources()) {
      // The first character of each descriptor is dropped before it is joined to the model
      // directory under the class path root; the descriptor itself is the failure message.
      assertNotNull(lensimage.class.getResource("/" + lensimage._getModelDirectory() + resource.substring(1)), resource);
    }
    assertNotNull(model._view.reset.getIcon());
  }
}
