/*
 * Holds a static array of four theme attribute resource ids.
 */
package com.ixtenix.talkingfriends;

public abstract class ThemeAttributes {

    public static final int[] themeAttributeIds = {2130969399, 2130969411, 2130969715, 2130969716};

}
