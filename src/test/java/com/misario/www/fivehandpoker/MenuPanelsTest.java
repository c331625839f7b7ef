/*
 * Checks the side panels behind the menu buttons: each button shows its fragment in right_slot and
 * hides the rest, help tells how to play, statistics show counts with a share per hand rank, and
 * achievements show earned ones active. Panels are reopened after shared preferences change, which
 * checks that they read stored values again each time they are shown.
 */
package com.misario.www.fivehandpoker;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misario.www.fivehandpoker.Activity.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MenuPanelsTest {
    /**
     * Paired by position with TAGS: each button's fragment is found by the tag at the same index.
     */
    private static final String[] BUTTONS = {"helpButton", "statisticsButton", "achievementButton", "homeButton"};
    private static final String[] TAGS = {"HELP", "STATS", "ACHIEVE", "SOLO"};

    private static String text(MainActivity activity, String name) {
        return ((TextView) AppHost.view(activity, name)).getText().toString();
    }

    @Test
    public void eachButtonShowsItsPanelAndHidesTheOthersWhileTheGameKeepsItsCards() {
        MainActivity activity = AppHost.start();
        // A card is placed on hand 3 first so the game can be checked to keep it through all the
        // panel switching.
        AppHost.drop(activity, 3);
        String placed = AppHost.slot(activity, 1, 3, 2);
        ViewGroup rightSlot = (ViewGroup) AppHost.view(activity, "right_slot");

        // The first round creates the panels as their buttons are clicked; the second shows
        // fragments already added.
        for (int round = 0; round < 2; round++) {
            for (int shown = 0; shown < BUTTONS.length; shown++) {
                AppHost.click(activity, BUTTONS[shown]);
                for (int panel = 0; panel < TAGS.length; panel++) {
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAGS[panel]);
                    if (fragment == null && round == 0 && panel > shown) {
                        continue; // not opened yet
                    }
                    // Every panel has right_slot as its parent, so switching shows and hides views
                    // instead of replacing them.
                    assertSame(rightSlot, fragment.getView().getParent());
                    // Only the clicked button's panel may be visible; the message names the button
                    // and tag to point at a failure.
                    assertEquals(BUTTONS[shown] + " " + TAGS[panel], panel == shown, fragment.getView().isShown());
                }
            }
        }
        // Four children after eight clicks means a reopened panel is shown again, not added a
        // second time.
        assertEquals("each panel added once", 4, rightSlot.getChildCount());
        assertEquals(placed, AppHost.slot(activity, 1, 3, 2));
    }

    @Test
    public void helpTellsHowToPlay() {
        MainActivity activity = AppHost.start();
        AppHost.click(activity, "helpButton");
        ArrayList<View> found = new ArrayList<>();
        // Searches only the help fragment's own views for the text, and needs exactly one visible
        // match.
        activity.getSupportFragmentManager().findFragmentByTag("HELP").getView()
            .findViewsWithText(found, "one of your hands with the fewest cards", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertTrue(found.get(0).isShown());
    }

    @Test
    public void statisticsShowCountsWithTheirShareAndAreReadAgainWhenShown() {
        MainActivity activity = AppHost.start();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        AppHost.click(activity, "statisticsButton");
        // With nothing stored, each rank shows 0 (0%).
        assertEquals("0 (0%)", text(activity, "highCardCount"));
        assertEquals("0 (0%)", text(activity, "royalFlushCount"));

        // commit writes at once, so the next showing of the panel sees these values.
        preferences.edit().putInt("SoloWinCount", 2).putInt("SoloGameCount", 5)
            .putInt("HighCardCount", 1).putInt("OnePairCount", 2).commit();
        AppHost.click(activity, "homeButton");
        AppHost.click(activity, "statisticsButton");

        assertEquals("2", text(activity, "soloWinCount"));
        assertEquals("5", text(activity, "soloGameCount"));
        // The share is of the ranked hands counted, not of games: 1 of 3 is 33%, and 2 of 3 rounds
        // to 67%.
        assertEquals("1 (33%)", text(activity, "highCardCount"));
        assertEquals("2 (67%)", text(activity, "onePairCount"));
        assertEquals("0 (0%)", text(activity, "flushCount"));
    }

    @Test
    public void achievementsShowEarnedOnesActiveIncludingThoseEarnedWhileHidden() {
        MainActivity activity = AppHost.start();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The First Timer flag is stored before the panel first opens, so it must be active on
        // first display.
        preferences.edit().putBoolean(activity.getString(R.string.first_timer_application_data_key), true).commit();
        AppHost.click(activity, "achievementButton");
        assertEquals("achievement_first_timer_active", AppHost.image(AppHost.view(activity, "first_timer")));
        assertEquals("achievement_veteran_inactive", AppHost.image(AppHost.view(activity, "veteran")));

        AppHost.click(activity, "homeButton");
        // Veteran is earned while the panel is hidden; reopening must show it active, so the panel
        // rereads the flags each time it is shown.
        preferences.edit().putBoolean(activity.getString(R.string.veteran_application_data_key), true).commit();
        AppHost.click(activity, "achievementButton");
        assertEquals("achievement_veteran_active", AppHost.image(AppHost.view(activity, "veteran")));
        assertEquals("achievement_trifecta_inactive", AppHost.image(AppHost.view(activity, "trifecta")));
    }
}
