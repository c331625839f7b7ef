/*
 * Click handler that plays a menu sound when sound effects are on and then displays the help panel
 * in the right_slot container. The HELP fragment is shown if the fragment manager already holds
 * one under that tag; otherwise a new HelpFragment is added with it. SOLO, STATS and ACHIEVE
 * fragments are hidden afterwards when present, leaving help as the only visible panel. All four
 * tags are matched literally across the panel listeners, so renaming one means renaming it in
 * every listener.
 */
package com.misario.www.fivehandpoker.Activity.EventListener;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.misario.www.fivehandpoker.Activity.ApplicationSettings;
import com.misario.www.fivehandpoker.Activity.Shared.HelpFragment;
import com.misario.www.fivehandpoker.R;

/**
 * The HelpButtonListener class
 */

public class HelpButtonListener implements View.OnClickListener {

    private FragmentActivity activity;

    private SharedPreferences sharedPreferences;

    private MediaPlayer mediaPlayer;

    /**
     * Class constructor
     * @param activity
     */
    public HelpButtonListener(FragmentActivity activity) {
        this.activity = activity;
        // Fetched once, but the sound setting is checked fresh on each click.
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Handles the button click
     * @param v View
     */
    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Absent setting defaults to true, so sounds play unless turned off.
        Boolean isEnableSoundEffects = sharedPreferences.getBoolean(ApplicationSettings.ENABLE_SOUND_EFFECTS, true);

        if (isEnableSoundEffects) {
            mediaPlayer = MediaPlayer.create(activity, R.raw.menu_select);

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
               @Override
               public void onCompletion(MediaPlayer mediaPlayer) {
                  // Frees the player right after its single playback; a new one is made for the
                  // next click.
                  mediaPlayer.stop();
                  mediaPlayer.release();
               }
            });

            mediaPlayer.start();
        }

        // An existing HELP fragment is reused, so only the first click creates it.
        if (fragmentManager.findFragmentByTag("HELP") != null) {
            fragmentManager
                .beginTransaction()
                .show(fragmentManager.findFragmentByTag("HELP"))
                .commit();
        } else {
            fragmentManager
                .beginTransaction()
                .add(R.id.right_slot, new HelpFragment(), "HELP")
                .commit();
        }

        // Hidden, not removed, so the solo fragment and any game it holds survive while help is
        // open.
        if (fragmentManager.findFragmentByTag("SOLO") != null) {
            fragmentManager
                    .beginTransaction()
                    .hide(fragmentManager.findFragmentByTag("SOLO"))
                    .commit();
        }

        if (fragmentManager.findFragmentByTag("STATS") != null) {
            fragmentManager
                .beginTransaction()
                .hide(fragmentManager.findFragmentByTag("STATS"))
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
