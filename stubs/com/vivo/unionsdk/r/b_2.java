/*
 * Stand-in for vivo's union SDK (shrinker name r.b_2): what hears the outcome of a request to the
 * server.
 */
package com.vivo.unionsdk.r;

public interface b_2 {
    void onDataLoadFailed(a_2 error);

    void onDataLoadSucceeded(h entity);
}
