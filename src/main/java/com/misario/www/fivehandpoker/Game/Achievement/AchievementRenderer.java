/*
 * Shows an unlock banner. It fills the layout's icon and name views from an Achievement, then
 * slides the banner container in from the bottom and back out again, all within one combined
 * animation.
 */
package com.misario.www.fivehandpoker.Game.Achievement;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.misario.www.fivehandpoker.R;

/**
 * Renders the animations used for Achievements.
 */

public class AchievementRenderer {
    private Activity parentActivity;

    public AchievementRenderer(Activity parentActivity){
        this.parentActivity = parentActivity;
    }

    public void ShowAchievementUnlocked(Achievement unlockedAchievement){
        // These IDs are looked up in the parent activity's current layout, so the banner views
        // must be part of that layout when this runs.
        ViewGroup achievementUnlocked = (ViewGroup)this.parentActivity.findViewById(R.id.achievement_unlocked);

        ImageView achievementUnlockedIcon = (ImageView)this.parentActivity.findViewById(R.id.achievement_unlocked_icon);
        achievementUnlockedIcon.setImageResource(unlockedAchievement.IconIdentifier);
        TextView achievementUnlockedName = (TextView)this.parentActivity.findViewById(R.id.achievement_unlocked_name);
        achievementUnlockedName.setText(unlockedAchievement.Name);
        Animation slideInAnimation = AnimationUtils.loadAnimation(this.parentActivity, R.anim.abc_slide_in_bottom);
        slideInAnimation.setDuration(2000);
        Animation slideoutAnimation = AnimationUtils.loadAnimation(this.parentActivity, R.anim.abc_slide_out_bottom);
        slideoutAnimation.setDuration(2000);
        // The slide-in runs from 0 to 2000 ms and the slide-out from 6000 to 8000 ms, which leaves
        // the banner fully in place for about four seconds.
        slideoutAnimation.setStartOffset(6000);

        // Passing true makes both animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(slideInAnimation);
        animationSet.addAnimation(slideoutAnimation);

        achievementUnlocked.startAnimation(animationSet);
    }
}
