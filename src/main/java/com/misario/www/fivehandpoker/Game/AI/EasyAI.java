/*
 * Picks the computer's hand for the current card in three passes over hand indexes, accepting only
 * hands the coordinator reports as valid. It first looks for a hand holding a card of the same
 * rank, then for a nonempty hand whose cards all share the card's suit, and otherwise takes a
 * random valid hand.
 */
package com.misario.www.fivehandpoker.Game.AI;

import com.misario.www.fivehandpoker.Card.Card;
import com.misario.www.fivehandpoker.Card.Player;
import com.misario.www.fivehandpoker.Card.PlayerHand;
import com.misario.www.fivehandpoker.Game.Coordinator.SinglePlayerCoordinator;

import java.util.Random;

/**
 * Artificial Intelligence handler for easier difficulties. The computer opponent will take advantage
 * of matching cards to its hands.
 */

public class EasyAI implements AI {
    private SinglePlayerCoordinator coordinator;

    public EasyAI(SinglePlayerCoordinator coordinator){
        this.coordinator = coordinator;
    }

    @Override
    public int MakeMove(Player player, Player computerPlayer, Card currentCard){
        int handIndex;
        for(handIndex = 0; handIndex < computerPlayer.GetHands().size(); ++handIndex){
            if(this.coordinator.IsMoveValid(handIndex)) {
                PlayerHand hand = computerPlayer.GetHands().get(handIndex);
                for(int i = 0; i < hand.GetCards().size(); ++i){
                    Card currentHandCard = hand.GetCards().get(i);
                    if(currentHandCard.rank.equals(currentCard.rank)){
                        return handIndex;
                    }
                }
            }
        }

        // The inner loop stops at the first card of another suit and returns only on reaching the
        // last card, so an empty hand is never chosen here. A seven of hearts goes to a hand of
        // two hearts, but not to one that mixes hearts and spades.
        for(handIndex = 0; handIndex < computerPlayer.GetHands().size(); ++handIndex){
            if(this.coordinator.IsMoveValid(handIndex)) {
                PlayerHand hand = computerPlayer.GetHands().get(handIndex);
                for(int i = 0; i < hand.GetCards().size(); ++i){
                    Card currentHandCard = hand.GetCards().get(i);
                    if(currentHandCard.suit.equals(currentCard.suit)){
                        if(i == hand.GetCards().size()-1){
                            return handIndex;
                        }
                    }else{
                        break;
                    }
                }
            }
        }

        Random random = new Random();
        handIndex = random.nextInt(5);

        // Redraws from 0 to 4, the five hands a Player holds, until IsMoveValid accepts one, so
        // this loop ends only if at least one hand is still open.
        while(!this.coordinator.IsMoveValid(handIndex)){
            handIndex = random.nextInt(5);
        }

        return handIndex;
    }
}
