package com.misario.www.fivehandpoker.Game.Abstract;

/**
* Abstracts and enforces the lifecycle behavior of the model with the players.
*/

public interface GameCoordinator {
    /**
     * Lifecycle calls that each coordinator implements.
     */
    void InitializeGame();
    void DealCard(int handIndex);
    void DrawCard();
    void RematchGame();
    boolean IsMoveValid(int handIndex);
}
