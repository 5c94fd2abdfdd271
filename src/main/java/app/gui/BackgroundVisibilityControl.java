/*
 * Reads and sets whether a background is shown.
 */
package app.gui;

public interface BackgroundVisibilityControl {
   boolean isBackgroundVisible();

   void setBackgroundVisible(boolean visible);
}
