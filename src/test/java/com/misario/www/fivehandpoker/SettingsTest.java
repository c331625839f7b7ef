/*
 * Checks that settings reach the game: the settings button starts SettingsActivity, values changed
 * there are applied when MainActivity comes back, sound effects can be silenced, and the options
 * menu item is handled without opening anything. MainActivity is paused and stopped while settings
 * are open and then restarted through AppHost.controller, the lifecycle a real switch between
 * activities goes through.
 */
package com.misario.www.fivehandpoker;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;
import android.view.Menu;

import com.misario.www.fivehandpoker.Activity.Main.MainActivity;
import com.misario.www.fivehandpoker.Activity.Settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Opens the settings screen from the menu button, as the user does. */
    private static PreferenceScreen openSettings(MainActivity activity) {
        // Under Robolectric the click only records the intent, so the settings screen is built
        // from that intent below.
        AppHost.click(activity, "settingsButton");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the main activity stands for it being covered by the settings
        // screen, and lets comeBack restart it.
        AppHost.controller.pause().stop();
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get().getPreferenceScreen();
    }

    private static void comeBack() {
        // Restart, start, resume: the calls the platform makes when the settings screen is closed.
        AppHost.controller.restart().start().resume();
    }

    @Test
    public void settingsAreShownAndAppliedOnComingBack() {
        MainActivity activity = AppHost.start();
        PreferenceScreen settings = openSettings(activity);
        // Four preferences: background, card back, music and sound effects.
        assertEquals(4, settings.getPreferenceCount());
        ((ListPreference) settings.findPreference("Background")).setValue("3");
        ((ListPreference) settings.findPreference("CardBack")).setValue("4");
        ((CheckBoxPreference) settings.findPreference("EnableMusic")).setChecked(false);
        comeBack();

        // Background value 3 gives the underwater picture, and card back value 4 gives the
        // engineer back.
        assertEquals(R.drawable.underwaterbackground,
            shadowOf(AppHost.view(activity, "right_slot").getBackground()).getCreatedFromResId());
        assertEquals("cardback_engineer", AppHost.image(AppHost.view(activity, "deck")));
        // With music off, no lounge player is left started.
        assertEquals(0, AppHost.playing(R.raw.bensound_thelounge));

        settings = openSettings(activity);
        ((ListPreference) settings.findPreference("Background")).setValue("2");
        ((CheckBoxPreference) settings.findPreference("EnableMusic")).setChecked(true);
        comeBack();
        // Background value 2 gives the seashell picture.
        assertEquals(R.drawable.seashellbackground,
            shadowOf(AppHost.view(activity, "right_slot").getBackground()).getCreatedFromResId());
        // Turning music on again leaves one lounge player started, not two.
        assertEquals(1, AppHost.playing(R.raw.bensound_thelounge));
    }

    @Test
    public void soundEffectsOffSilencesMenuShuffleAndPutDown() {
        MainActivity activity = AppHost.start();
        // Launch plays the shuffle once, the help button the menu sound once, and the drop the
        // put-down sound once.
        assertEquals(1, AppHost.played(R.raw.card_shuffle));
        AppHost.click(activity, "helpButton");
        assertEquals(1, AppHost.played(R.raw.menu_select));
        AppHost.click(activity, "homeButton");
        assertTrue(AppHost.drop(activity, 1));
        assertEquals(1, AppHost.played(R.raw.card_putdown));

        ((CheckBoxPreference) openSettings(activity).findPreference("EnableSoundEffects")).setChecked(false);
        comeBack();
        // Taken after coming back, so only sounds from here on are compared.
        int menuSounds = AppHost.played(R.raw.menu_select);
        AppHost.click(activity, "statisticsButton");
        AppHost.click(activity, "achievementButton");
        AppHost.click(activity, "homeButton");
        AppHost.playToEnd(activity);
        AppHost.click(activity, "rematch");

        // Clicks, a whole game and a rematch have run, yet none of the three counts moved, so no
        // effect played.
        assertEquals(menuSounds, AppHost.played(R.raw.menu_select));
        assertEquals(1, AppHost.played(R.raw.card_putdown));
        assertEquals(1, AppHost.played(R.raw.card_shuffle));
    }

    @Test
    public void optionsMenuSettingsItemIsHandledAndOpensNothing() {
        MainActivity activity = AppHost.start();
        Menu menu = new RoboMenu(activity);
        // The menu inflates with a settings item; clicking it is reported handled yet starts no
        // activity.
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.action_settings));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
