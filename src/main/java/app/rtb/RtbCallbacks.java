package app.rtb;

import app.continuations.Continuation;

public interface RtbCallbacks {


    Object resolveBid(Continuation continuation);
    void onReady();
}
