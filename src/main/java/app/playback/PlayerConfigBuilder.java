/*
 * Mutable holder for PlayerConfig fields, starting either empty or copied from an existing config.
 * Its build method adjusts the speed list before constructing the config. Fields are public and
 * set directly, as ParcelFactory does with items.
 */
package app.playback;

import java.util.ArrayList;

import app.content.DrmConfig;

public final class PlayerConfigBuilder {
    public Boolean autoPlay;
    public Boolean loop;
    public Integer width;
    public Integer height;
    public Boolean muted;
    public Boolean controls;
    public Boolean fullscreen;
    public Integer priority;
    public String tag;
    public Boolean preload;
    public ArrayList items;
    public String title;
    public Integer count;
    public SourceInfo source;
    public DrmConfig drm;
    public AdConfig ads;
    public TrackInfo track;
    public double[] speeds;
    public Boolean shuffle;
    public boolean debug;
    public String name;

    public PlayerConfigBuilder() {}

    /**
     * A null config leaves every field unset (null, or false for debug). This is what
     * ParcelFactory gets when the JSON fails to parse.
     */
    public PlayerConfigBuilder(PlayerConfig playerConfig) {
        if (playerConfig == null) {
            return;
        }
        this.autoPlay = playerConfig.autoPlay;
        this.loop = playerConfig.loop;
        this.width = playerConfig.width;
        this.height = playerConfig.height;
        this.muted = playerConfig.muted;
        this.controls = playerConfig.controls;
        this.fullscreen = playerConfig.fullscreen;
        this.tag = playerConfig.tag;
        this.preload = playerConfig.preload;
        this.items = playerConfig.items;
        this.title = playerConfig.title;
        this.count = playerConfig.count;
        this.source = playerConfig.source;
        this.drm = playerConfig.drm;
        this.ads = playerConfig.ads;
        this.track = playerConfig.track;
        this.speeds = playerConfig.speeds;
        this.shuffle = playerConfig.shuffle;
        this.debug = playerConfig.debug;
        this.name = playerConfig.name;
    }

    /**
     * Returns a new PlayerConfig. A null speeds array stays null, and an array already holding
     * exactly 1.0 is left as it is.
     */
    public final PlayerConfig build() {
        boolean inserted = false;

        // Makes sure the speed list contains 1.0, inserted before the first larger rate.
normalize:
        {
            if (this.speeds != null) {
                double[] current = this.speeds;
                int length = current.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        // One slot larger, to fit the inserted 1.0.
                        double[] withDefault = new double[this.speeds.length + 1];
                        int from = 0;
                        int to = 0;
                        while (true) {
                            double[] rates = this.speeds;
                            if (from >= rates.length) {
                                break;
                            }
                            double rate = rates[from];
                            // 1.0 goes before the first rate above it, with no sorting: {0.5, 1.5,
                            // 2.0} becomes {0.5, 1.0, 1.5, 2.0}, and {2.0, 0.5} becomes {1.0, 2.0,
                            // 0.5}.
                            if (rate > 1.0d && !inserted) {
                                withDefault[to] = 1.0d;
                                inserted = true;
                                to++;
                            }
                            withDefault[to] = rate;
                            from++;
                            to++;
                        }
                        // No rate exceeded 1.0, so it takes the last slot: {0.5, 0.75} becomes
                        // {0.5, 0.75, 1.0}, and an empty array becomes {1.0}.
                        if (!inserted) {
                            withDefault[to] = 1.0d;
                        }
                        // The builder keeps the widened array, so a second build finds 1.0 and
                        // copies nothing.
                        this.speeds = withDefault;
                        break normalize;
                    } else if (current[index] == 1.0d) {
                        break;
                    } else {
                        index++;
                    }
                }
            }
        }
        return new PlayerConfig(this);
    }

    public final void setCount(Integer num) {
        this.count = num;
    }
}
