package com.ixtenix.talkingginger;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Robolectric lists an assets folder's files at every depth ("1/01.jpg"); a device lists its
 * entries ("1"), which the puzzle's sets are. A test that reads the puzzles takes this shadow.
 */
@Implements(AssetManager.class)
public class DeviceAssetList extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        return Arrays.stream(ShadowArscAssetManager10.nativeList(ptr, path)).map(entry -> entry.split("/")[0]).distinct().toArray(String[]::new);
    }
}
