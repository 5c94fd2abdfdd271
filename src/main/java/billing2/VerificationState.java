/*
 * Three verification states that Moshi reads and writes by the short JSON names "u", "v" and "cN",
 * not by the constant names.
 */
package billing2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.Json;

public enum VerificationState {
    @Json(name = "u")
    Unverified,
    @Json(name = "v")
    Verified,
    @Json(name = "cN")
    ConsumerNotified;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
