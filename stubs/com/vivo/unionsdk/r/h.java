/*
 * Stand-in for vivo's union SDK (shrinker name r.h): the base of a parsed server response.
 */
package com.vivo.unionsdk.r;

public class h {
}
