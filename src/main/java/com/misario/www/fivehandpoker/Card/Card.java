package com.misario.www.fivehandpoker.Card;

/**
 * A single playing card.
 */

public class Card {
    /**
     * Declared lowest to highest, so ordinal order is rank order; ACE has the highest ordinal.
     */
    public enum Rank {
        /**
         * TWO has ordinal 0, so a numbered card's ordinal is its value minus 2. For example, TEN
         * is 8.
         */
        TWO,
        THREE,
        FOUR,
        FIVE,
        SIX,
        SEVEN,
        EIGHT,
        NINE,
        TEN,
        JACK,
        QUEEN,
        KING,
        ACE
    }

    public enum Suit {
        SPADE,
        HEART,
        CLUB,
        DIAMOND
    }

    /**
     * Both fields are public and can be reassigned after construction, and the constructor accepts
     * null for either.
     */
    public Rank rank;
    public Suit suit;

    public Card(Rank rank, Suit suit){
        this.rank = rank;
        this.suit = suit;
    }
}
