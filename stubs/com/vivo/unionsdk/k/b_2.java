/*
 * Stand-in for vivo's union SDK (shrinker name k.b_2): what hears the channel read from the server
 * ("" when there is none).
 */
package com.vivo.unionsdk.k;

public interface b_2 {
    void onReadResult(String channel);
}
