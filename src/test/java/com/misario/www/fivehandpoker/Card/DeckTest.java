/*
 * Checks Deck through its public methods alone: drawing part of a deck yields distinct cards,
 * shuffleCards refills it to 52, and an emptied deck hands out null.
 */
package com.misario.www.fivehandpoker.Card;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DeckTest {

    @Test
    public void shuffleCardsMakesTheDeckWholeAgain() {
        Deck deck = new Deck();
        Set<String> cards = new HashSet<>();
        // Stops with 10 left, so 42 cards come off; the set keeps each "rank suit" string once, so
        // a size of 42 means no card came off twice.
        while (deck.getCardCount() > 10) {
            Card card = deck.removeCard();
            cards.add(card.rank + " " + card.suit);
        }
        assertEquals(42, cards.size());

        deck.shuffleCards();
        assertEquals(52, deck.getCardCount());
        cards.clear();
        while (deck.getCardCount() > 0) {
            Card card = deck.removeCard();
            cards.add(card.rank + " " + card.suit);
        }
        assertEquals(52, cards.size());
        assertNull(deck.removeCard());
    }
}
