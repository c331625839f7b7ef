/*
 * Plays a solo game through the screen as a user would and checks its rules and results. A hand
 * holding more cards refuses the drawn card, and each accepted drop is answered by a computer move
 * that keeps its hands level. At the end all 51 cards are different, the winner marks match
 * WinCalculator, and statistics and achievements are stored. A second test checks that rematch
 * clears the board and that the next game also ends with every hand full.
 */
package com.misario.www.fivehandpoker;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.misario.www.fivehandpoker.Activity.Main.MainActivity;
import com.misario.www.fivehandpoker.Activity.StatisticSettings;
import com.misario.www.fivehandpoker.Card.HandRank;
import com.misario.www.fivehandpoker.Card.Player;
import com.misario.www.fivehandpoker.Card.PlayerNumber;
import com.misario.www.fivehandpoker.Game.Service.WinCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SoloGameTest {
    /**
     * Ordered like HandRank, so a rank's ordinal indexes its statistic key.
     */
    private static final String[] RANK_KEYS = {
        StatisticSettings.HIGH_CARD_COUNT, StatisticSettings.ONE_PAIR_COUNT, StatisticSettings.TWO_PAIR_COUNT,
        StatisticSettings.THREE_OF_A_KIND_COUNT, StatisticSettings.STRAIGHT_COUNT, StatisticSettings.FLUSH_COUNT,
        StatisticSettings.FULL_HOUSE_COUNT, StatisticSettings.FOUR_OF_A_KIND_COUNT,
        StatisticSettings.STRAIGHT_FLUSH_COUNT, StatisticSettings.ROYAL_FLUSH_COUNT};

    @Test
    public void gameIsPlayedToItsEnd() {
        MainActivity activity = AppHost.start();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        // A drop on hand 1 puts the drawn card in its second slot, after the card dealt at the
        // start.
        String first = AppHost.drawnCard(activity);
        assertTrue(AppHost.drop(activity, 1));
        assertEquals(first, AppHost.slot(activity, 1, 1, 2));
        // Hand 1 now holds more cards than the others: it refuses the next card and nothing changes
        String refused = AppHost.drawnCard(activity);
        assertFalse(AppHost.drop(activity, 1));
        assertEquals(refused, AppHost.drawnCard(activity));
        assertNull(AppHost.slot(activity, 1, 1, 3));

        // Nineteen more drops make twenty in all, filling the player's 25 slots on top of the five
        // dealt cards.
        for (int placed = 1; placed < 20; placed++) {
            // Picks the hand with the fewest cards, the lowest number on a tie, so the drop is a
            // legal move.
            int hand = 1;
            for (int other = 2; other <= 5; other++) {
                if (AppHost.cardCount(activity, 1, other) < AppHost.cardCount(activity, 1, hand)) hand = other;
            }
            int count = AppHost.cardCount(activity, 1, hand);
            String drawn = AppHost.drawnCard(activity);
            int putDowns = AppHost.played(R.raw.card_putdown);

            assertTrue(AppHost.drop(activity, hand));
            // The card lands in the next free slot, count + 1, and a new card is drawn in its
            // place.
            assertEquals(drawn, AppHost.slot(activity, 1, hand, count + 1));
            assertNotEquals(drawn, AppHost.drawnCard(activity));
            assertEquals(putDowns + 1, AppHost.played(R.raw.card_putdown));
            // The computer has placed its card too, on one of its hands with the fewest cards
            int computerCards = 0, fewest = 5, most = 0;
            for (int other = 1; other <= 5; other++) {
                int cards = AppHost.cardCount(activity, 2, other);
                computerCards += cards;
                fewest = Math.min(fewest, cards);
                most = Math.max(most, cards);
            }
            // Five dealt, one placed after the first drop and one per turn of this loop: after the
            // first turn that is 5 + 1 + 1 = 7 = placed + 6.
            assertEquals(placed + 6, computerCards);
            // A gap of at most one card is all the fewest-cards rule allows between turns.
            assertTrue(most - fewest <= 1);
        }

        // The end: 50 cards on the board and one in the dealer's spot, all different
        Player you = new Player(PlayerNumber.PLAYER_ONE);
        Player computer = new Player(PlayerNumber.PLAYER_TWO);
        // Starts with the card left in the dealer's spot, so 51 different faces can be counted.
        Set<String> shown = new HashSet<>(Collections.singleton(AppHost.drawnCard(activity)));
        for (int hand = 0; hand < 5; hand++) {
            for (int card = 1; card <= 5; card++) {
                String yours = AppHost.slot(activity, 1, hand + 1, card);
                String theirs = AppHost.slot(activity, 2, hand + 1, card);
                // Player.AddCard numbers hands from 0, while the view names count from 1.
                you.AddCard(AppHost.card(yours), hand);
                computer.AddCard(AppHost.card(theirs), hand);
                shown.add(yours);
                shown.add(theirs);
            }
        }
        assertEquals(51, shown.size());

        WinCalculator rules = new WinCalculator();
        // The expected winners are worked out with WinCalculator and then compared with the marks
        // on screen.
        ArrayList<PlayerNumber> winners = rules.GetWinningHands(you, computer);
        assertEquals(5, winners.size());
        for (int hand = 0; hand < 5; hand++) {
            boolean youWon = winners.get(hand) == PlayerNumber.PLAYER_ONE;
            // Exactly one mark of each pair shows, on the side whose hand won.
            assertEquals(youWon, AppHost.view(activity, "Player1Hand" + (hand + 1) + "Winner").isShown());
            assertEquals(!youWon, AppHost.view(activity, "Player2Hand" + (hand + 1) + "Winner").isShown());
        }

        boolean youWon = rules.GetWinner(winners) == PlayerNumber.PLAYER_ONE;
        // The finished game is counted once, and the win only if the player won more hands.
        assertEquals(1, preferences.getInt(StatisticSettings.SOLO_PLAYER_GAME_COUNT, 0));
        assertEquals(youWon ? 1 : 0, preferences.getInt(StatisticSettings.SOLO_PLAYER_WIN_COUNT, 0));
        int[] ranks = new int[RANK_KEYS.length];
        for (int hand = 0; hand < 5; hand++) {
            // Tallies only the player's own hand ranks; the stored counts must match them rank by
            // rank.
            ranks[you.GetHandRank(hand).ordinal()]++;
        }
        for (HandRank rank : HandRank.values()) {
            assertEquals(rank.name(), ranks[rank.ordinal()], preferences.getInt(RANK_KEYS[rank.ordinal()], 0));
        }

        // First Timer is earned and stored; the banner shows the last achievement earned
        assertTrue(preferences.getBoolean(activity.getString(R.string.first_timer_application_data_key), false));
        // Expected banner by priority: a straight flush first, then two full houses, then all five
        // hands won, else First Timer; the nesting decides which shows when several are earned.
        int lastEarned = ranks[HandRank.STRAIGHTFLUSH.ordinal()] > 0 ? R.string.straight_luck_name
            : ranks[HandRank.FULLHOUSE.ordinal()] >= 2 ? R.string.friendly_neighbors_name
            : !winners.contains(PlayerNumber.PLAYER_TWO) ? R.string.flawless_victory_name
            : R.string.first_timer_name;
        View banner = AppHost.view(activity, "achievement_unlocked");
        // An animation set on the banner shows it was started.
        assertNotNull(banner.getAnimation());
        assertEquals(activity.getString(lastEarned), ((TextView) AppHost.view(activity, "achievement_unlocked_name")).getText().toString());
        assertNotNull(AppHost.image(AppHost.view(activity, "achievement_unlocked_icon")));

        assertTrue(AppHost.view(activity, "rematch").isShown());
        assertTrue(AppHost.view(activity, "rematch_text").isShown());
    }

    @Test
    public void rematchClearsTheBoardAndDealsAWholeDeckAgain() {
        MainActivity activity = AppHost.start();
        AppHost.playToEnd(activity);

        AppHost.view(activity, "rematch").performClick();

        assertFalse(AppHost.view(activity, "rematch").isShown());
        assertFalse(AppHost.view(activity, "rematch_text").isShown());
        // Counts both players' cards after the rematch.
        int cards = 0;
        for (int player = 1; player <= 2; player++) {
            for (int hand = 1; hand <= 5; hand++) {
                assertFalse(AppHost.view(activity, "Player" + player + "Hand" + hand + "Winner").isShown());
                // Each hand has a freshly dealt card and none has a third, so the old game's cards
                // are gone.
                assertNotNull(AppHost.slot(activity, player, hand, 1));
                assertNull(AppHost.slot(activity, player, hand, 3));
                cards += AppHost.cardCount(activity, player, hand);
            }
        }
        // The computer's turn follows the last turn of the game before, so it may have placed a card
        assertTrue(cards == 10 || cards == 11);

        AppHost.playToEnd(activity);
        assertTrue(AppHost.view(activity, "rematch").isShown());
        int marks = 0;
        for (int player = 1; player <= 2; player++) {
            for (int hand = 1; hand <= 5; hand++) {
                // Every hand of both players is full at the end, so the refilled deck lasted a
                // whole second game.
                assertEquals(5, AppHost.cardCount(activity, player, hand));
                marks += AppHost.view(activity, "Player" + player + "Hand" + hand + "Winner").isShown() ? 1 : 0;
            }
        }
        // Five marks, one for each pair of hands, whichever side won it.
        assertEquals(5, marks);
        // Two games counted: the first and the rematch.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt(StatisticSettings.SOLO_PLAYER_GAME_COUNT, 0));
    }
}
