/*
 * Checks that StoreType.storeByKey maps the URL schemes market, appmarket and amzn to the Google
 * Play, Huawei and Amazon stores, comparing by identity.
 */
package ads.options;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StoreTypeTest {
    @Test
    public void storesAreFoundByTheirUrlScheme() {
        assertSame(StoreType.GOOGLE_PLAY, StoreType.storeByKey.get("market"));
        assertSame(StoreType.HUAWEI, StoreType.storeByKey.get("appmarket"));
        assertSame(StoreType.AMAZON, StoreType.storeByKey.get("amzn"));
    }
}
