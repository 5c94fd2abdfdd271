package billing2;

import Ed.a_2;
import Ed.b_2;

import com.squareup.moshi.Json;

public enum VerificationState {
    @Json(name = "u")
    Unverified,
    @Json(name = "v")
    Verified,
    @Json(name = "cN")
    ConsumerNotified;

    private static final a_2 $ENTRIES = b_2.a(values());
}
