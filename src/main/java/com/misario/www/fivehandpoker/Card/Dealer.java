/*
 * Links the card model to what is drawn on screen. Each draw takes a card from the dealer's own
 * Deck and shows it for a player. Each deal stores the card in one of the player's hands and
 * places it on screen. The remaining methods pass straight through to the CardRenderer.
 */
package com.misario.www.fivehandpoker.Card;

import com.misario.www.fivehandpoker.Render.CardRenderer;

/**
 * Holds abstract functions for drawing, dealing, and shuffling cards.
 */

public class Dealer {
    private Deck deck;
    private CardRenderer cardRenderer;

    public Dealer(CardRenderer cardRenderer){
        this.deck = new Deck();
        this.cardRenderer = cardRenderer;
    }

    public void shuffleCards(){
        this.deck.shuffleCards();
    }

    public Card drawCard(PlayerNumber playerNumber){
        Card drawnCard =  this.deck.removeCard();
        this.cardRenderer.DrawCard(drawnCard, playerNumber);
        return drawnCard;
    }

    public void dealCard(Card dealtCard, Player player, int playerHandNumber){
        // This is read before AddCard, so it is the new card's zero-based slot: a hand already
        // holding two cards places the third at index 2.
        int cardIndex = player.GetHands().get(playerHandNumber).GetCards().size();
        player.AddCard(dealtCard, playerHandNumber);
        this.cardRenderer.PlaceCard(dealtCard, player.playerNumber, playerHandNumber, cardIndex);
    }

    public void highlightWinningHand(PlayerNumber winningPlayer, int winningHand){
        this.cardRenderer.HighlightWinningHand(winningPlayer, winningHand);
    }

    public void showRematchButton(){
        this.cardRenderer.ShowRematchButton();
    }

    public void hideRematchButton(){
        this.cardRenderer.HideRematchButton();
    }

    public void resetCards(){
        this.cardRenderer.ResetCards();
    }

    /**
     * True once the deck holds zero cards or one card.
     */
    public boolean isGameOver(){
        return deck.getCardCount() < 2;
    }
}
