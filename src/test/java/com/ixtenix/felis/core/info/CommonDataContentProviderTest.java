/*
 * Checks the common-data content provider's answers. The row for id 1 has a first column of 1 and
 * the version string 31.6.6, another id gives an empty cursor, the bare data path reports a
 * directory MIME type, and a path outside data throws IllegalArgumentException. A component is put
 * in the static service locator before the provider is set up and cleared afterwards.
 */
package com.ixtenix.felis.core.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import di.FelisComponentImpl;

import felis.di.ServiceLocator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webview.PreloadWebViewHolder;

@RunWith(RobolectricTestRunner.class)
public class CommonDataContentProviderTest {
    private static final String BASE = "content://com.ixtenix.talkingginger.o7common.contentprovider/";

    @After
    public void clear() {
        ServiceLocator.component = null;
    }

    @Test
    public void servesTheSdkVersionRowAndRejectsOtherPaths() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.component = new FelisComponentImpl(new PreloadWebViewHolder(2), app, app);
        CommonDataContentProvider provider = Robolectric.setupContentProvider(CommonDataContentProvider.class);

        Cursor version = provider.query(Uri.parse(BASE + "data/1"), null, null, null, null);
        assertTrue(version.moveToFirst());
        assertEquals(1, version.getInt(0));
        assertEquals("31.6.6", version.getString(1));
        // id 7 still fits the data path, so the query returns a cursor with no row rather than
        // throwing.
        assertFalse(provider.query(Uri.parse(BASE + "data/7"), null, null, null, null).moveToFirst());
        assertEquals("vnd.android.cursor.dir/data", provider.getType(Uri.parse(BASE + "data")));
        // Reaching the AssertionError means the unknown path was accepted; the empty catch is the
        // passing outcome.
        try {
            provider.query(Uri.parse(BASE + "other"), null, null, null, null);
            throw new AssertionError("no error for an unknown path");
        } catch (IllegalArgumentException expected) {
        }
    }
}
