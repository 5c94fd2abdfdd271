/*
 * Immutable player configuration built from a PlayerConfigBuilder. It is parceled as one JSON
 * string from the player config mapper, followed by the typed list of media items. Reading goes
 * through ParcelFactory kind 1, which parses the string, feeds the result into a new builder, sets
 * the items and builds again. The constructor always creates a fresh ad settings object, so ads is
 * never null even when the builder had none.
 */
package app.playback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.content.DrmConfig;
import app.media.Preconditions;

public final class PlayerConfig implements Parcelable {
    /**
     * Preset list that already contains 1.0, so PlayerConfigBuilder.build would insert nothing if
     * it were set as speeds.
     */
    public static final double[] PLAYBACK_SPEEDS = new double[]{0.5d, 1.0d, 1.25d, 1.5d, 2.0d};
    public static final Parcelable.Creator<PlayerConfig> CREATOR = new ParcelFactory(1);
    public final Boolean autoPlay;
    public final Boolean loop;
    public final Integer width;
    public final Integer height;
    public final Boolean muted;
    public final Boolean controls;
    public final Boolean fullscreen;
    public final Integer priority;
    public final String tag;
    public final Boolean preload;
    /**
     * Also written as a separate typed list after the JSON string. On reading, that list replaces
     * whatever the JSON gave.
     */
    public final ArrayList items;
    public final String title;
    public final Integer count;
    public final SourceInfo source;
    public final DrmConfig drm;
    public final AdConfig ads;
    public final TrackInfo track;
    /**
     * After build this holds 1.0 unless it is null.
     */
    public final double[] speeds;
    public final Boolean shuffle;
    /**
     * The only primitive flag, so it defaults to false rather than null.
     */
    public final boolean debug;
    public final String name;

    public PlayerConfig(PlayerConfigBuilder playerConfigBuilder) {
        this.autoPlay = playerConfigBuilder.autoPlay;
        this.loop = playerConfigBuilder.loop;
        this.width = playerConfigBuilder.width;
        this.height = playerConfigBuilder.height;
        this.muted = playerConfigBuilder.muted;
        this.controls = playerConfigBuilder.controls;
        this.fullscreen = playerConfigBuilder.fullscreen;
        this.priority = playerConfigBuilder.priority;
        this.tag = playerConfigBuilder.tag;
        this.preload = playerConfigBuilder.preload;
        this.items = playerConfigBuilder.items;
        this.title = playerConfigBuilder.title;
        this.count = playerConfigBuilder.count;
        this.source = playerConfigBuilder.source;
        this.drm = playerConfigBuilder.drm;
        // The builder's ad settings are copied flag by flag into a new AdConfig instead of being
        // shared.
        AdConfig adConfig = playerConfigBuilder.ads;
        AdConfigBuilder adConfigBuilder = new AdConfigBuilder();
        // With no ad settings, all seventeen show flags default to true.
        if (adConfig == null) {
            adConfigBuilder.showOverlay = true;
            adConfigBuilder.showControlBar = true;
            adConfigBuilder.showSettingsMenu = true;
            adConfigBuilder.showNextUp = true;
            adConfigBuilder.showErrorView = true;
            adConfigBuilder.showSideSeek = true;
            adConfigBuilder.showLogo = true;
            adConfigBuilder.showPlaylist = true;
            adConfigBuilder.showMenu = true;
            adConfigBuilder.showCenterControls = true;
            adConfigBuilder.showCastMenu = true;
            adConfigBuilder.showChapters = true;
            adConfigBuilder.showAdControls = true;
            adConfigBuilder.showCaptions = true;
            adConfigBuilder.showQualityMenu = true;
            adConfigBuilder.showSpeedMenu = true;
            adConfigBuilder.showAudioMenu = true;
        } else {
            adConfigBuilder.showOverlay = adConfig.showOverlay;
            adConfigBuilder.showControlBar = adConfig.showControlBar;
            adConfigBuilder.showSettingsMenu = adConfig.showSettingsMenu;
            adConfigBuilder.showNextUp = adConfig.showNextUp;
            adConfigBuilder.showSideSeek = adConfig.showSideSeek;
            adConfigBuilder.showLogo = adConfig.showLogo;
            adConfigBuilder.showErrorView = adConfig.showErrorView;
            adConfigBuilder.showPlaylist = adConfig.showPlaylist;
            adConfigBuilder.showMenu = adConfig.showMenu;
            adConfigBuilder.showCenterControls = adConfig.showCenterControls;
            adConfigBuilder.showCastMenu = adConfig.showCastMenu;
            adConfigBuilder.showChapters = adConfig.showChapters;
            adConfigBuilder.showAdControls = adConfig.showAdControls;
            adConfigBuilder.showCaptions = adConfig.showCaptions;
            adConfigBuilder.showQualityMenu = adConfig.showQualityMenu;
            adConfigBuilder.showSpeedMenu = adConfig.showSpeedMenu;
            adConfigBuilder.showAudioMenu = adConfig.showAudioMenu;
        }
        this.ads = new AdConfig(adConfigBuilder);
        this.track = playerConfigBuilder.track;
        this.speeds = playerConfigBuilder.speeds;
        this.shuffle = playerConfigBuilder.shuffle;
        this.debug = playerConfigBuilder.debug;
        this.name = playerConfigBuilder.name;
    }

    public final SourceInfo getSource() {
        return this.source;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The mapper's JSON must come first, because ParcelFactory kind 1 reads the string before
        // the list.
        parcel.writeString(Preconditions.playerConfigMapper().toJson(this).toString());
        parcel.writeTypedList(this.items);
    }
}
