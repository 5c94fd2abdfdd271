/*
 * Builds analytics events for an ad's show, show failure, dismissal and selector completion. Each
 * passes a fixed event name and group, plus the ad unit's id, to BaseAdEvent's ten-argument
 * constructor. The failure and dismissal events pack extra fields into a JSON string through two
 * private helpers. The static reportFailure builds a special event and logs it at once through the
 * app's event logger. The public ten-argument constructor lets such callers set every field
 * directly.
 */
package app.ads.events;

import ad.events.AdEventJsonBuilder;

import ads.type.AdType;
import adcore.BaseAdEvent;

import app.ads.loader.AppServices;

import com.ixtenix.inventory.api.core.AdUnits;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdLifecycleEvent extends BaseAdEvent {
    /**
     * ad-show event
     */
    public AdLifecycleEvent(AdUnits adUnits) {
        // Only the event name, group and ad id are filled in; the final true is the
        // earliestPossibleUpload flag.
        super("ad-show", // event
                "navidad", // group
                adUnits.getId(), // ad
                null,
                null, // startTimestamp
                null, // loadRequestId
                null, // errorMessage
                null, // customJynxData
                null, // duration
                true);
    }

    /**
     * ad-show-failed
     */
    public AdLifecycleEvent(AdUnits adUnits,
                            String sessionId,
                            Long startTimestamp,
                            String errorMessage,
                            String errorStack,
                            Long loadRequestId,
                            int loadStatus,
                            Long duration,
                            AdEventJsonBuilder jsonBuilder,
                            String reason) {

        // loadStatus is widened to long and fills the loadRequestId slot, while the loadRequestId
        // argument goes only into the JSON string, together with errorStack and reason.
        super(
                "ad-show-failed", // event
                "navidad", // group
                adUnits.getId(), // ad
                sessionId, // instanceId
                startTimestamp, // startTimestamp
                (long) loadStatus,
                errorMessage, // errorMessage
                buildShowFailedJson(errorStack, loadRequestId, reason),
                duration, // duration
                true);
    }

    /**
     * ad-dismissed
     */
    public AdLifecycleEvent(AdUnits adUnits,
                            String sessionId,
                            Long startTimestamp,
                            int loadStatus,
                            String errorStack,
                            Long loadRequestId,
                            Long duration,
                            AdEventJsonBuilder jsonBuilder,
                            Boolean giveReward) {

        // The last argument is false for interstitial and rewarded units and true for every other
        // type. giveReward reaches the JSON only when it is non-null.
        super(
                "ad-dismissed", // event
                "navidad", // group
                adUnits.getId(), // ad
                sessionId, // instanceId
                startTimestamp, // startTimestamp
                (long) loadStatus,
                null, // errorMessage
                buildDismissedJson(errorStack, loadRequestId, giveReward),
                duration, // duration
                adUnits.getType() != AdType.INTERSTITIAL && adUnits.getType() != AdType.REWARDED);
    }

    /**
     * ad-selector-finished
     */
    public AdLifecycleEvent(AdUnits adUnits,
                            Long selectorCreationTime,
                            String marketplace,
                            String adSelectorId,
                            AdEventJsonBuilder jsonBuilder) {
        // Goes to the navidad-debug group; the marketplace string travels in the errorMessage slot
        // and the loadRequestId slot stays null.
        super(
                "ad-selector-finished", // event
                "navidad-debug", // group
                adUnits.getId(), // ad
                adSelectorId, // instanceId
                selectorCreationTime, // startTimestamp
                null,
                marketplace, // errorMessage
                AdEventJsonBuilder.buildSelectorEvent(adSelectorId), // customJynxData
                null, // duration
                true);
    }

    /**
     * navidad-factory-not-loaded
     */
    public static void reportFailure(AppServices appServices, Exception exception, String adUnitId) {
        // For example, an IllegalStateException with message boom yields errorMessage
        // IllegalStateException and customJynxData {"message":"boom"}.
        String errorMessage = exception.getClass().getSimpleName();
        String errorStack = exception.getMessage();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("message", errorStack);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Logs immediately, so appServices and its eventLogger must be non-null.
        appServices.eventLogger.log(new AdLifecycleEvent(
                "navidad-factory-not-loaded", // event
                "navidad-special", // group
                adUnitId, // ad
                null, // instanceId
                null, // startTimestamp
                null, // loadRequestId
                errorMessage, // errorMessage
                jsonObject.toString(), // customJynxData
                null, // duration
                true));
    }

    /**
     * Forwards every field unchanged; reportFailure uses it for events that have no AdUnits
     * object.
     */
    public AdLifecycleEvent(String event,
                            String group,
                            String ad,
                            String instanceId,
                            Long startTimestamp,
                            Long loadRequestId,
                            String errorMessage,
                            String customJynxData,
                            Long duration,
                            boolean earliestPossibleUpload) {
        super(event, group, ad, instanceId, startTimestamp, loadRequestId, errorMessage, customJynxData, duration, earliestPossibleUpload);
    }

    /**
     * The first parameter receives the caller's errorStack, and reason is stored under the short
     * key eM.
     */
    private static String buildShowFailedJson(String adSelectorId, Long requestId, String reason) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("adSelectorId", adSelectorId);
            jsonObject.put("requestId", requestId);
            jsonObject.put("eM", reason);
        } catch (JSONException e) {
        }

        return jsonObject.toString();
    }

    /**
     * Same keys as buildShowFailedJson except the third: give-reward is written only for a
     * non-null giveReward, so passing true adds give-reward true while null leaves just
     * adSelectorId and requestId.
     */
    private static String buildDismissedJson(String adSelectorId, Long requestId, Boolean giveReward) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("adSelectorId", adSelectorId);
            jsonObject.put("requestId", requestId);

            if (giveReward != null) {
                jsonObject.put("give-reward", giveReward);
            }
        } catch (JSONException e) {
        }

        return jsonObject.toString();
    }
}
