/*
 * Builds the single-player game screen by inflating fragment_solo and passing the player, dealer
 * and container views to a SinglePlayerCoordinator, which is then initialized. The five player
 * hand views each get a drag listener and the rematch button gets a click listener, and all of
 * them share that one coordinator. The setup runs only on the first onCreateView of a given
 * instance. Later calls return a newly inflated layout as is, and the coordinator keeps the views
 * found on the first call.
 */
package com.misario.www.fivehandpoker.Activity.Game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misario.www.fivehandpoker.Activity.EventListener.HandDragListener;
import com.misario.www.fivehandpoker.Activity.EventListener.RematchButtonListener;
import com.misario.www.fivehandpoker.Game.Abstract.GameCoordinator;
import com.misario.www.fivehandpoker.Game.Coordinator.SinglePlayerCoordinator;
import com.misario.www.fivehandpoker.R;

public class SoloFragment extends Fragment {
	/**
	 * One coordinator per fragment instance, created on the first onCreateView and shared by every
	 * hand drag listener and the rematch listener.
	 */
	private GameCoordinator gameCoordinator;
	private ViewGroup soloView, playerView, dealerView;
	/**
	 * Instance field, so it starts false again whenever a new SoloFragment object is created.
	 */
	private Boolean hasBeenInitialized = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_solo, container, false);
		
		// The views looked up below must come from this inflated layout, because setButtonEvents
		// searches inside playerView and soloView.
		if(!hasBeenInitialized) {
			// Set UI elements
			soloView = (ViewGroup) view.findViewById(R.id.fragment_container);
			playerView = (ViewGroup) view.findViewById(R.id.PlayerView);
			dealerView = (ViewGroup) view.findViewById(R.id.Dealer);
			
			// Init game
		    gameCoordinator = new SinglePlayerCoordinator(getActivity(), playerView, dealerView, soloView);
		    // The game is initialized before setButtonEvents runs, so the coordinator is set up
		    // before any listener can reach it.
		    gameCoordinator.InitializeGame();
		    
		    // Set events/ads
		    setButtonEvents();
		    setAds();
		    
		    hasBeenInitialized = true;
		}
	    
	    return view;
	}

	// Events
	private void setButtonEvents() {
		// Each of the five hand views gets its own HandDragListener instance, but all of them are
		// built with the same coordinator and activity.
		final View player1Hand1 = playerView.findViewById(R.id.Player1Hand1);
		final View player1Hand2 = playerView.findViewById(R.id.Player1Hand2);
		final View player1Hand3 = playerView.findViewById(R.id.Player1Hand3);
		final View player1Hand4 = playerView.findViewById(R.id.Player1Hand4);
		final View player1Hand5 = playerView.findViewById(R.id.Player1Hand5);
		final View rematchButton = soloView.findViewById(R.id.rematch);

		player1Hand1.setOnDragListener(new HandDragListener(gameCoordinator, getActivity()));
		player1Hand2.setOnDragListener(new HandDragListener(gameCoordinator, getActivity()));
		player1Hand3.setOnDragListener(new HandDragListener(gameCoordinator, getActivity()));
		player1Hand4.setOnDragListener(new HandDragListener(gameCoordinator, getActivity()));
		player1Hand5.setOnDragListener(new HandDragListener(gameCoordinator, getActivity()));
		
		// The rematch view is looked up in soloView, not playerView, so it must sit under
		// fragment_container in the layout.
		rematchButton.setOnClickListener(new RematchButtonListener(gameCoordinator, getActivity()));
	}

	// Ads
	private void setAds() {
	}
}
