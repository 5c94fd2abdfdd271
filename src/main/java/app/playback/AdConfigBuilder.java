/*
 * Plain mutable flags with no setters; callers set the ones they want true and pass the builder to
 * the AdConfig constructor, which copies them. One builder can therefore make several configs.
 */
package app.playback;

/**
 * Collects the show flags of an AdConfig; every flag starts false.
 */
public final class AdConfigBuilder {
    public boolean showOverlay;
    public boolean showControlBar;
    public boolean showSettingsMenu;
    public boolean showNextUp;
    public boolean showErrorView;
    public boolean showSideSeek;
    public boolean showLogo;
    public boolean showPlaylist;
    public boolean showMenu;
    public boolean showCenterControls;
    public boolean showCastMenu;
    public boolean showChapters;
    public boolean showAdControls;
    public boolean showCaptions;
    public boolean showQualityMenu;
    public boolean showSpeedMenu;
    public boolean showAudioMenu;
}
