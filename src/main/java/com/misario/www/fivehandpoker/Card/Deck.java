package com.misario.www.fivehandpoker.Card;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A standard deck of 52 playing cards, one of each rank in each suit.
 */

public class Deck {
    private ArrayList<Card> cards;

    public Deck(){
        this.cards = new ArrayList<Card>();
        shuffleCards();
    }

    /**
     * Gathers all 52 cards back into the deck and shuffles them, so every game starts whole.
     */
    public void shuffleCards(){
        // Clearing first means a part-dealt deck is refilled without duplicates. The deck always
        // holds 52 cards afterwards.
        this.cards.clear();
        for(Card.Suit suit : Card.Suit.values()){
            for(Card.Rank rank : Card.Rank.values()){
                this.cards.add(new Card(rank, suit));
            }
        }

        Collections.shuffle(this.cards);
    }

    /**
     * Takes the top card off the deck, or null when the deck is empty.
     */
    public Card removeCard(){
        // Cards are taken from the end of the list, which is cheap for an ArrayList. After the
        // shuffle, the end is as random as any other position.
        return this.cards.isEmpty() ? null : this.cards.remove(this.cards.size() - 1);
    }

    public int getCardCount(){
        return this.cards.size();
    }
}
