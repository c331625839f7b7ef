/*
 * Starts MainActivity and checks what a fresh launch shows: the five menu buttons, a dealt game
 * with one card in each of both players' five hands plus a drawn card, and the default background,
 * card back and music.
 */
package com.misario.www.fivehandpoker;

import com.misario.www.fivehandpoker.Activity.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void startShowsMenuAndDealtGame() {
        MainActivity activity = AppHost.start();

        for (String button : new String[] {"homeButton", "helpButton", "settingsButton", "statisticsButton", "achievementButton"}) {
            assertTrue(button, AppHost.view(activity, button).isShown());
        }

        // Collects every face shown; a set of 11 proves the ten dealt cards and the drawn one are
        // all different.
        Set<String> cards = new HashSet<>();
        for (int player = 1; player <= 2; player++) {
            for (int hand = 1; hand <= 5; hand++) {
                String face = AppHost.slot(activity, player, hand, 1);
                assertNotNull(face);
                assertTrue(face, face.matches(AppHost.CARD_FACE));
                // The second slot must be empty, so each hand starts with exactly one card.
                assertEquals(null, AppHost.slot(activity, player, hand, 2));
                cards.add(face);
            }
        }
        String drawn = AppHost.drawnCard(activity);
        assertTrue(drawn, drawn.matches(AppHost.CARD_FACE));
        cards.add(drawn);
        assertEquals("eleven different cards", 11, cards.size());

        // The default settings: classic back, jungle background, music on
        assertEquals("cardback", AppHost.image(AppHost.view(activity, "deck")));
        // Checked on the right_slot panel, whose background resource the settings choose.
        assertEquals(R.drawable.junglebackground,
            shadowOf(AppHost.view(activity, "right_slot").getBackground()).getCreatedFromResId());
        // Exactly one lounge music player is in the STARTED state.
        assertEquals(1, AppHost.playing(R.raw.bensound_thelounge));
    }
}
