/*
 * Hosts the main screen, which has a left slot for the vertical menu and a right slot for the solo
 * game. onCreate loads preference defaults, sets the layout, creates a looping music player and
 * adds the two fragments. Each onResume reads the default shared preferences to choose the deck's
 * card-back image and the right slot's background, and starts the music if it is enabled. onPause
 * pauses the music and onDestroy releases the player. Those later lifecycle methods depend on the
 * player that onCreate creates.
 */
package com.misario.www.fivehandpoker.Activity.Main;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.misario.www.fivehandpoker.Activity.ApplicationSettings;
import com.misario.www.fivehandpoker.Activity.Game.SoloFragment;
import com.misario.www.fivehandpoker.Activity.Shared.VerticalMenuFragment;
import com.misario.www.fivehandpoker.R;

public class MainActivity extends FragmentActivity {
	/**
	 * Created in setMediaPlayers and used by onPause, onResume and onDestroy without null checks.
	 */
	private MediaPlayer musicPlayer;
	private ApplicationSettings settings;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings = new ApplicationSettings();
		
		// Set application defaults
		PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
		
		// Set layout
		setContentView(R.layout.activity_home);

		// Init music and fragments
		setMediaPlayers();
		// The music player is created before onResume runs, so onResume can start it.
		setFragments();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Only a player that is actually playing is paused, so pausing a player that was never
		// started because music is disabled is avoided.
		if(musicPlayer.isPlaying()) {
			musicPlayer.pause();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Get preferences
		SharedPreferences settingsReader = PreferenceManager.getDefaultSharedPreferences(this);
		
		// Set the card back
		String selectedCardBack = settingsReader.getString("CardBack", "");
		// The deck view belongs to a fragment layout that may not be attached yet, so the lookup
		// can return null and the card back is then left unchanged.
		ImageView dealerDeck = (ImageView) findViewById(R.id.deck);
		
		if(dealerDeck != null) {
			// The preference values "1" to "4" choose a drawable; for example "3" selects the
			// puppy card back. Any other value leaves the current image in place.
			switch(selectedCardBack) {
				case "1":
					dealerDeck.setImageResource(R.drawable.cardback);
					break;
				case "2":
					dealerDeck.setImageResource(R.drawable.cardback_beach);
					break;
				case "3":
					dealerDeck.setImageResource(R.drawable.cardback_puppy);
					break;
				case "4":
					dealerDeck.setImageResource(R.drawable.cardback_engineer);
					break;
			}
		}
		
		// Set the background
		String selectedBackground = settingsReader.getString("Background", "");
		FrameLayout rightSlot = (FrameLayout) findViewById(R.id.right_slot);
		
		if(rightSlot != null) {
			// The values "1" to "3" choose a background; any other value keeps the right slot's
			// current background.
			switch(selectedBackground) {
				case "1":
					rightSlot.setBackgroundResource(R.drawable.junglebackground);
					break;
				case "2":
					rightSlot.setBackgroundResource(R.drawable.seashellbackground);
					break;
				case "3":
					rightSlot.setBackgroundResource(R.drawable.underwaterbackground);
					break;
			}
		}
		
		// Play music
		Boolean isMusicEnabled = settingsReader.getBoolean("EnableMusic", true);
		
		// When the key is absent, music is treated as enabled. start() also resumes from the
		// position where onPause left off.
		if(isMusicEnabled) {
			musicPlayer.start();	
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After release the player cannot be used again; a new activity instance creates its own
		// player in onCreate.
		musicPlayer.release();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			// The settings item is consumed without further action.
			case R.id.action_settings:
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	// Private methods
	private void setFragments() {
		FragmentManager manager = getSupportFragmentManager();
		
		// When the activity is recreated, the fragment manager restores fragments that were added
		// before. Checking for the SOLO tag stops a second menu and a second solo fragment from
		// being stacked on top of them.
		if(manager.findFragmentByTag("SOLO") == null) {
			// Add the left menu
			VerticalMenuFragment menuFragment = new VerticalMenuFragment();
			
			// The menu and the solo fragment are added in two separate committed transactions;
			// only the solo fragment gets a tag, which the check above relies on.
			FragmentTransaction menuTransaction = manager.beginTransaction();
			menuTransaction.add(R.id.left_slot, menuFragment);
			menuTransaction.commit();
			
			// Add the solo mode by default
			SoloFragment soloFragment = new SoloFragment();
			
			FragmentTransaction fragmentTransaction = manager.beginTransaction();
			fragmentTransaction.add(R.id.right_slot, soloFragment, "SOLO");
			fragmentTransaction.commit();
		}
	}
	
	private void setMediaPlayers() {
		// Created with the application context, because the player is owned here and released in
		// onDestroy.
		musicPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bensound_thelounge);
		musicPlayer.setLooping(true);
	}
}
