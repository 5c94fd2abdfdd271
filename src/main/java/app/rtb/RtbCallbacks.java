/*
 * Hooks an RTB adapter provides for resolving its bid through a Kotlin coroutine and for a ready
 * signal.
 */
package app.rtb;

import kotlin.coroutines.Continuation;

public interface RtbCallbacks {


    Object resolveBid(Continuation continuation);
    void onReady();
}
