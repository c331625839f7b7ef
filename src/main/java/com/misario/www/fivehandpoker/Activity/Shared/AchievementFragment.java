/*
 * Shows which achievements have been earned. For each of seven achievements it reads a boolean
 * from the default shared preferences, using the key held by AchievementData, and swaps the
 * matching image to its active drawable. The refresh runs when the view is created and again each
 * time the fragment's hidden state changes, so switching back to this fragment picks up
 * achievements earned in the meantime.
 */
package com.misario.www.fivehandpoker.Activity.Shared;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misario.www.fivehandpoker.Game.Achievement.AchievementData;
import com.misario.www.fivehandpoker.R;

public class AchievementFragment extends Fragment {
	/**
	 * Supplies the preference keys for the achievements. It is created in onCreateView, so it
	 * exists before any refresh runs.
	 */
	private AchievementData achievementData;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_achievement, container, false);
		// Must be assigned before UpdateAchievementView, which reads each achievement's
		// ApplicationDataKey from it.
		achievementData = new AchievementData(getActivity());
		
		UpdateAchievementView(view);
	    
	    return view;
	}
	
	@Override
    public void onHiddenChanged(boolean hidden){
		// Runs on both hide and show and reuses the view returned by onCreateView.
		View view = this.getView();
		UpdateAchievementView(view);
    }
	
	// Private methods
	private void UpdateAchievementView(View view) {
		// Achievement flags are stored in the same default shared preferences that the settings
		// and statistics use.
		SharedPreferences statisticsReader = PreferenceManager.getDefaultSharedPreferences(getActivity());
		
		// A missing key reads as false, so an achievement never recorded shows as not achieved.
		boolean firstTimerAchieved = statisticsReader.getBoolean(achievementData.FIRST_TIMER.ApplicationDataKey, false);
		boolean trifectaAchieved = statisticsReader.getBoolean(achievementData.TRIFECTA.ApplicationDataKey, false);
		boolean flawlessVictoryAchieved = statisticsReader.getBoolean(achievementData.FLAWLESS_VICTORY.ApplicationDataKey, false);
		boolean friendlyNeighborsAchieved = statisticsReader.getBoolean(achievementData.FRIENDLY_NEIGHBORS.ApplicationDataKey, false);
		boolean doesThisBeatAFlushAchieved = statisticsReader.getBoolean(achievementData.DOES_THIS_BEAT_A_FLUSH.ApplicationDataKey, false);
		boolean veteranAchieved = statisticsReader.getBoolean(achievementData.VETERAN.ApplicationDataKey, false);
		boolean straightLuckAchieved = statisticsReader.getBoolean(achievementData.STRAIGHT_LUCK.ApplicationDataKey, false);
		
		ImageView firstTimerView = (ImageView) view.findViewById(R.id.first_timer);
		ImageView trifectaView = (ImageView) view.findViewById(R.id.trifecta);
		ImageView flawlessVictoryView = (ImageView) view.findViewById(R.id.flawless_victory);
		ImageView friendlyNeighborsView = (ImageView) view.findViewById(R.id.friendly_neighbors);
		ImageView doesThisBeatAFlushView = (ImageView) view.findViewById(R.id.does_this_beat_a_flush);
		ImageView veteranView = (ImageView) view.findViewById(R.id.veteran);
		ImageView straightLuckView = (ImageView) view.findViewById(R.id.straight_luck);
		
		// Images are only ever switched to their active drawable here and never back, so an image
		// already shown as active stays active while this view exists.
		if(firstTimerAchieved) firstTimerView.setImageResource(R.drawable.achievement_first_timer_active);
		if(trifectaAchieved) trifectaView.setImageResource(R.drawable.achievement_trifecta_active);
		if(flawlessVictoryAchieved) flawlessVictoryView.setImageResource(R.drawable.achievement_flawless_victory_active);
		if(friendlyNeighborsAchieved) friendlyNeighborsView.setImageResource(R.drawable.achievement_friendly_neighbors_active);
		if(doesThisBeatAFlushAchieved) doesThisBeatAFlushView.setImageResource(R.drawable.achievement_does_this_beat_a_flush_active);
		if(veteranAchieved) veteranView.setImageResource(R.drawable.achievement_veteran_active);
		if(straightLuckAchieved) straightLuckView.setImageResource(R.drawable.achievement_straight_luck_active);
	}
}
