package com.misario.www.fivehandpoker.Activity.Settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.misario.www.fivehandpoker.R;

/**
 * Shows the application preferences; MainActivity reads them again in onResume.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Builds the screen from the preferences XML; each change is saved to the default shared
		// preferences.
		addPreferencesFromResource(R.xml.preferences);
	}
}
