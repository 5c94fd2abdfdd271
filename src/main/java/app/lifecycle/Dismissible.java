package app.lifecycle;

public interface Dismissible {
  /**
   * Returns true when the back press was consumed here.
   */
  boolean handleBackPress();
}
