/*
 * Click handler that plays a menu sound when sound effects are on and then displays the statistics
 * panel in the right_slot container. The STATS fragment is found by tag and shown, or created as a
 * new StatisticsFragment and added under that tag on first use. The SOLO, HELP and ACHIEVE
 * fragments are then hidden if present, so only statistics stay visible. Panels live side by side
 * in one container and are switched by show and hide, so each listener must hide every other tag
 * for the switch to hold.
 */
package com.misario.www.fivehandpoker.Activity.EventListener;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.misario.www.fivehandpoker.Activity.ApplicationSettings;
import com.misario.www.fivehandpoker.Activity.Shared.StatisticsFragment;
import com.misario.www.fivehandpoker.R;

/**
 * The StatisticsButtonListener class
 */

public class StatisticsButtonListener implements View.OnClickListener {

    private FragmentActivity activity;

    private SharedPreferences sharedPreferences;

    private MediaPlayer mediaPlayer;

    /**
     * Class constructor
     * @param activity
     */
    public StatisticsButtonListener(FragmentActivity activity) {
        this.activity = activity;
        // Preferences are cached here; the sound flag is read again on every click.
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Handles the button click
     * @param v View
     */
    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        // True by default, so a missing setting still plays the sound.
        Boolean isEnableSoundEffects = sharedPreferences.getBoolean(ApplicationSettings.ENABLE_SOUND_EFFECTS, true);

        if (isEnableSoundEffects) {
            mediaPlayer = MediaPlayer.create(activity, R.raw.menu_select);

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.stop();
                    // Stops and releases the one-shot player when its sound ends, freeing it
                    // before the next click creates another.
                    mediaPlayer.release();
                }
            });

            mediaPlayer.start();
        }

        // Showing an existing fragment keeps one STATS panel instead of stacking a new one on each
        // click.
        if (fragmentManager.findFragmentByTag("STATS") != null) {
            fragmentManager
                .beginTransaction()
                .show(fragmentManager.findFragmentByTag("STATS"))
                .commit();
        } else {
            fragmentManager
                .beginTransaction()
                .add(R.id.right_slot, new StatisticsFragment(), "STATS")
                .commit();
        }

        // Hiding keeps the solo fragment alive, so an ongoing game is not lost while statistics
        // are open.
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

        if (fragmentManager.findFragmentByTag("ACHIEVE") != null) {
            fragmentManager
                .beginTransaction()
                .hide(fragmentManager.findFragmentByTag("ACHIEVE"))
                .commit();
        }
    }

}
