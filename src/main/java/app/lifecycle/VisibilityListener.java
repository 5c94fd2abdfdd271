/*
 * Declares one callback, onToggle, that receives a single boolean flag.
 */
package app.lifecycle;

public interface VisibilityListener {

  void onToggle(boolean z);
}
