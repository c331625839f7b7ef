/*
 * Shows play statistics from the default shared preferences. These are the solo win and game
 * counts, and a count for each of ten poker hand ranks together with that rank's rounded share of
 * all recorded hands. The view is filled in when it is created and again whenever the fragment's
 * hidden state changes, so hands played while it was hidden show up when it is shown again.
 */
package com.misario.www.fivehandpoker.Activity.Shared;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misario.www.fivehandpoker.Activity.StatisticSettings;
import com.misario.www.fivehandpoker.R;

public class StatisticsFragment extends Fragment {
	private StatisticSettings statisticSettings = new StatisticSettings();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_statistics, container, false);
		UpdateStatisticsView(view);
	    return view;
	}

	@Override
    public void onHiddenChanged(boolean hidden){
		// getView returns the layout built in onCreateView, so the text views are updated in place
		// on both hide and show.
		View view = this.getView();
		UpdateStatisticsView(view);
    }	

	// Private methods
	private void UpdateStatisticsView(View view) {
		// Set statistics view based on reader values
		SharedPreferences settingsReader = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// Each counter defaults to 0 when its key has never been written.
		int soloWinCount = settingsReader.getInt("SoloWinCount", 0);
		int soloGameCount = settingsReader.getInt("SoloGameCount", 0);
		int multiplayerWinCount = settingsReader.getInt("MultiWinCount", 0);
		int multiplayerGameCount = settingsReader.getInt("MultiGameCount", 0);
		
		int highCardCount = settingsReader.getInt("HighCardCount", 0);
		int onePairCount = settingsReader.getInt("OnePairCount", 0);
		int twoPairCount = settingsReader.getInt("TwoPairCount", 0);
		int threeOfKindCount = settingsReader.getInt("ThreeOfAKindCount", 0);
		int straightCount = settingsReader.getInt("StraightCount", 0);
		int flushCount = settingsReader.getInt("FlushCount", 0);
		int fullHouseCount = settingsReader.getInt("FullHouseCount", 0);
		int fourOfKindCount = settingsReader.getInt("FourOfAKindCount", 0);
		int straightFlushCount = settingsReader.getInt("StraightFlushCount", 0);
		int royalFlushCount = settingsReader.getInt("RoyalFlushCount", 0);
		
		// The ten rank counts are summed to give the denominator for every percentage below, so
		// the shares are relative to all recorded hands, not to games played.
		int totalHandCount = 
			highCardCount + 
			onePairCount + 
			twoPairCount + 
			threeOfKindCount + 
			straightCount + 
			flushCount + 
			fullHouseCount +
			fourOfKindCount +
			straightFlushCount +
			royalFlushCount;
		
		TextView soloPlayerWins = (TextView) view.findViewById(R.id.soloWinCount);
		soloPlayerWins.setText(Integer.toString(soloWinCount));
		
		TextView soloPlayerGames = (TextView) view.findViewById(R.id.soloGameCount);
		soloPlayerGames.setText(Integer.toString(soloGameCount));
		
		TextView highCards = (TextView) view.findViewById(R.id.highCardCount);
		// Each rank is shown as the count followed by its share, for example 3 of a total of 12
		// shows as "3 (25%)".
		highCards.setText(
			highCardCount + " (" + GetHandFrequencyPercentage(highCardCount, totalHandCount) + ")");
		
		TextView onePairs = (TextView) view.findViewById(R.id.onePairCount);
		onePairs.setText(
			onePairCount + " (" + GetHandFrequencyPercentage(onePairCount, totalHandCount) + ")");
		
		TextView twoPairs = (TextView) view.findViewById(R.id.twoPairCount);
		twoPairs.setText(
			twoPairCount + " (" + GetHandFrequencyPercentage(twoPairCount, totalHandCount) + ")");
		
		TextView threeOfKinds = (TextView) view.findViewById(R.id.threeOfAKindCount);
		threeOfKinds.setText(
			threeOfKindCount + " (" + GetHandFrequencyPercentage(threeOfKindCount, totalHandCount) + ")");
		
		TextView straights = (TextView) view.findViewById(R.id.straightCount);
		straights.setText(
			straightCount + " (" + GetHandFrequencyPercentage(straightCount, totalHandCount) + ")");
		
		TextView flushes = (TextView) view.findViewById(R.id.flushCount);
		flushes.setText(
			flushCount + " (" + GetHandFrequencyPercentage(flushCount, totalHandCount) + ")");
		
		TextView fullHouses = (TextView) view.findViewById(R.id.fullHouseCount);
		fullHouses.setText(
			fullHouseCount + " (" + GetHandFrequencyPercentage(fullHouseCount, totalHandCount) + ")");
		
		TextView fourOfAKinds = (TextView) view.findViewById(R.id.fourOfAKindCount);
		fourOfAKinds.setText(
			fourOfKindCount + " (" + GetHandFrequencyPercentage(fourOfKindCount, totalHandCount) + ")");
		
		TextView straightFlushes = (TextView) view.findViewById(R.id.straightFlushCount);
		straightFlushes.setText(
			straightFlushCount + " (" + GetHandFrequencyPercentage(straightFlushCount, totalHandCount) + ")");
		
		TextView royalFlushes = (TextView) view.findViewById(R.id.royalFlushCount);
		royalFlushes.setText(
			royalFlushCount + " (" + GetHandFrequencyPercentage(royalFlushCount, totalHandCount) + ")");
	}
	
	/**
	 * Returns the count's share of the total as a whole-number percent string. The float value is
	 * rounded by String.format; for example 1 of 3 gives 33.33, shown as "33%", and 2 of 3 gives
	 * 66.67, shown as "67%". Because each share is rounded on its own, the shares need not add up
	 * to exactly 100%.
	 */
	private String GetHandFrequencyPercentage(int handFrequencyCount, int totalHandCount) {
		
		// With no recorded hands the float division would give NaN, so "0%" is returned instead.
		if(totalHandCount <= 0) {
			return String.format("%.0f%%", 0f);
		}
		else {
			 // Multiplying by 100f makes the arithmetic floating point, so large counts cannot
			 // overflow an int and the fraction is kept.
			 return String.format("%.0f%%", (handFrequencyCount * 100f / totalHandCount));
		}
	}
}
