package app.json;

import app.track.Track;
import app.track.TrackBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a text track back from the JSON it is parcelled as (ParcelFactory kind 10). A Track
 * carries no values yet, so any JSON object gives a track.
 */
public final class TrackParser {
    private TrackParser() {
    }

    public static Track fromJson(JSONObject json) throws JSONException {
        return new Track(new TrackBuilder());
    }
}
