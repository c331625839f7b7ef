package com.misario.www.fivehandpoker.Game.AI;

import com.misario.www.fivehandpoker.Card.Card;
import com.misario.www.fivehandpoker.Card.Player;

/**
* Dictates the core behavior interface for Artificial Intelligence opponent units.
*/

public interface AI {
    /**
     * Returns the index of the computer's hand, 0 to 4, that receives cardToPlace.
     */
    int MakeMove(Player humanPlayer, Player computerPlayer, Card cardToPlace);
}
