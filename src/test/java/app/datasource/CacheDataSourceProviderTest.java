/*
 * Checks that two CacheDataSourceProvider instances built on the same context return the very same
 * factory object, and that this factory can create a data source.
 */
package app.datasource;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheDataSourceProviderTest {
    @Test
    public void everyProviderHandsOutTheOneSharedFactory() {
        Context context = RuntimeEnvironment.getApplication();
        CacheDataSourceProvider first = new CacheDataSourceProvider(context);
        CacheDataSourceProvider second = new CacheDataSourceProvider(context);

        assertNotNull(first.getCacheDataSourceFactory().createDataSource());
        // assertSame compares identity, so the factory must be shared across providers rather than
        // built for each one.
        assertSame(first.getCacheDataSourceFactory(), second.getCacheDataSourceFactory());
    }
}
