/*
 * Checks which HandRank GetHandRank gives a hand built by AppHost.hand, covering every rank plus
 * the edge cases: the ace in straights, royal against straight flush, and four of a kind against
 * full house. Cards are named like their drawables, suit first and then rank.
 */
package com.misario.www.fivehandpoker.Card;

import com.misario.www.fivehandpoker.AppHost;

import org.junit.Test;

import static com.misario.www.fivehandpoker.Card.HandRank.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PlayerHandTest {

    /**
     * Builds a hand from space-separated card names and returns its rank, so each assertion reads
     * as one line of cards.
     */
    private static HandRank rank(String cards) {
        return AppHost.hand(cards).GetHandRank();
    }

    @Test
    public void everyRankIsFound() {
        // Four cards are not a full hand, and the expected rank is null rather than HIGHCARD.
        assertNull(rank("spades2 hearts2 clubs2 diamonds2"));
        assertEquals(HIGHCARD, rank("spades2 hearts5 clubs9 diamondsj spadesk"));
        assertEquals(ONEPAIR, rank("spades2 hearts9 clubs2 diamondsj spadesk"));
        assertEquals(TWOPAIR, rank("spades2 hearts2 clubs9 diamondsk spades9"));
        assertEquals(THREEOFAKIND, rank("spades9 hearts2 clubs9 diamonds9 spadesk"));
        assertEquals(STRAIGHT, rank("spades6 hearts9 clubs7 diamonds10 spades8"));
        assertEquals(FLUSH, rank("hearts2 hearts5 hearts9 heartsj heartsk"));
        assertEquals(FULLHOUSE, rank("spadesk heartsk clubs5 hearts5 diamonds5"));
        assertEquals(FOUROFAKIND, rank("spadesk heartsk clubsk diamondsk diamonds5"));
        assertEquals(STRAIGHTFLUSH, rank("clubs9 clubsk clubs10 clubsq clubsj"));
        assertEquals(ROYALFLUSH, rank("diamondsa diamondsk diamonds10 diamondsq diamondsj"));
    }

    @Test
    public void aceIsLowOnlyAtTheStartOfAStraight() {
        // The ace counts below the two to complete A-2-3-4-5 and above the king to complete
        // 10-J-Q-K-A, but Q-K-A-2-3 wraps round and stays high card.
        assertEquals(STRAIGHT, rank("spades4 heartsa clubs3 diamonds5 spades2"));
        assertEquals(STRAIGHT, rank("spadesa heartsk clubsq diamondsj spades10"));
        assertEquals(HIGHCARD, rank("spadesq heartsk clubsa diamonds2 spades3"));
    }

    @Test
    public void royalFlushIsOnlyTheAceHighStraightFlush() {
        assertEquals(ROYALFLUSH, rank("heartsk heartsa heartsj hearts10 heartsq"));
        // A-2-3-4-5 in one suit is only a straight flush; royal needs the ace on top.
        assertEquals(STRAIGHTFLUSH, rank("heartsa hearts2 hearts3 hearts4 hearts5"));
        assertEquals(STRAIGHTFLUSH, rank("hearts9 heartsk heartsj hearts10 heartsq"));
    }

    @Test
    public void fourOfAKindIsNotAFullHouse() {
        // Four kings with a five must not be read as a house, while three fives with two kings is
        // one.
        assertEquals(FOUROFAKIND, rank("diamonds5 spadesk heartsk clubsk diamondsk"));
        assertEquals(FULLHOUSE, rank("clubs5 spadesk hearts5 heartsk diamonds5"));
    }
}
