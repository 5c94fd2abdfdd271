/*
 * Checks b_2 in two roles. As an extractor factory, its constructor integer picks what
 * createExtractors returns: 1 gives an empty array, 7 an Mp3Extractor and an unlisted 99 falls
 * back to a WavExtractor. As an ID3 frame predicate over a major version and four id bytes, it
 * accepts comment and MLLT frames, rejects other frames, and rejects even comment frames when
 * built with 5.
 */
package androidx.media3.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.wav.WavExtractor;

public class ExtractorChoiceTest {
    @Test
    public void eachKindBuildsItsOwnExtractorAndUnknownKindsFallBackToWav() {
        assertEquals(0, new b_2(1).createExtractors().length);
        assertTrue(new b_2(7).createExtractors()[0] instanceof Mp3Extractor);
        assertTrue(new b_2(99).createExtractors()[0] instanceof WavExtractor);
    }

    @Test
    public void theId3PredicateKeepsCommentAndMlltFramesUnlessBuiltWithFive() {
        // 'C','O','M','M' in ID3v2.3; ID3v2.2 ('COM') ignores the fourth byte.
        assertTrue(new b_2(0).evaluate(3, 'C', 'O', 'M', 'M'));
        assertTrue(new b_2(0).evaluate(2, 'C', 'O', 'M', 0));
        assertTrue(new b_2(0).evaluate(3, 'M', 'L', 'L', 'T'));
        assertFalse(new b_2(0).evaluate(3, 'T', 'I', 'T', '2'));
        assertFalse(new b_2(5).evaluate(3, 'C', 'O', 'M', 'M'));
    }
}
