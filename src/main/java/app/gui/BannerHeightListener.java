/*
 * Callback that receives a banner height as an int.
 */
package app.gui;

public interface BannerHeightListener {
   void onBannerHeightChange(int height);
}
