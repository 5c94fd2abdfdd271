/*
 * Stand-in for bytedance's ugeno template engine (shrinker name z.e_2): a widget of a rendered
 * template, which the project only passes around.
 */
package com.bytedance.adsdk.ugeno.z;

public class e_2 {
}
