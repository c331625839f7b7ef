/*
 * Unlocks achievements after a game. Execute asks CompleteNewlyEarnedAchievements which locked
 * achievements are now earned, judging each one from saved counters in SharedPreferences or from
 * this game's results. Each earned achievement is marked unlocked in those same preferences, and
 * the renderer then shows each one in the order found. Because an achievement's unlocked flag is
 * checked before its test runs, each achievement is reported at most once.
 */
package com.misario.www.fivehandpoker.Game.Achievement;

import android.app.Activity;
import android.content.SharedPreferences;

import com.misario.www.fivehandpoker.Activity.StatisticSettings;
import com.misario.www.fivehandpoker.Card.HandRank;
import com.misario.www.fivehandpoker.Card.PlayerNumber;

import java.util.ArrayList;

/**
 * Holds the main functionality to unlock new achievements.
 */

public class AchievementService {
    private Activity parentActivity;
    private AchievementData achievementData;
    private AchievementRenderer achievementRenderer;
    private StatisticSettings statisticSettings;

    public AchievementService(Activity parentActivity){
        this.parentActivity = parentActivity;
        this.achievementData = new AchievementData(this.parentActivity);
        this.achievementRenderer = new AchievementRenderer(this.parentActivity);
        this.statisticSettings = new StatisticSettings();
    }

    /**
     * winningHands is read only for FLAWLESS_VICTORY and playerHands only for FRIENDLY_NEIGHBORS;
     * every other check reads only the preferences.
     */
    public void Execute(SharedPreferences sharedPreferences, ArrayList<PlayerNumber> winningHands, ArrayList<HandRank> playerHands){
        ArrayList<Achievement> newlyEarnedAchievements = this.CompleteNewlyEarnedAchievements(sharedPreferences, winningHands, playerHands);
        for(int achievementIndex = 0; achievementIndex < newlyEarnedAchievements.size(); ++achievementIndex) {
            this.achievementRenderer.ShowAchievementUnlocked(newlyEarnedAchievements.get(achievementIndex));
        }
    }

    private ArrayList<Achievement> CompleteNewlyEarnedAchievements(SharedPreferences sharedPreferences, ArrayList<PlayerNumber> winningHands, ArrayList<HandRank> playerHands) {
        // Achievements are appended in the fixed order of the checks below, which is also the
        // order in which Execute shows them.
        ArrayList<Achievement> newlyEarnedAchievements = new ArrayList<>();

        if (!sharedPreferences.getBoolean(this.achievementData.FIRST_TIMER.ApplicationDataKey, false)) {
            if (this.CheckFinishOneGame()) {
                newlyEarnedAchievements.add(this.achievementData.FIRST_TIMER);
                // apply() writes the flag to storage asynchronously, but the in-memory preferences
                // update at once, so later reads in this process already see the achievement as
                // unlocked.
                sharedPreferences.edit().putBoolean(this.achievementData.FIRST_TIMER.ApplicationDataKey, true).apply();
            }
        }

        if (!sharedPreferences.getBoolean(this.achievementData.TRIFECTA.ApplicationDataKey, false)) {
            if (this.CheckWinThreeGames(sharedPreferences)) {
                newlyEarnedAchievements.add(this.achievementData.TRIFECTA);
                sharedPreferences.edit().putBoolean(this.achievementData.TRIFECTA.ApplicationDataKey, true).apply();
            }
        }

        if (!sharedPreferences.getBoolean(this.achievementData.FLAWLESS_VICTORY.ApplicationDataKey, false)) {
            if (this.CheckFiveHandVictory(winningHands)) {
                newlyEarnedAchievements.add(this.achievementData.FLAWLESS_VICTORY);
                sharedPreferences.edit().putBoolean(this.achievementData.FLAWLESS_VICTORY.ApplicationDataKey, true).apply();
            }
        }

        if (!sharedPreferences.getBoolean(this.achievementData.FRIENDLY_NEIGHBORS.ApplicationDataKey, false)) {
            if (this.CheckTwoFullHousesOneGame(playerHands)) {
                newlyEarnedAchievements.add(this.achievementData.FRIENDLY_NEIGHBORS);
                sharedPreferences.edit().putBoolean(this.achievementData.FRIENDLY_NEIGHBORS.ApplicationDataKey, true).apply();
            }
        }

        if (!sharedPreferences.getBoolean(this.achievementData.DOES_THIS_BEAT_A_FLUSH.ApplicationDataKey, false)) {
            if (this.CheckTwentyStraights(sharedPreferences)) {
                newlyEarnedAchievements.add(this.achievementData.DOES_THIS_BEAT_A_FLUSH);
                sharedPreferences.edit().putBoolean(this.achievementData.DOES_THIS_BEAT_A_FLUSH.ApplicationDataKey, true).apply();
            }
        }

        if (!sharedPreferences.getBoolean(this.achievementData.VETERAN.ApplicationDataKey, false)) {
            if (this.CheckWinFiftyGames(sharedPreferences)) {
                newlyEarnedAchievements.add(this.achievementData.VETERAN);
                sharedPreferences.edit().putBoolean(this.achievementData.VETERAN.ApplicationDataKey, true).apply();
            }
        }

        if (!sharedPreferences.getBoolean(this.achievementData.STRAIGHT_LUCK.ApplicationDataKey, false)) {
            if (this.CheckStraightFlush(sharedPreferences)) {
                newlyEarnedAchievements.add(this.achievementData.STRAIGHT_LUCK);
                sharedPreferences.edit().putBoolean(this.achievementData.STRAIGHT_LUCK.ApplicationDataKey, true).apply();
            }
        }
        return newlyEarnedAchievements;
    }

    private boolean CheckFinishOneGame(){
        // Always true, so FIRST_TIMER unlocks on the first call to Execute.
        return true;
    }

    private boolean CheckWinThreeGames(SharedPreferences sharedPreferences){
        // The counters read here and below default to 0 when absent and are not written by this
        // class, so they must be brought up to date elsewhere before Execute runs.
        int winCount = sharedPreferences.getInt("SoloWinCount", 0);
        return (winCount >= 3);
    }

    private boolean CheckFiveHandVictory(ArrayList<PlayerNumber> winningHands){
        boolean hasLost = false;
        // Earned when no entry is PLAYER_TWO. For example, ONE, ONE, TWO, ONE, ONE fails at the
        // third entry, while an empty list passes.
        for(int winningHandIndex = 0; winningHandIndex < winningHands.size(); ++winningHandIndex){
            if(winningHands.get(winningHandIndex) == PlayerNumber.PLAYER_TWO){
                hasLost = true;
                break;
            }
        }

        return !hasLost;
    }

    private boolean CheckTwoFullHousesOneGame(ArrayList<HandRank> playerHands){
        boolean firstFullHouseFound= false;
        // Needs two FULLHOUSE entries anywhere in the list; a single full house does not count.
        for(int playerHandIndex = 0; playerHandIndex < playerHands.size(); ++playerHandIndex){
            if(playerHands.get(playerHandIndex) == HandRank.FULLHOUSE){
                if(firstFullHouseFound){
                    return true;
                }else{
                    firstFullHouseFound = true;
                }
            }
        }

        return false;
    }

    private boolean CheckTwentyStraights(SharedPreferences sharedPreferences){
        int straightCount = sharedPreferences.getInt("StraightCount", 0);
        // Unlocks at 20 or more, so a count of 19 stays locked.
        return (straightCount >= 20);
    }

    private boolean CheckWinFiftyGames(SharedPreferences sharedPreferences){
        int winCount = sharedPreferences.getInt("SoloWinCount", 0);
        // Shares the SoloWinCount counter with CheckWinThreeGames, so any count that reaches 50
        // has already passed that check's threshold of 3.
        return (winCount >= 50);
    }

    private boolean CheckStraightFlush(SharedPreferences sharedPreferences){
        int straightFlushCount = sharedPreferences.getInt("StraightFlushCount", 0);
        // Any positive count unlocks this one, unlike the other counters, which need a higher
        // threshold.
        return (straightFlushCount > 0);
    }
}
