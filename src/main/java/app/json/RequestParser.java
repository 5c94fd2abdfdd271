package app.json;

import app.content.RequestBuilder;
import app.content.RequestHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an ad request holder back from the JSON it is parcelled as (ParcelFactory kind 3). A
 * RequestHolder carries no values yet, so any JSON object gives one.
 */
public final class RequestParser {
    private RequestParser() {
    }

    public static RequestHolder fromJson(JSONObject json) throws JSONException {
        return new RequestHolder(new RequestBuilder());
    }
}
