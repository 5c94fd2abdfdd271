package app.report;

import app.holder2.TaggedHolder;

import com.bugsnag.android.F;
import com.bugsnag.android.f0_2;

import java.util.HashMap;
import java.util.Map;

/**
 * The error reporter's fixed settings: how reports are delivered, where they go and the API key
 * they are sent with.
 */
public final class ReportConfig {
    /** The TaggedHolder kind of delivery parameters: slotA the endpoint, slotB the headers map. */
    public static final int DELIVERY_PARAMS = 28;

    public final F delivery;
    public final String endpoint;
    public final String apiKey;

    public ReportConfig(F delivery, String endpoint, String apiKey) {
        this.delivery = delivery;
        this.endpoint = endpoint;
        this.apiKey = apiKey;
    }

    /**
     * The endpoint and a new headers map for one report; the caller may change the map, as each
     * call gets its own.
     */
    public TaggedHolder deliveryParamsFor(f0_2 report) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Bugsnag-Api-Key", apiKey);
        headers.put("Bugsnag-Payload-Version", "4.0");
        return new TaggedHolder(DELIVERY_PARAMS, endpoint, headers);
    }
}
