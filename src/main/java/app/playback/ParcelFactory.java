/*
 * Rebuilds objects from a Parcel for many types through one Creator class. The kind given at
 * construction picks both the branch in createFromParcel and the element type in newArray. Most
 * branches read one JSON string and hand it to a parser from elsewhere in the program, then return
 * a default object, or null, when the text fails to parse. Other branches read raw fields in a
 * fixed order that the matching writeToParcel must follow. Kinds 18 to 20 defer to the date
 * picker's own creators, and any kind outside 0 to 26 falls to the saved view state branch.
 */
package app.playback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.jwplayer.api.b.a.t_2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdLoadError;
import app.config5.MediaConfig;
import app.config5.PlayerSettings;
import app.config5.PlaylistConfig;
import app.config5.SourceConfig;
import app.content.Manifest;
import app.content.Playlist;
import app.content.RequestBuilder;
import app.content.RequestHolder;
import app.entry.ParcelEntry;
import app.error.ErrorInfo;
import app.factory.BitmapOptionsFactory;
import app.holder.ScopeHolder;
import app.iconclick.IconClickFallbackImage;
import app.iconclick.IconClickFallbackList;
import app.json.ErrorParser;
import app.json.JsonMapper;
import app.json.JsonReader;
import app.json.JsonSerializer;
import app.json.RequestParser;
import app.json.SourceCodec;
import app.json.TrackParser;
import app.media.Preconditions;
import app.net.HttpFetcher;
import app.options.Config;
import app.options.ConfigBuilder;
import app.parcel.model.ContentBuilder;
import app.parcel.model.ContentData;
import app.parcel.model.MediaItem2;
import app.parcel.model.MediaItemBuilder;
import app.parcel.model.TimeRange;
import app.reflect.GlErrorChecker;
import app.rendition.MediaRendition;
import app.savedstate.ParcelItem;
import app.stream.StreamInfo;
import app.stream.StreamInfoBuilder;
import app.track.Track;
import app.track.TrackBuilder;
import viewstate.SavedViewState;
import layout.FlexLayoutParams;
import parcel.ParcelableConfig;

/**
 * Shared creator for several parcelable types; {@code kind} selects which type is read.
 */
public final class ParcelFactory implements Parcelable.Creator {
    /**
     * Fixed per creator instance. ByteBlob uses 0, PlayerConfig 1 and SourceInfo 2, and any value
     * above 26 or below 0 reaches the default branch.
     */
    public final int kind;

    public ParcelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        PlayerConfig config;
        byte[] bytes;
        String text;
        JsonMapper mapper;
        ScopeHolder holder;
        SourceInfo source;
        RequestBuilder manager;
        RequestHolder requestHolder;
        JsonReader reader;
        Manifest manifest;
        Playlist playlist;
        int iconWidth;
        int iconHeight;
        String iconAltText;
        String iconCreativeType;
        String staticResourceUri;
        ArrayList fallbackImages;
        JSONObject object;
        Track track;
        ErrorInfo errorInfo;
        MediaRendition rendition;
        ParcelableConfig parcelable;
        Config configBuild;
        TimeRange timeRange;
        ContentData contentData;
        t_2 parser;
        MediaItem2 item;
        MediaItemBuilder builder;
        ParcelItem parcelItem;
        PlaylistConfig playlistConfig;
        MediaConfig mediaConfig;
        PlayerSettings playerSettings;
        SourceConfig sourceConfig;
        ParcelEntry parcelEntry;
        FlexLayoutParams params;

        // Each branch must read exactly the fields its writer produced, in the same order, because
        // the parcel's read position carries over to whatever is read next.
        switch (this.kind) {
            case 0:
                // The length comes first and sizes the array that readByteArray fills. A negative
                // length throws NegativeArraySizeException before the string is read.
                bytes = new byte[parcel.readInt()];
                parcel.readByteArray(bytes);
                text = parcel.readString();
                ByteBlob byteBlob = new ByteBlob();
                byteBlob.text = text;
                byteBlob.bytes = bytes;
                return byteBlob;
            case 1:
                mapper = Preconditions.playerConfigMapper();
                text = parcel.readString();
                // The item list is read straight after the string and before parsing, so the
                // parcel position stays correct even when the JSON is bad. This mirrors
                // PlayerConfig.writeToParcel, which writes the JSON and then the typed list.
                ArrayList items = parcel.createTypedArrayList(MediaItem2.CREATOR);
                try {
                    config = mapper.fromJson(new JSONObject(text));
                } catch (JSONException e) {
                    e.printStackTrace();
                    config = null;
                }
                // With a null config the builder starts with every field unset. Bad JSON therefore
                // still yields a PlayerConfig, carrying only the parceled items and the all-true
                // ad flags that PlayerConfig fills in.
                PlayerConfigBuilder playerConfigBuilder = new PlayerConfigBuilder(config);
                // The parceled list replaces whatever items the JSON produced.
                playerConfigBuilder.items = items;
                return playerConfigBuilder.build();
            case 2:
                text = parcel.readString();
                // This fallback is built before parsing and is returned only when the text is not
                // valid JSON.
                holder = new ScopeHolder(2);
                source = new SourceInfo(holder);
                try {
                    JSONObject json = new JSONObject(text);
                    source = SourceCodec.fromJson(null, json);
                    return source;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return source;
                }
            case 3:
                text = parcel.readString();
                manager = new RequestBuilder();
                requestHolder = new RequestHolder(manager);
                // Null text yields null. Only a parse failure returns the RequestHolder wrapping
                // the empty RequestBuilder built above.
                if (text == null) {
                    return null;
                }
                try {
                    requestHolder = RequestParser.fromJson(new JSONObject(text));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return requestHolder;
                }
                return requestHolder;
            case 4:
                // Kinds 4, 5, 22, 23 and 25 share this reader. Its result is cast to the expected
                // type, so a different type from the reader throws ClassCastException, while a
                // JSONException turns into a null result.
                reader = BitmapOptionsFactory.jsonReader();
                text = parcel.readString();
                try {
                    manifest = (Manifest) reader.read(text);
                } catch (JSONException e) {
                    e.printStackTrace();
                    manifest = null;
                }
                return manifest;
            case 5:
                reader = BitmapOptionsFactory.jsonReader();
                text = parcel.readString();
                try {
                    playlist = (Playlist) reader.read(text);
                } catch (JSONException e) {
                    e.printStackTrace();
                    playlist = null;
                }
                return playlist;
            case 6:
                iconWidth = parcel.readInt();
                iconHeight = parcel.readInt();
                // Each optional string is preceded by an int flag: 0 means the string follows, and
                // any other value means null with no string read. For flags 0, 1, 0 the alt text
                // and resource URI are read and the creative type stays null.
                iconAltText = parcel.readInt() == 0 ? parcel.readString() : null;
                iconCreativeType = parcel.readInt() == 0 ? parcel.readString() : null;
                staticResourceUri = parcel.readInt() == 0 ? parcel.readString() : null;
                return new IconClickFallbackImage(iconWidth, iconHeight, iconAltText, iconCreativeType, staticResourceUri);
            case 7:
                // Elements are unparceled with this list class's loader, and the resulting list
                // goes straight to the constructor.
                fallbackImages = parcel.readArrayList(IconClickFallbackList.class.getClassLoader());
                return new IconClickFallbackList(fallbackImages);
            case 8:
                // Every one of these defaults is overwritten by the reads below, so the object's
                // state comes only from the parcel.
                params = new FlexLayoutParams(0, 0);
                params.gravity = 1;
                params.flexGrow = 0.0f;
                params.flexShrink = 0.0f;
                params.alignSelf = -1;
                params.flexBasisPercent = -1.0f;
                params.minWidth = -1;
                params.minHeight = -1;
                params.maxWidth = 16777215;
                params.maxHeight = 16777215;
                // The read order is fixed: gravity, grow, shrink, align-self, basis percent, the
                // four min and max sizes, the wrap flag as a byte, the margins bottom, left, right
                // and top, then height and width.
                params.gravity = parcel.readInt();
                params.flexGrow = parcel.readFloat();
                params.flexShrink = parcel.readFloat();
                params.alignSelf = parcel.readInt();
                params.flexBasisPercent = parcel.readFloat();
                params.minWidth = parcel.readInt();
                params.minHeight = parcel.readInt();
                params.maxWidth = parcel.readInt();
                params.maxHeight = parcel.readInt();
                // Any nonzero byte means true.
                params.wrapBefore = parcel.readByte() != 0;
                params.bottomMargin = parcel.readInt();
                params.leftMargin = parcel.readInt();
                params.rightMargin = parcel.readInt();
                params.topMargin = parcel.readInt();
                params.height = parcel.readInt();
                params.width = parcel.readInt();
                return params;
            case 9:
                text = parcel.readString();
                // Fallback for malformed JSON, built from an empty builder.
                StreamInfo streamInfo = new StreamInfo(new StreamInfoBuilder());
                if (text == null) {
                    return null;
                }
                try {
                    object = new JSONObject(text);
                    // Missing keys do not throw. The label becomes the empty string and each
                    // number becomes -1, so {"bitrate":800000,"width":1280} gives height, index
                    // and playlistPosition of -1. Only the JSONObject constructor can reach the
                    // catch.
                    String label = object.optString("label");
                    int bitrate = object.optInt("bitrate", -1);
                    int width = object.optInt("width", -1);
                    int height = object.optInt("height", -1);
                    int index = object.optInt("index", -1);
                    int playlistPosition = object.optInt("playlistPosition", -1);
                    StreamInfoBuilder streamInfoBuilder = new StreamInfoBuilder();
                    streamInfoBuilder.bitrate = bitrate;
                    streamInfoBuilder.height = height;
                    streamInfoBuilder.width = width;
                    streamInfoBuilder.index = index;
                    streamInfoBuilder.playlistPosition = playlistPosition;
                    streamInfoBuilder.label = label;
                    return new StreamInfo(streamInfoBuilder);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return streamInfo;
                }
            case 10:
                text = parcel.readString();
                track = new Track(new TrackBuilder());
                // As in kind 9, null text gives null and a parse failure gives the Track of an
                // empty builder.
                if (text == null) {
                    return null;
                }
                try {
                    track = TrackParser.fromJson(new JSONObject(text));
                    return track;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return track;
                }
            case 11:
                text = parcel.readString();
                // There is no null check here, and a parse failure returns an ErrorInfo with all
                // three parts null.
                errorInfo = new ErrorInfo(null, null, null);
                try {
                    ErrorInfo parsedError = ErrorParser.fromJson(new JSONObject(text));
                    return parsedError;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return errorInfo;
                }
            case 12:
                text = parcel.readString();
                rendition = new MediaRendition(null, null, null, false, false);
                if (text == null) {
                    return null;
                }
                try {
                    object = new JSONObject(text);
                    // Keys are read in lower case (groupid, defaulttrack, autoselect). A missing
                    // string becomes empty and a missing flag false, unlike the all-null fallback
                    // above, which is returned only when the text is not valid JSON.
                    String name = object.optString("name");
                    String language = object.optString("language");
                    String groupId = object.optString("groupid");
                    boolean defaultTrack = object.optBoolean("defaulttrack", false);
                    boolean autoSelect = object.optBoolean("autoselect", false);
                    return new MediaRendition(name, language, groupId, defaultTrack, autoSelect);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return rendition;
                }
            case 13:
                text = parcel.readString();
                // On a parse failure, the ParcelableConfig wrapping a new AdLoadError is returned.
                parcelable = new ParcelableConfig(new AdLoadError());
                try {
                    parcelable = com.jwplayer.api.b.a.h.c(new JSONObject(text));
                    return parcelable;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return parcelable;
                }
            case 14:
                text = parcel.readString();
                // On failure, the Config of an empty ConfigBuilder is returned.
                configBuild = new Config(new ConfigBuilder());
                try {
                    configBuild = GlErrorChecker.configFromJson(new JSONObject(text));
                    return configBuild;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return configBuild;
                }
            case 15:
                text = parcel.readString();
                timeRange = new TimeRange(0, 0.0d, 0.0d);
                if (text == null) {
                    return null;
                }
                try {
                    JSONObject obj = new JSONObject(text);
                    // id and startTime are required, so a missing one throws JSONException and
                    // returns the zero TimeRange above. A missing endTime gives NaN, so
                    // {"id":3,"startTime":1.5} yields TimeRange(3, 1.5, NaN).
                    int id = obj.getInt("id");
                    double startTime = obj.getDouble("startTime");
                    double endTime = obj.optDouble("endTime");
                    return new TimeRange(id, startTime, endTime);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return timeRange;
                }
            case 16:
                text = parcel.readString();
                // On failure, the ContentData of an empty ContentBuilder is returned.
                contentData = new ContentData(new ContentBuilder());
                try {
                    contentData = JsonSerializer.fromJson(new JSONObject(text));
                    return contentData;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return contentData;
                }
            case 17:
                parser = HttpFetcher.mediaItemParser();
                text = parcel.readString();
                // Only an empty (null) slot is accepted here; MediaItem2 writes null there, so no
                // class is looked up and this class's loader serves.
                if (parcel.readParcelable(ParcelFactory.class.getClassLoader()) != null) {
                    throw new ClassCastException();
                }
                try {
                    item = parser.b(new JSONObject(text));
                    // The parsed item's fields are copied one by one into a new builder, and a
                    // fresh MediaItem2 is built from it.
                    builder = new MediaItemBuilder();
                    builder.itemId = item.itemId;
                    builder.title = item.title;
                    String str = item.subtitle;
                    builder.subtitle = str;
                    builder.imageUrl = item.imageUrl;
                    builder.videoUrl = item.videoUrl;
                    builder.thumbnailUrl = item.thumbnailUrl;
                    builder.description = item.description;
                    builder.tags = item.tags;
                    builder.cues = item.cues;
                    builder.links = item.links;
                    builder.source = item.source;
                    builder.metadata = item.metadata;
                    builder.playerConfig = item.playerConfig;
                    builder.segments = item.segments;
                    builder.duration = item.duration;
                    builder.rank = item.rank;
                    builder.cueSettings = item.cueSettings;
                    builder.extras = item.extras;
                    return new MediaItem2(builder);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike most JSON branches here, a parse failure gives null rather than a
                    // default item.
                    return null;
                }
            case 18:
                // Cases 18 to 20 are material's date picker types, whose own creators (in the
                // library) read the same layout: start, end, openAt, validator for 18, the point
                // for 19, year then month for 20.
                return CalendarConstraints.CREATOR.createFromParcel(parcel);
            case 19:
                return DateValidatorPointForward.CREATOR.createFromParcel(parcel);
            case 20:
                return monthCreator().createFromParcel(parcel);
            case 21:
                // The parcel is passed to the constructor before the six reads below. Those reads
                // must match the writer's order: name, progress, active, folder, mode, count.
                parcelItem = new ParcelItem(parcel);
                parcelItem.name = parcel.readString();
                parcelItem.progress = parcel.readFloat();
                // Only an int of exactly 1 sets active; 0, 2 or any other value leaves it false.
                parcelItem.active = parcel.readInt() == 1;
                parcelItem.folder = parcel.readString();
                parcelItem.mode = parcel.readInt();
                parcelItem.count = parcel.readInt();
                return parcelItem;
            case 22:
                reader = BitmapOptionsFactory.jsonReader();
                text = parcel.readString();
                try {
                    playlistConfig = (PlaylistConfig) reader.read(text);
                } catch (JSONException e) {
                    e.printStackTrace();
                    playlistConfig = null;
                }
                return playlistConfig;
            case 23:
                reader = BitmapOptionsFactory.jsonReader();
                text = parcel.readString();
                try {
                    mediaConfig = (MediaConfig) reader.read(text);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mediaConfig = null;
                }
                return mediaConfig;
            case 24:
                text = parcel.readString();
                // Stays null if the text is not valid JSON, so that case returns null.
                playerSettings = null;
                try {
                    JSONObject json = new JSONObject(text);
                    // A missing string becomes null, a missing maxRedirects becomes 0 and a
                    // missing flag becomes false. isDebugMode is read inline as the last
                    // constructor argument.
                    String sessionId = json.optString("sessionId", null);
                    String ppid = json.optString("ppid", null);
                    int maxRedirects = json.optInt("maxRedirects", 0);
                    String language = json.optString("language", null);
                    boolean restrictToCustomPlayer = json.optBoolean("doesRestrictToCustomPlayer", false);
                    String playerType = json.optString("playerType", null);
                    String playerVersion = json.optString("playerVersion", null);
                    boolean autoPlayAdBreaks = json.optBoolean("autoPlayAdBreaks", false);
                    playerSettings = new PlayerSettings(sessionId, ppid, maxRedirects, language, restrictToCustomPlayer, playerType, playerVersion, autoPlayAdBreaks, json.optBoolean("isDebugMode", false));
                    return playerSettings;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return playerSettings;
                }
            case 25:
                reader = BitmapOptionsFactory.jsonReader();
                text = parcel.readString();
                try {
                    sourceConfig = (SourceConfig) reader.read(text);
                } catch (JSONException e) {
                    e.printStackTrace();
                    sourceConfig = null;
                }
                return sourceConfig;
            case 26:
                // Same layout and rules as kind 21, here for ParcelEntry.
                parcelEntry = new ParcelEntry(parcel);
                parcelEntry.name = parcel.readString();
                parcelEntry.progress = parcel.readFloat();
                parcelEntry.active = parcel.readInt() == 1;
                parcelEntry.folder = parcel.readString();
                parcelEntry.mode = parcel.readInt();
                parcelEntry.count = parcel.readInt();
                return parcelEntry;
            default:
                // Reached for every kind not listed above. The constructor reads first, then
                // position, mode and ratio.
                SavedViewState viewState = new SavedViewState(parcel);
                viewState.position = parcel.readInt();
                viewState.mode = parcel.readInt();
                viewState.ratio = parcel.readFloat();
                return viewState;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Element types follow the same kind numbering as createFromParcel, so both switches must
        // change together when a kind is added.
        switch (this.kind) {
            case 0:
                return new ByteBlob[size];
            case 1:
                return new PlayerConfig[size];
            case 2:
                return new SourceInfo[size];
            case 3:
                return new RequestHolder[size];
            case 4:
                return new Manifest[size];
            case 5:
                return new Playlist[size];
            case 6:
                return new IconClickFallbackImage[size];
            case 7:
                return new IconClickFallbackList[size];
            case 8:
                return new FlexLayoutParams[size];
            case 9:
                return new StreamInfo[size];
            case 10:
                return new Track[size];
            case 11:
                return new ErrorInfo[size];
            case 12:
                return new MediaRendition[size];
            case 13:
                return new ParcelableConfig[size];
            case 14:
                return new Config[size];
            case 15:
                return new TimeRange[size];
            case 16:
                return new ContentData[size];
            case 17:
                return new MediaItem2[size];
            case 18:
                return new CalendarConstraints[size];
            case 19:
                return new DateValidatorPointForward[size];
            case 20:
                // Month's own creator builds this array, because the type cannot be named here.
                return monthCreator().newArray(size);
            case 21:
                return new ParcelItem[size];
            case 22:
                return new PlaylistConfig[size];
            case 23:
                return new MediaConfig[size];
            case 24:
                return new PlayerSettings[size];
            case 25:
                return new SourceConfig[size];
            case 26:
                return new ParcelEntry[size];
            default:
                return new SavedViewState[size];
        }
    }

    /** material's Month is package-private, so its own creator is reached by name. */
    private static Parcelable.Creator monthCreator() {
        try {
            // The lookup is repeated on every call, with no caching.
            java.lang.reflect.Field field = Class.forName("com.google.android.material.datepicker.Month").getField("CREATOR");
            // Lets the read go ahead even where normal access checks would refuse it.
            field.setAccessible(true);
            return (Parcelable.Creator) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a missing class or field, becomes an unchecked
            // IllegalStateException at unparcel time.
            throw new IllegalStateException(e);
        }
    }
}
