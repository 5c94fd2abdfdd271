/*
 * Stand-in for vivo's union SDK (shrinker name r.c): turns the JSON of a server response into its
 * entity.
 */
package com.vivo.unionsdk.r;

import org.json.JSONObject;

public abstract class c {
    public abstract h parseData(JSONObject json);
}
