/*
 * Stand-in for the ad exchange that the RTB adapters bid at (the remote config's serverUrls name
 * it: StandInServer's path "rtb/bid"), which cannot be reached from here. It answers an OpenRTB
 * bid request with one bid built from it: for the request's id and its first impression (its id
 * and size), from the first seat the request allows (wseat), at the impression's floor or this
 * exchange's price, whichever is higher; the creative is a data file under
 * stubs/server/files/rtb: a VAST document for a video impression (its media file is served
 * beside it), else an MRAID page (interstitial.html for a full-page impression, banner.html for
 * a banner). It answers no bid (204) to a request without an impression, and to every request
 * while a test's own call to answerNoBid(true) says so.
 */
package server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdExchange {
    /** The path the exchange answers at. */
    public static final String PATH = "/rtb/bid";
    /** What the exchange bids when the impression's floor is lower. */
    private static final double PRICE = 1.0;
    private static final String SEAT = "standin";

    private static volatile boolean noBid;

    private AdExchange() {
    }

    /** For a test: true makes the exchange answer every request with no bid. */
    public static void answerNoBid(boolean none) {
        noBid = none;
    }

    /**
     * The answer to a bid request: the response's JSON, or null for no bid. Addresses that name
     * the stand-in server ("http://standin/") in the creatives become [address].
     */
    static String answer(String body, File files, String address) throws IOException {
        if (noBid) {
            return null;
        }
        try {
            JSONObject request = new JSONObject(body);
            JSONArray imps = request.optJSONArray("imp");
            if (imps == null || imps.length() == 0) {
                return null;
            }
            JSONObject imp = imps.getJSONObject(0);
            JSONObject video = imp.optJSONObject("video");
            JSONObject banner = imp.optJSONObject("banner");
            JSONObject size = video != null ? video : banner != null ? banner : new JSONObject();
            String file = video != null ? "video.xml" : imp.optInt("instl") == 1 ? "interstitial.html" : "banner.html";
            String creative = new String(Files.readAllBytes(new File(files, "rtb/" + file).toPath()), StandardCharsets.UTF_8)
                    .replace("http://standin/", address);
            JSONArray seats = request.optJSONArray("wseat");
            String seat = seats != null && seats.length() > 0 ? seats.getString(0) : SEAT;
            double price = Math.max(PRICE, imp.optDouble("bidfloor", 0));

            JSONObject targeting = new JSONObject().put("hb_bidder", seat).put("hb_pb", String.valueOf(price));
            JSONObject prebid = new JSONObject().put("type", video != null ? "vast" : "mraid").put("targeting", targeting);
            JSONObject bid = new JSONObject()
                    .put("id", request.optString("id") + "-1")
                    .put("impid", imp.optString("id"))
                    .put("price", price)
                    .put("adm", creative)
                    .put("crid", file)
                    .put("w", size.optInt("w"))
                    .put("h", size.optInt("h"))
                    .put("exp", 300)
                    .put("ext", new JSONObject().put("prebid", prebid));
            JSONObject seatBid = new JSONObject().put("seat", seat).put("bid", new JSONArray().put(bid));
            return new JSONObject()
                    .put("id", request.optString("id"))
                    .put("cur", "USD")
                    .put("seatbid", new JSONArray().put(seatBid))
                    .toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
