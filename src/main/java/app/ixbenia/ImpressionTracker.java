package app.ixbenia;

import com.ixtenix.felis.ixbenia.utils.GWImpression;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Collects the offers the game wall has shown and reports their impressions to the URL the wall's
 * data names.
 */
public final class ImpressionTracker {
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Offers shown since the last report; guarded by the list itself.
     */
    public final ArrayList pendingOffers = new ArrayList();

    /**
     * Posts the impressions as a JSON array to the URL, or, with no list, hits the URL with a GET.
     * Runs on the caller's thread; an empty URL or a failed request reports nothing, and the
     * impressions are not retried. Returns whether the server accepted the report.
     */
    public static boolean report(String url, List<GWImpression> impressions) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (impressions != null) {
            builder.post(RequestBody.create(toJson(impressions), JSON));
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    private static String toJson(List<GWImpression> impressions) {
        JSONArray array = new JSONArray();
        for (GWImpression impression : impressions) {
            JSONObject item = new JSONObject();
            try {
                item.put("rowIdx", impression.rowIdx);
                item.put("colIdx", impression.colIdx);
                item.put("signature", impression.signature);
                item.put("payload", impression.payload);
                item.put("id", impression.id);
            } catch (JSONException e) {
                // put only fails for non-finite numbers, which these are not
            }
            array.put(item);
        }
        return array.toString();
    }
}
