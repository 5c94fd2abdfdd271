/*
 * Round-trips the video gallery finish payload through a Moshi adapter built by reflection. The
 * three ad counts are written under hyphenated keys and the seconds played under its own name.
 * Reading JSON without uniqueVideoSecondsPlayed throws JsonDataException, so that field is
 * required.
 */
package com.ixtenix.felis.videogallery.core.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

public class VideoGalleryEventsTest {
    private final JsonAdapter<VideoGalleryEvents.Finish.FinishData> adapter =
            new Moshi.Builder().build().adapter(VideoGalleryEvents.Finish.FinishData.class);

    @Test
    public void theFinishEventWritesTheAdCountsUnderTheirHyphenatedKeys() throws Exception {
        String json = adapter.toJson(new VideoGalleryEvents.Finish.FinishData(1, 2, 3, 40));
        assertEquals("{\"pre-rolls\":1,\"mid-rolls\":2,\"post-roll\":3,\"uniqueVideoSecondsPlayed\":40}", json);
        // Equality with a freshly built instance shows that reading gives back every field that
        // was written.
        assertEquals(new VideoGalleryEvents.Finish.FinishData(1, 2, 3, 40), adapter.fromJson(json));
    }

    @Test
    public void aFinishEventWithoutTheSecondsPlayedIsRejected() {
        assertThrows(JsonDataException.class,
                () -> adapter.fromJson("{\"pre-rolls\":1,\"mid-rolls\":2,\"post-roll\":3}"));
    }
}
