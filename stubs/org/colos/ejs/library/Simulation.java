// Stand-in for the simulation runtime that no registry serves: resets, initializes and runs a model with its view.
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Runs a model and view with a Swing timer made by setFPS, which play needs first; each tick steps
 * the model stepsPerDisplay times, then updates model and view, while reset re-initializes them.
 */
public abstract class Simulation {
  protected TranslatorUtil translatorUtil;
  protected VideoUtilClass videoUtil;
  public EmersionConnection eMersion;
  private Model model;
  private View view;
  private Timer timer;
  private int stepsPerDisplay = 1;
  private boolean autoplay;

  public static void setPathToLibrary(String path) { }

  public void processArguments(String[] arguments) { }

  public void setUnderEjs(boolean underEjs) { }

  public void setCodebase(URL codebase) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  protected void setViewLocale() { }

  /** Each tick runs the steps of one display, then the constraints, then the view's update. */
  public void setFPS(int fps) {
    timer = new Timer(1000 / fps, event -> {
      for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
      updateAfterModelAction();
    });
  }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean play) { autoplay = play; }

  public void reset() {
    model._resetModel();
    model._resetSolvers();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    updateAfterModelAction();
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public boolean isPlaying() { return timer != null && timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  public void play() {
    timer.start();
    view.update();
  }

  public void pause() {
    if (timer != null) timer.stop();
    view.update();
  }

  public LauncherApplet initEmersion() { return model._getApplet(); }
}
