/*
 * Drives EasyAI.MakeMove against a SinglePlayerCoordinator whose IsMoveValid is overridden to
 * accept only the hand indexes listed in allowed, so the test decides which hands are legal. The
 * computer's five hands hold fixed cards, and each drawn card checks which hand the AI picks.
 */
package com.misario.www.fivehandpoker.Game.AI;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.misario.www.fivehandpoker.AppHost;
import com.misario.www.fivehandpoker.Activity.Main.MainActivity;
import com.misario.www.fivehandpoker.Card.Player;
import com.misario.www.fivehandpoker.Card.PlayerNumber;
import com.misario.www.fivehandpoker.Game.Coordinator.SinglePlayerCoordinator;
import com.misario.www.fivehandpoker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EasyAITest {
    /**
     * Hand indexes written as digits; IsMoveValid tests one index with contains, so changing this
     * string between moves changes the legal hands.
     */
    private String allowed = "01234";

    @Test
    public void sameRankFirstThenAHandAllOfTheSuitOnlyOnAllowedHands() {
        MainActivity activity = AppHost.start();
        // The coordinator needs the solo layout's player view, dealer view and board, inflated
        // here without being attached.
        ViewGroup board = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.fragment_solo, null);
        SinglePlayerCoordinator coordinator = new SinglePlayerCoordinator(activity,
                (ViewGroup) board.findViewById(R.id.PlayerView), (ViewGroup) board.findViewById(R.id.Dealer), board) {
            @Override
            public boolean IsMoveValid(int handIndex) {
                return allowed.contains(Integer.toString(handIndex));
            }
        };
        Player computer = AppHost.player(PlayerNumber.PLAYER_TWO, "diamonds2 clubs3", "hearts9", "spadesk", "diamonds7", "clubs5");
        EasyAI ai = new EasyAI(coordinator);

        // Clubs nine matches hearts nine in hand 1 by rank, and that wins over clubs five in hand
        // 4, which matches only by suit.
        assertEquals(1, ai.MakeMove(null, computer, AppHost.card("clubs9")));
        // No hand holds a queen; hand 3 is the one whose cards are all diamonds, since hand 0
        // mixes a diamond with a club.
        assertEquals(3, ai.MakeMove(null, computer, AppHost.card("diamondsq")));
        allowed = "0234";
        // With hand 1 barred, clubs nine falls back to the suit: hand 4 is all clubs.
        assertEquals(4, ai.MakeMove(null, computer, AppHost.card("clubs9")));
        // No hand matches among those allowed: any allowed hand, never another
        allowed = "03";
        // Twenty repetitions, and each chosen index must be 0 or 3.
        for (int move = 0; move < 20; move++) {
            assertTrue(allowed.contains(Integer.toString(ai.MakeMove(null, computer, AppHost.card("spadesq")))));
        }
    }
}
