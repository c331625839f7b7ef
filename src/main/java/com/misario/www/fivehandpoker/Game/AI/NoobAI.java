package com.misario.www.fivehandpoker.Game.AI;

import com.misario.www.fivehandpoker.Card.Card;
import com.misario.www.fivehandpoker.Card.Player;
import com.misario.www.fivehandpoker.Game.Coordinator.SinglePlayerCoordinator;

import java.util.Random;

/**
 * Artificial Intelligence handler for basic difficulties. The computer opponent will randomly
 * place cards with no heed to player.
 */

public class NoobAI implements AI {
    private SinglePlayerCoordinator coordinator;

    public NoobAI(SinglePlayerCoordinator coordinator){
        this.coordinator = coordinator;
    }

    @Override
    public int MakeMove(Player player, Player computerPlayer, Card currentCard){
        Random random = new Random();
        // Bounds 0 to 4 match the five hands per player; the loop never ends if every hand is
        // invalid.
        int handIndex = random.nextInt(5);

        while(!this.coordinator.IsMoveValid(handIndex)){
            handIndex = random.nextInt(5);
        }

        return handIndex;
    }
}
