package com.misario.www.fivehandpoker.Game.Achievement;

/**
* Model class that contains the backend data for each Achievement.
*/

public class Achievement {
    /**
     * A drawable resource id.
     */
    public int IconIdentifier;
    public String Name;
    public String Description;
    /**
     * SharedPreferences key holding whether this achievement is unlocked.
     */
    public String ApplicationDataKey;
}
