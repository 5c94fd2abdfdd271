package billing2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Where a stored purchase stands in its processing, from the pending buy to its confirmation on
 * the store or its expiry. The purchases table keeps the ordinal, so the order of the constants is
 * part of the stored format.
 */
public enum ProcessorState {
    BuyPending,
    BuyCompleted,
    ConfirmedByConsumer,
    ConfirmedOnStore,
    Expired;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
