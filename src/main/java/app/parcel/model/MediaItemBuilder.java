/*
 * Public mutable fields and no methods, so callers fill any subset in any order and nothing here
 * checks or validates them.
 */
package app.parcel.model;

import app.config.ItemConfig;
import app.playback.ByteBlob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The fields of a MediaItem2 while it is put together; every field starts unset.
 */
public final class MediaItemBuilder {
    public String itemId;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String videoUrl;
    public String thumbnailUrl;
    public String description;
    public ArrayList tags;
    public ArrayList cues;
    public ArrayList links;
    public String source;
    public HashMap metadata;
    public ItemConfig playerConfig;
    public List segments;
    /**
     * Duration and rank are boxed Double and Integer, so a value that was never set stays null
     * instead of reading as zero.
     */
    public Double duration;
    public Integer rank;
    public ByteBlob cueSettings;
    public JSONObject extras;
}
