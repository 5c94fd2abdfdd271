/*
 * Copies the seventeen show flags of a builder into final fields once, so a config cannot change
 * after it is built even if its builder does.
 */
package app.playback;

/**
 * Which parts of the player's interface are shown (see app.player.ui.PlayerComponent), taken from
 * an AdConfigBuilder.
 */
public final class AdConfig {
    /**
     * Each flag mirrors the builder field of the same name. A new flag needs a field here, one in
     * AdConfigBuilder and an assignment in the constructor, or this final field is left unassigned
     * and the class does not compile.
     */
    public final boolean showOverlay;
    public final boolean showControlBar;
    public final boolean showSettingsMenu;
    public final boolean showNextUp;
    public final boolean showErrorView;
    public final boolean showSideSeek;
    public final boolean showLogo;
    public final boolean showPlaylist;
    public final boolean showMenu;
    public final boolean showCenterControls;
    public final boolean showCastMenu;
    public final boolean showChapters;
    public final boolean showAdControls;
    public final boolean showCaptions;
    public final boolean showQualityMenu;
    public final boolean showSpeedMenu;
    public final boolean showAudioMenu;

    /**
     * Reads each builder field at the moment of the call, so later changes to the builder never
     * reach this config; a null builder throws NullPointerException on the first read.
     */
    public AdConfig(AdConfigBuilder builder) {
        this.showOverlay = builder.showOverlay;
        this.showControlBar = builder.showControlBar;
        this.showSettingsMenu = builder.showSettingsMenu;
        this.showNextUp = builder.showNextUp;
        this.showErrorView = builder.showErrorView;
        this.showSideSeek = builder.showSideSeek;
        this.showLogo = builder.showLogo;
        this.showPlaylist = builder.showPlaylist;
        this.showMenu = builder.showMenu;
        this.showCenterControls = builder.showCenterControls;
        this.showCastMenu = builder.showCastMenu;
        this.showChapters = builder.showChapters;
        this.showAdControls = builder.showAdControls;
        this.showCaptions = builder.showCaptions;
        this.showQualityMenu = builder.showQualityMenu;
        this.showSpeedMenu = builder.showSpeedMenu;
        this.showAudioMenu = builder.showAudioMenu;
    }
}
