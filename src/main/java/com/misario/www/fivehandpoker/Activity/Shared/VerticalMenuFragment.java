/*
 * Builds the vertical navigation menu. It inflates fragment_menu_vertical and attaches a click
 * listener to each of five image buttons: home, help, settings, statistics and achievements. Each
 * listener is built with the hosting activity.
 */
package com.misario.www.fivehandpoker.Activity.Shared;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.misario.www.fivehandpoker.Activity.EventListener.AchievementButtonListener;
import com.misario.www.fivehandpoker.Activity.EventListener.GameButtonListener;
import com.misario.www.fivehandpoker.Activity.EventListener.HelpButtonListener;
import com.misario.www.fivehandpoker.Activity.EventListener.SettingsButtonListener;
import com.misario.www.fivehandpoker.Activity.EventListener.StatisticsButtonListener;
import com.misario.www.fivehandpoker.R;

public class VerticalMenuFragment extends Fragment {
	/**
	 * These fields hold the button references found in setMenuButtonEvents; they are reassigned
	 * each time a view is created.
	 */
	private ImageButton
		homeButton,
		helpButton,
		settingsButton,
		statisticsButton,
		achievementButton;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_menu_vertical, container, false);
		// The listeners are attached before the view is returned, while getActivity() still refers
		// to the host that each listener is built with.
		setMenuButtonEvents(view);
		return view;
	}
	
	// Events
	private void setMenuButtonEvents(View view) {
		// The home button uses GameButtonListener rather than a home-specific listener.
		homeButton = (ImageButton) view.findViewById(R.id.homeButton);
		homeButton.setOnClickListener(new GameButtonListener(getActivity()));
		
		helpButton = (ImageButton) view.findViewById(R.id.helpButton);
		helpButton.setOnClickListener(new HelpButtonListener(getActivity()));
		
		settingsButton = (ImageButton) view.findViewById(R.id.settingsButton);
		settingsButton.setOnClickListener(new SettingsButtonListener(getActivity()));
		
		statisticsButton = (ImageButton) view.findViewById(R.id.statisticsButton);
		statisticsButton.setOnClickListener(new StatisticsButtonListener(getActivity()));
		
		achievementButton = (ImageButton) view.findViewById(R.id.achievementButton);
		achievementButton.setOnClickListener(new AchievementButtonListener(getActivity()));
	}
}
