/*
 * Draws thirty rounds of three from a deck of three cards. Each round must give all three cards
 * once, and no round may start with the card the previous round ended on. An empty deck draws
 * null.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The random deck deals every card once per round and never repeats a card across a reshuffle. */
@RunWith(RobolectricTestRunner.class)
public class RandomDeckTest {
    @Test
    public void dealsEachCardOncePerRoundWithoutRepeatingAcrossRounds() {
        RandomDeck deck = new RandomDeck(0);
        assertNull(deck.draw());
        deck.add("A");
        deck.add("B");
        deck.add("C");

        Object last = null;
        for (int round = 0; round < 30; round++) {
            Set<Object> dealt = new HashSet<>();
            for (int i = 0; i < 3; i++) {
                Object card = deck.draw();
                if (i == 0) {
                    // Only the first draw of a round is compared with the previous card, since the
                    // set size already rules out repeats within a round.
                    assertNotEquals(last, card);
                }
                dealt.add(card);
                last = card;
            }
            // Three draws and three distinct cards mean the round used each card once.
            assertEquals(3, dealt.size());
        }
    }
}
