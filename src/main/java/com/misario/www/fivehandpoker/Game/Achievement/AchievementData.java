/*
 * Builds the seven Achievement records used by the achievement service and renderer. Each record's
 * name, description and saved-data key come from the activity's string resources, and its icon
 * comes from a drawable resource ID.
 */
package com.misario.www.fivehandpoker.Game.Achievement;

import android.app.Activity;

import com.misario.www.fivehandpoker.R;

/**
 * List of available Achievements.
 */

public class AchievementData {
    /**
     * These are public instance fields, not constants, so each AchievementData owns separate
     * Achievement objects, and they are filled in only once the constructor has run.
     */
    public Achievement FIRST_TIMER = new Achievement();
    public Achievement TRIFECTA = new Achievement();
    public Achievement FLAWLESS_VICTORY = new Achievement();
    public Achievement FRIENDLY_NEIGHBORS = new Achievement();
    public Achievement DOES_THIS_BEAT_A_FLUSH = new Achievement();
    public Achievement VETERAN = new Achievement();
    public Achievement STRAIGHT_LUCK = new Achievement();

    /**
     * Reads resources through the given activity, so it needs an activity whose resources are
     * available. A new achievement needs its own field, four assignments here, and matching string
     * and drawable resources.
     */
    public AchievementData(Activity parentActivity){
        FIRST_TIMER.Name = parentActivity.getResources().getString(R.string.first_timer_name);
        FIRST_TIMER.Description = parentActivity.getResources().getString(R.string.first_timer_description);
        // The key's text comes from a string resource and names the saved unlocked flag, so
        // changing that resource's value makes a previously earned achievement read as locked.
        FIRST_TIMER.ApplicationDataKey = parentActivity.getResources().getString(R.string.first_timer_application_data_key);
        // Stores only the drawable's resource ID; AchievementRenderer passes it to
        // setImageResource when the banner is shown.
        FIRST_TIMER.IconIdentifier = R.drawable.achievement_first_timer_active;

        TRIFECTA.Name = parentActivity.getResources().getString(R.string.trifecta_name);
        TRIFECTA.Description = parentActivity.getResources().getString(R.string.trifecta_description);
        TRIFECTA.ApplicationDataKey = parentActivity.getResources().getString(R.string.trifecta_application_data_key);
        TRIFECTA.IconIdentifier = R.drawable.achievement_trifecta_active;

        FLAWLESS_VICTORY.Name = parentActivity.getResources().getString(R.string.flawless_victory_name);
        FLAWLESS_VICTORY.Description = parentActivity.getResources().getString(R.string.flawless_victory_description);
        FLAWLESS_VICTORY.ApplicationDataKey = parentActivity.getResources().getString(R.string.flawless_victory_application_data_key);
        FLAWLESS_VICTORY.IconIdentifier = R.drawable.achievement_flawless_victory_active;

        FRIENDLY_NEIGHBORS.Name = parentActivity.getResources().getString(R.string.friendly_neighbors_name);
        FRIENDLY_NEIGHBORS.Description = parentActivity.getResources().getString(R.string.friendly_neighbors_description);
        FRIENDLY_NEIGHBORS.ApplicationDataKey = parentActivity.getResources().getString(R.string.friendly_neighbors_application_data_key);
        FRIENDLY_NEIGHBORS.IconIdentifier = R.drawable.achievement_friendly_neighbors_active;

        DOES_THIS_BEAT_A_FLUSH.Name = parentActivity.getResources().getString(R.string.does_this_beat_a_flush_name);
        DOES_THIS_BEAT_A_FLUSH.Description = parentActivity.getResources().getString(R.string.does_this_beat_a_flush_description);
        DOES_THIS_BEAT_A_FLUSH.ApplicationDataKey = parentActivity.getResources().getString(R.string.does_this_beat_a_flush_application_data_key);
        DOES_THIS_BEAT_A_FLUSH.IconIdentifier = R.drawable.achievement_does_this_beat_a_flush_active;

        VETERAN.Name = parentActivity.getResources().getString(R.string.veteran_name);
        VETERAN.Description = parentActivity.getResources().getString(R.string.veteran_description);
        VETERAN.ApplicationDataKey = parentActivity.getResources().getString(R.string.veteran_application_data_key);
        VETERAN.IconIdentifier = R.drawable.achievement_veteran_active;

        STRAIGHT_LUCK.Name = parentActivity.getResources().getString(R.string.straight_luck_name);
        STRAIGHT_LUCK.Description = parentActivity.getResources().getString(R.string.straight_luck_description);
        STRAIGHT_LUCK.ApplicationDataKey = parentActivity.getResources().getString(R.string.straight_luck_application_data_key);
        STRAIGHT_LUCK.IconIdentifier = R.drawable.achievement_straight_luck_active;
    }

}
