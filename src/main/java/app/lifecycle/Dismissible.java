package app.lifecycle;

public interface Dismissible {
  /**
   * Returns true while the screen takes input, so that it may be dismissed.
   */
  boolean isInteractive();
}
