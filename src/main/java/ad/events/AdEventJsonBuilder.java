package ad.events;

import app.holder.DisplayUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the raw JSON payloads of ad events.
 */
public final class AdEventJsonBuilder {
    public static AdEventJsonBuilder instance;

    /**
     * All builders are static, so this instance holds no state that they use.
     */
    public static AdEventJsonBuilder getInstance() {
        if (instance == null) {
            instance = new AdEventJsonBuilder();
        }

        return instance;
    }

    /**
     * Builds a JSON payload with the selector and request IDs and those optional fields that are set.
     *
     * @param adSelectorId   required
     * @param requestId      required
     * @param preloadUsed    optional
     * @param revenuePartner optional
     * @param kvtHighDate    optional
     * @param creativeId     optional
     * @param campaignId     optional
     * @param bidPrice       optional, skipped when zero
     * @param tMAF           optional, skipped when zero
     *
     * @return A formatted JSON string.
     */
    public final static String buildPreloadEvent(
            final String adSelectorId,
            final Long requestId,
            final Boolean preloadUsed,
            final String revenuePartner,
            final Double kvtHighDate,
            final String creativeId,
            final String campaignId,
            final Double bidPrice,
            final Double tMAF
    ) {
        final JSONObject jsonObject = new JSONObject();

        try {
            // In org.json, putting a null value removes the key, so a null required ID is simply
            // absent from the output.
            jsonObject.put("adSelectorId", adSelectorId);
            jsonObject.put("requestId", requestId);

            if (preloadUsed != null) { jsonObject.put("preloadUsed", preloadUsed); }
            if (revenuePartner != null) { jsonObject.put("revenuePartner", revenuePartner); }
            // Sent under the key highKvtThreshold, not under the parameter's name.
            if (kvtHighDate != null) { jsonObject.put("highKvtThreshold", kvtHighDate); }

            // A zero bid counts as absent, so neither "s" nor "aS" is written. English symbols
            // force '.' as the separator on every device locale. The pattern keeps at most four
            // decimals and sends the result as a string, e.g. 1.234567 becomes "1.2346" and 3.0
            // becomes "3".
            if(bidPrice != null && bidPrice != 0) {
                jsonObject.put("s", (bidPrice == 0.0) ? "0.0" : new DecimalFormat("#.####", new DecimalFormatSymbols(Locale.ENGLISH)) {{
                    setRoundingMode(RoundingMode.HALF_DOWN);
                }}.format(bidPrice));
            }

            // tMAF goes out rounded by DisplayUtils.roundValue. "aS" needs a nonzero bid as well
            // and is their product, e.g. 2.0 × 1.5 = 3.0, rounded the same way.
            if (tMAF != null && tMAF != 0)
            {
                jsonObject.put("tMAF", DisplayUtils.roundValue(tMAF));

                if (bidPrice != null && bidPrice != 0) {
                    jsonObject.put("aS", DisplayUtils.roundValue(bidPrice * tMAF));
                }
            }

            if (creativeId != null) { jsonObject.put("creativeId", creativeId); }
            if (campaignId != null) { jsonObject.put("campaignId", campaignId); }
        } catch (JSONException e) {}

        return jsonObject.toString();
    }

    /**
     * Builds a full ad event payload with all optional analytics and creative metadata.
     *
     * @param adSelectorId   required
     * @param requestId      required
     * @param eM             required
     * @param eC             optional
     * @param eD             optional
     * @param kvtHighDate    optional
     * @param revenuePartner optional
     * @param creativeId     optional
     * @param campaignId     optional
     * @param creativeType   optional
     *
     * @return A formatted JSON string.
     */
    public final static String buildFullEvent(
            final String adSelectorId,
            final Long requestId,
            final String eM,
            final String eC,
            final String eD,
            final Double kvtHighDate,
            final String revenuePartner,
            final String creativeId,
            final String campaignId,
            final String creativeType
    ) {
        final JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("adSelectorId", adSelectorId);
            jsonObj.put("requestId", requestId);
            // eM is put unconditionally, yet a null eM still leaves the key out, exactly like an
            // optional field.
            jsonObj.put("eM", eM);

            if (eC != null) { jsonObj.put("eC", eC);}
            if (eD != null) { jsonObj.put("eD", eD); }
            if (kvtHighDate != null) { jsonObj.put("highKvtThreshold", kvtHighDate); }
            if (revenuePartner != null) { jsonObj.put("revenuePartner", revenuePartner); }
            if (creativeId != null) { jsonObj.put("creativeId", creativeId); }
            if (campaignId != null) { jsonObj.put("campaignId", campaignId); }
            // creativeType is sent under the short key crT.
            if (creativeType != null) { jsonObj.put("crT", creativeType); }
        } catch (JSONException exception) {}

        return jsonObj.toString();
    }

    /**
     * Builds a minimal JSON payload containing only the selector ID.
     *
     * @param adSelectorId required identifier
     *
     * @return A formatted JSON string.
     */
    public final static String buildSelectorEvent(
            final String adSelectorId
    ) {
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("adSelectorId", adSelectorId);
        } catch (JSONException exception) {}

        return jsonObject.toString();
    }

    /**
     * Builds a simple request event payload containing selector and request IDs.
     *
     * @param adSelectorId required identifier
     * @param requestId    optional identifier
     *
     * @return A formatted JSON string.
     */
    public final static String buildRequestEvent(
            final String adSelectorId,
            final Long requestId
    ) {
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("adSelectorId", adSelectorId);
            // A null requestId leaves the key out, which is why it may be omitted here.
            jsonObject.put("requestId", requestId);
        } catch (JSONException exception) {}

        return jsonObject.toString();
    }
}
