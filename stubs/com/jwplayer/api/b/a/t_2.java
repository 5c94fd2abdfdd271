// Stand-in for JW Player's playlist-item JSON parser under its shrinker name t_2: b(JSONObject)
// reads an item back from the JSON it is parcelled as, through the project's own item codec
// (app.http.HttpFetcher, which writes that JSON in MediaItem2.writeToParcel).
package com.jwplayer.api.b.a;

import app.http.HttpFetcher;
import app.parcel.model.MediaItem2;

import org.json.JSONException;
import org.json.JSONObject;

public final class t_2 {
    public MediaItem2 b(JSONObject json) throws JSONException {
        return HttpFetcher.getInstance().fromJson(json);
    }
}
