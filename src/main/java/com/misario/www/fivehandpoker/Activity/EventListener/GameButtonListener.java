/*
 * Click handler that plays a menu sound when sound effects are on and then brings the solo game
 * panel to the front of the right_slot container. A SOLO fragment is looked up by tag and shown if
 * present; otherwise a new SoloFragment is added under that tag, so later clicks reuse it. The
 * STATS, HELP and ACHIEVE fragments are then hidden if they exist. The tags are the shared
 * contract with the other panel listeners, which show and hide the same fragments by the same
 * names.
 */
package com.misario.www.fivehandpoker.Activity.EventListener;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.misario.www.fivehandpoker.Activity.ApplicationSettings;
import com.misario.www.fivehandpoker.Activity.Game.SoloFragment;
import com.misario.www.fivehandpoker.R;

/**
 * The GameButtonListener class
 */

public class GameButtonListener implements View.OnClickListener {

    private FragmentActivity activity;

    private SharedPreferences sharedPreferences;

    private MediaPlayer mediaPlayer;

    /**
     * Class constructor
     * @param activity
     */
    public GameButtonListener(FragmentActivity activity) {
        this.activity = activity;
        // The preferences object is cached, while the flag itself is re-read on each click.
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Handles the button click
     * @param v View
     */
    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Missing key counts as enabled, so a fresh install plays the sound.
        Boolean isEnableSoundEffects = sharedPreferences.getBoolean(ApplicationSettings.ENABLE_SOUND_EFFECTS, true);

        if (isEnableSoundEffects) {
            mediaPlayer = MediaPlayer.create(activity, R.raw.menu_select);

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Once playback ends, the player stops and its resources are released; this
                    // listener is the only place the per-click player is cleaned up.
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            });

            mediaPlayer.start();
        }

        // Reusing an existing SOLO fragment keeps a game in progress alive when the user switches
        // panels and comes back.
        if (fragmentManager.findFragmentByTag("SOLO") != null) {
            fragmentManager
                .beginTransaction()
                .show(fragmentManager.findFragmentByTag("SOLO"))
                .commit();
        } else {
            fragmentManager
                .beginTransaction()
                .add(R.id.right_slot, new SoloFragment(), "SOLO")
                .commit();
        }

        // Hiding rather than removing keeps the other panels and their state, so the next click on
        // their buttons only has to show them.
        if (fragmentManager.findFragmentByTag("STATS") != null) {
            fragmentManager
                .beginTransaction()
                .hide(fragmentManager.findFragmentByTag("STATS"))
                .commit();
        }

        if (fragmentManager.findFragmentByTag("HELP") != null) {
            fragmentManager
                .beginTransaction()
                .hide(fragmentManager.findFragmentByTag("HELP"))
                .commit();
        }

        if (fragmentManager.findFragmentByTag("ACHIEVE") != null) {
            fragmentManager
                .beginTransaction()
                .hide(fragmentManager.findFragmentByTag("ACHIEVE"))
                .commit();
        }
    }

}
