/*
 * Click handler that plays a menu sound when sound effects are on and then opens the settings
 * screen. Unlike the panel buttons it switches no fragments; it launches SettingsActivity with an
 * explicit Intent from the stored activity.
 */
package com.misario.www.fivehandpoker.Activity.EventListener;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;

import com.misario.www.fivehandpoker.Activity.ApplicationSettings;
import com.misario.www.fivehandpoker.Activity.Settings.SettingsActivity;
import com.misario.www.fivehandpoker.R;

/**
 * The SettingsButtonListener class
 */

public class SettingsButtonListener implements View.OnClickListener {

    private Activity activity;

    private SharedPreferences sharedPreferences;

    private MediaPlayer mediaPlayer;

    /**
     * Class constructor
     * @param activity
     */
    public SettingsButtonListener(Activity activity) {
        this.activity = activity;
        // Cached preferences; the sound flag is read at click time, so it reflects the latest
        // saved setting.
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Handles the button click
     * @param v View
     */
    @Override
    public void onClick(View v) {
        // Defaults to true when the setting has never been written.
        Boolean isEnableSoundEffects = sharedPreferences.getBoolean(ApplicationSettings.ENABLE_SOUND_EFFECTS, true);

        if (isEnableSoundEffects) {
            mediaPlayer = MediaPlayer.create(activity, R.raw.menu_select);

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Releases the player once its sound finishes, since a new one is created on
                    // each click.
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            });

            mediaPlayer.start();
        }

        // The sound is started before launching, so it begins as the settings screen opens.
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }

}
