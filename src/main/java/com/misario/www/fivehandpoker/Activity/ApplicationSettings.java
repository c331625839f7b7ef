/*
 * String keys for user settings; the listeners read ENABLE_SOUND_EFFECTS from the default shared
 * preferences.
 */
package com.misario.www.fivehandpoker.Activity;

/**
 * The ApplicationSettings class
 */

public class ApplicationSettings {

    public static final String BACKGROUND = "Background";

    public static final String CARD_BACK = "CardBack";

    public static final String ENABLE_SOUND_EFFECTS = "EnableSoundEffects";

    public static final String ENABLE_MUSIC = "EnableMusic";

}
