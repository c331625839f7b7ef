/*
 * Click handler that plays a short menu sound when sound effects are on and then makes the
 * achievement panel the visible fragment in the right_slot container. Each click looks up
 * fragments by tag in the activity's support fragment manager. The ACHIEVE fragment is shown if it
 * already exists, or created and added under that tag if not. Any SOLO, HELP or STATS fragment is
 * then hidden. Because panels are found again only by tag, these tag strings must match the ones
 * the other panel listeners use.
 */
package com.misario.www.fivehandpoker.Activity.EventListener;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.misario.www.fivehandpoker.Activity.ApplicationSettings;
import com.misario.www.fivehandpoker.Activity.Shared.AchievementFragment;
import com.misario.www.fivehandpoker.R;

/**
 * The AchievementButtonListener class
 */

public class AchievementButtonListener implements View.OnClickListener {

    private FragmentActivity activity;

    /**
     * Obtained once in the constructor, but the sound flag is read again on every click, so a
     * change made in settings takes effect on the next click.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Holds only the player from the most recent click; earlier players release themselves when
     * their sound completes.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Class constructor
     * @param activity
     */
    public AchievementButtonListener(FragmentActivity activity) {
        this.activity = activity;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Handles the button click
     * @param v View
     */
    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The default of true means the sound plays until the user has saved the setting as off.
        Boolean isEnableSoundEffects = sharedPreferences.getBoolean(ApplicationSettings.ENABLE_SOUND_EFFECTS, true);

        if (isEnableSoundEffects) {
            // A fresh player is created on every click and replaces the field.
            mediaPlayer = MediaPlayer.create(activity, R.raw.menu_select);

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Stopping and releasing here frees the native player as soon as the one-shot
                    // sound ends, so repeated clicks do not keep finished players alive.
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            });

            mediaPlayer.start();
        }

        // Showing the existing fragment instead of adding another keeps a single ACHIEVE panel,
        // with its state, across clicks.
        if (fragmentManager.findFragmentByTag("ACHIEVE") != null) {
            fragmentManager
                .beginTransaction()
                .show(fragmentManager.findFragmentByTag("ACHIEVE"))
                .commit();
        } else {
            fragmentManager
                .beginTransaction()
                .add(R.id.right_slot, new AchievementFragment(), "ACHIEVE")
                .commit();
        }

        // The other panels share right_slot, so hiding them leaves the achievement panel as the
        // visible one; each hide is its own committed transaction.
        if (fragmentManager.findFragmentByTag("SOLO") != null) {
            fragmentManager
                .beginTransaction()
                .hide(fragmentManager.findFragmentByTag("SOLO"))
                .commit();
        }

        if (fragmentManager.findFragmentByTag("HELP") != null) {
            fragmentManager
                .beginTransaction()
                .hide(fragmentManager.findFragmentByTag("HELP"))
                .commit();
        }

        if (fragmentManager.findFragmentByTag("STATS") != null) {
            fragmentManager
                .beginTransaction()
                .hide(fragmentManager.findFragmentByTag("STATS"))
                .commit();
        }
    }
}
