/*
 * Checks MultiPurposeHelper's stream reading, its cache file names, and its mapping from an
 * ordinal to a ProcessorState.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.Test;

import billing2.ProcessorState;

public class MultiPurposeHelperTest {

    @Test
    public void theStreamReaderReadsBigEndianShortsAndSkipsOnlyToTheEnd() throws Exception {
        MultiPurposeHelper reader = new MultiPurposeHelper(new ByteArrayInputStream(new byte[]{1, 2, 9, 8, 7}), 0);
        // Bytes 1 and 2 read big-endian as 1 * 256 + 2 = 258.
        assertEquals(258, reader.d());
        // Only three bytes remain, so a skip of 10 returns 3, and a negative skip returns 0.
        assertEquals(3, reader.skip(10));
        assertEquals(0, reader.skip(-1));
    }

    @Test
    public void cacheFileNamesKeepOnlyWordCharactersOfTheUrl() {
        for (CacheFileType type : CacheFileType.values()) {
            String name = MultiPurposeHelper.cacheFileName("https://x.test/a-b.json", type, true);
            // The URL loses every non-word character; a temp name carries ".temp" after it, and a
            // final name carries the type's extension.
            assertTrue(name, name.startsWith("lottie_cache_httpsxtestabjson.temp"));
            assertEquals("lottie_cache_httpsxtestabjson" + type.extension,
                    MultiPurposeHelper.cacheFileName("https://x.test/a-b.json", type, false));
        }
    }

    @Test(expected = IllegalStateException.class)
    public void anOrdinalPastTheStatesThrows() {
        assertEquals(ProcessorState.values()[0], MultiPurposeHelper.processorStateOf(0));
        // The first state maps from 0, and an ordinal equal to the count is past the end and must
        // throw.
        MultiPurposeHelper.processorStateOf(ProcessorState.values().length);
    }
}
