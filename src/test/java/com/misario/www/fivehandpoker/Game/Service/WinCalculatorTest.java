/*
 * Checks WinCalculator: GetWinningHands pairs the two players' hands by position and names the
 * winner of each pair, and GetWinner picks whoever won more of them. The ties covered are full
 * houses, an ace-low straight and equal two pairs with different kickers.
 */
package com.misario.www.fivehandpoker.Game.Service;

import com.misario.www.fivehandpoker.AppHost;
import com.misario.www.fivehandpoker.Card.PlayerNumber;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static com.misario.www.fivehandpoker.Card.PlayerNumber.PLAYER_ONE;
import static com.misario.www.fivehandpoker.Card.PlayerNumber.PLAYER_TWO;
import static org.junit.Assert.assertEquals;

public class WinCalculatorTest {
    private final WinCalculator calculator = new WinCalculator();

    /**
     * Each player gets a single hand at index 0, and the winner of that one pair is returned.
     */
    private PlayerNumber winner(String yours, String theirs) {
        return calculator.GetWinningHands(AppHost.player(PLAYER_ONE, yours), AppHost.player(PLAYER_TWO, theirs)).get(0);
    }

    @Test
    public void eachHandIsScoredAgainstTheHandInTheSamePlace() {
        // In hand 0 a flush beats a straight for player one; in hand 1 a pair of threes beats
        // player one's king high, so the list keeps the hands' order.
        ArrayList<PlayerNumber> winners = calculator.GetWinningHands(
            AppHost.player(PLAYER_ONE, "hearts2 hearts5 hearts9 heartsj heartsk", "spades2 hearts5 clubs9 diamondsj spadesk"),
            AppHost.player(PLAYER_TWO, "spades6 hearts9 clubs7 diamonds10 spades8", "spades3 hearts3 clubs9 diamondsj spadesk"));
        assertEquals(Arrays.asList(PLAYER_ONE, PLAYER_TWO), winners);
    }

    @Test
    public void fullHousesAreComparedByTheirThreeOfAKind() {
        // Fives full of kings loses to sixes full of twos: the three of a kind decides, even
        // though the kings outrank the twos.
        assertEquals(PLAYER_TWO, winner("spadesk heartsk clubs5 hearts5 diamonds5", "spades2 hearts2 clubs6 hearts6 diamonds6"));
        assertEquals(PLAYER_ONE, winner("clubs6 hearts6 diamonds6 spades2 hearts2", "clubs5 hearts5 diamonds5 spadesk heartsk"));
    }

    @Test
    public void aceLowStraightLosesToSixHigh() {
        // The ace-low straight ranks below 2 to 6, so the ace counts low here.
        assertEquals(PLAYER_TWO, winner("spadesa hearts2 clubs3 diamonds4 spades5", "spades2 hearts3 clubs4 diamonds5 spades6"));
    }

    @Test
    public void equalTwoPairsAreDecidedByTheKicker() {
        // Jacks and fives tie, so the fifth card decides and nine beats eight; in the next line
        // sixes beat fives before any kicker counts, even against an ace.
        assertEquals(PLAYER_ONE, winner("spadesj heartsj clubs5 hearts5 diamonds9", "clubsj diamondsj spades5 diamonds5 spades8"));
        assertEquals(PLAYER_TWO, winner("spadesj heartsj clubs5 hearts5 diamondsa", "clubsj diamondsj spades6 diamonds6 spades2"));
    }

    @Test
    public void theGameGoesToWhoeverWinsMoreHands() {
        // Three hands out of five win the game, whatever order they were won in.
        assertEquals(PLAYER_ONE, calculator.GetWinner(new ArrayList<>(Arrays.asList(PLAYER_TWO, PLAYER_ONE, PLAYER_ONE, PLAYER_TWO, PLAYER_ONE))));
        assertEquals(PLAYER_TWO, calculator.GetWinner(new ArrayList<>(Arrays.asList(PLAYER_ONE, PLAYER_TWO, PLAYER_ONE, PLAYER_TWO, PLAYER_TWO))));
    }
}
