package app.json;

import app.error.ErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a player error back from the JSON it is parcelled as (ParcelFactory kind 11): its
 * "message" and "code"; the cause does not travel in a parcel, so it comes back null.
 */
public final class ErrorParser {
    private ErrorParser() {
    }

    public static ErrorInfo fromJson(JSONObject json) throws JSONException {
        String message = json.optString("message", null);
        Integer code = json.has("code") ? json.getInt("code") : null;
        return new ErrorInfo(message, code, null);
    }
}
