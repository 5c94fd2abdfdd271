/*
 * Registers itself on the ad event hub for ad break end and ad skipped, and on the player event
 * hub for ready. Two callbacks switch the view to layer type 1: an event whose type is 1, or a
 * track whose creative type is JavaScript or VPAID JS. Nothing here sets the layer type back once
 * it has been changed.
 */
package app.media;

import app.playback.AdConfig;
import x5.EventHub;
import y5.AdEventType;
import y5.PlayerEventType;
import O4.AdBreakEndEvent;
import app.player.events.Track;
import app.player.events2.CompleteListener;
import app.player.events2.PipListener;
import app.player.events2.TrackListener;
import app.playback.PlayerConfig;
import D5.WebView2;

public final class WebViewLayerController implements PipListener, TrackListener, CompleteListener {
   public final WebView2 view;

   public WebViewLayerController(WebView2 view, PlayerConfig playerConfig, AdConfig adConfig, EventHub adEvents, EventHub playerEvents) {
      this.view = view;
      adEvents.addListener(AdEventType.AD_BREAK_END, this);
      adEvents.addListener(AdEventType.AD_SKIPPED, this);
      playerEvents.addListener(PlayerEventType.READY, this);
   }

   public final void onComplete() {
   }

   public final void onPipChanged(AdBreakEndEvent event) {
      // Events of any other type leave the layer type unchanged.
      if(event.type == 1) {
         this.view.setLayerType(1, null);
      }

   }

   public final void onTrackChanged(Track event) {
      String creativeType = event.creativeType;
      // script-driven creatives are drawn on a software layer
      if("application/javascript".equals(creativeType) || "vpaid-js".equals(creativeType)) {
         this.view.setLayerType(1, null);
      }

   }
}
