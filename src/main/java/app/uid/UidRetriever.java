package app.uid;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Holds the user id once it is known. Callers that need it earlier queue a deferred under the
 * lock; setUid completes them all.
 */
public class UidRetriever implements uid.UidRetriever {
    public final Object lock = new Object();
    public final List<CompletableDeferred<String>> pendingRequests = new ArrayList<>();
    private volatile String uid;

    public String getUidOrNull() {
        return uid;
    }

    public String getUid() {
        return uid;
    }

    public String retrieveUid() {
        return uid;
    }

    /**
     * Stores the id and releases every queued request with it.
     */
    public void setUid(String uid) {
        List<CompletableDeferred<String>> waiting;
        synchronized (lock) {
            this.uid = uid;
            waiting = new ArrayList<>(pendingRequests);
            pendingRequests.clear();
        }
        for (CompletableDeferred<String> deferred : waiting) {
            deferred.complete(uid);
        }
    }
}
