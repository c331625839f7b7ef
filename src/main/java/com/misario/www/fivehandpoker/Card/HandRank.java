package com.misario.www.fivehandpoker.Card;

/**
* List of hierarchical rank values for playing cards on their own or within a poker hand.
*/

public enum HandRank {
    /**
     * Declared lowest to highest, so ordinal order is rank order and later constants beat earlier
     * ones.
     */
    HIGHCARD,
    ONEPAIR,
    TWOPAIR,
    THREEOFAKIND,
    STRAIGHT,
    FLUSH,
    FULLHOUSE,
    FOUROFAKIND,
    STRAIGHTFLUSH,
    ROYALFLUSH
}
