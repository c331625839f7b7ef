package com.misario.www.fivehandpoker.Card;

import java.util.ArrayList;

/**
 * Contains one or multiple hands to be dealt cards to.
 * Acts as the container at the outermost core of the model in Model-View-Controller.
 */

public class Player {
    /**
     * Every player always has exactly five hands, indexed 0 to 4.
     */
    private final int NUMBER_OF_HANDS = 5;
    private ArrayList<PlayerHand> playerHands;
    public PlayerNumber playerNumber;

    public Player(PlayerNumber playerNumber){
        this.playerHands = new ArrayList<>(this.NUMBER_OF_HANDS);
        for(int i = 0 ; i < this.NUMBER_OF_HANDS; ++i){
            this.playerHands.add(new PlayerHand());
        }
        this.playerNumber = playerNumber;
    }

    public void AddCard(Card card, int playerHandIndex){
        this.playerHands.get(playerHandIndex).AddCard(card);
    }

    public HandRank GetHandRank(int playerHandIndex){
        return this.playerHands.get(playerHandIndex).GetHandRank();
    }

    /**
     * Returns the live list, so callers that change it change the player's hands.
     */
    public ArrayList<PlayerHand> GetHands(){
        return this.playerHands;
    }
}
