package com.misario.www.fivehandpoker.Card;

/**
* List of generic player number identifiers.
*/

public enum PlayerNumber {
    /**
     * Exactly two seats; other code treats PLAYER_TWO as the opponent.
     */
    PLAYER_ONE,
    PLAYER_TWO
}
