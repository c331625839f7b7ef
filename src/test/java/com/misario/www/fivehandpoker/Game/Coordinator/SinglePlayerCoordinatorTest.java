/*
 * Checks that SinglePlayerCoordinator.IsMoveValid allows only the hands holding the fewest cards,
 * starting a fresh game and dealing to chosen hands one at a time.
 */
package com.misario.www.fivehandpoker.Game.Coordinator;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.misario.www.fivehandpoker.AppHost;
import com.misario.www.fivehandpoker.Activity.Main.MainActivity;
import com.misario.www.fivehandpoker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SinglePlayerCoordinatorTest {

    /**
     * Joins the indexes 0 to 4 that IsMoveValid accepts, so "0134" means every hand but 2 is
     * allowed.
     */
    private static String allowed(SinglePlayerCoordinator coordinator) {
        String hands = "";
        for (int hand = 0; hand < 5; hand++) {
            hands += coordinator.IsMoveValid(hand) ? hand : "";
        }
        return hands;
    }

    @Test
    public void onlyTheHandsWithTheFewestCardsAreAllowed() {
        MainActivity activity = AppHost.start();
        ViewGroup board = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.fragment_solo, null);
        SinglePlayerCoordinator coordinator = new SinglePlayerCoordinator(activity,
            (ViewGroup) board.findViewById(R.id.PlayerView), (ViewGroup) board.findViewById(R.id.Dealer), board);
        // InitializeGame leaves all hands level, so every index is allowed.
        coordinator.InitializeGame();
        assertEquals("01234", allowed(coordinator));

        // Hand 2 now holds one card more than the rest and stays barred until they catch up.
        coordinator.DealCard(2);
        assertEquals("0134", allowed(coordinator));
        coordinator.DealCard(0);
        assertEquals("134", allowed(coordinator));
        coordinator.DealCard(1);
        coordinator.DealCard(3);
        assertEquals("4", allowed(coordinator));
        // Once hand 4 catches up, all five are level again and every hand reopens.
        coordinator.DealCard(4);
        assertEquals("01234", allowed(coordinator));
    }
}
