/*
 * Saved coroutine state for UriBuilderSource.build. On resume it stores the value in result, sets
 * the sign bit of label so build can tell a resume from a fresh call, and re-enters build with
 * null and this object.
 */
package app.links;

import android.net.Uri;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UriBuildContinuation extends ContinuationImpl {
    public UriBuilderSource factory;
    public Uri.Builder uriBuilder;
    public Object result;
    public int label;
    public final UriBuilderSource owner;

    public UriBuildContinuation(UriBuilderSource uriBuilderSource, ContinuationImpl continuationCall) {
        super(continuationCall);
        this.owner = uriBuilderSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.build(null, this);
    }
}
