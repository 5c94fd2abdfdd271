/*
 * Checks that the bitmap cache keys its entries on both file name and scale, and makes a new entry
 * only when the call asks for one.
 */
package com.zk.adengine.bitmap;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;

import org.junit.Test;

public class BitmapCacheTest {
    @Test
    public void entriesAreKeptPerFileAndScale() {
        BitmapCache cache = new BitmapCache();
        cache.entries = new HashMap();

        // The cache is still empty and false asks for no new entry, so the lookup gives null.
        assertNull(cache.getOrCreateEntry("a.png", 1f, false));
        BitmapEntry entry = cache.getOrCreateEntry("a.png", 1f, true);
        assertSame(entry, cache.getOrCreateEntry("a.png", 1f, false));
        assertNotSame(entry, cache.getOrCreateEntry("a.png", 0.5f, true));
    }
}
