/*
 * Keeps lifetime single-player counters in SharedPreferences: games started, games won by player
 * one, and one tally per hand rank. SoloPreGameUpdateStatistics is called when a game is dealt and
 * SoloPostGameUpdateStatistics when it ends. Every update reads the stored value with a default of
 * 0, adds one and writes it back through apply, which saves asynchronously.
 */
package com.misario.www.fivehandpoker.Game.Service;

import android.content.SharedPreferences;

import com.misario.www.fivehandpoker.Activity.StatisticSettings;
import com.misario.www.fivehandpoker.Card.HandRank;
import com.misario.www.fivehandpoker.Card.PlayerNumber;

import java.util.ArrayList;

public class StatisticsUpdater {
    private SharedPreferences sharedPreferences;
    private StatisticSettings statisticSettings;

    public StatisticsUpdater(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        this.statisticSettings = new StatisticSettings();
    }

    public void SoloPreGameUpdateStatistics() {
        // A missing key reads as 0, so the first game ever stores 1.
        int gameCounter = sharedPreferences.getInt("SoloGameCount", 0);
        gameCounter++;
        sharedPreferences.edit().putInt("SoloGameCount", gameCounter).apply();
    }

    public void SoloPostGameUpdateStatistics(PlayerNumber winner, ArrayList<HandRank> playerHands) {
        // The win count is written back even when it did not change, for example when player two
        // or a tie result is passed.
        int winCounter = sharedPreferences.getInt("SoloWinCount", 0);

        if (winner == PlayerNumber.PLAYER_ONE) {
            winCounter++;
        }

        sharedPreferences.edit().putInt("SoloWinCount", winCounter).apply();

        // Each list entry adds one to its rank's tally, so if three of the five hands are one
        // pair, OnePairCount grows by three.
        for (int i = 0; i < playerHands.size(); i++) {
            IncrementPlayerHandStatistic(playerHands.get(i));
        }
    }

    private void IncrementPlayerHandStatistic(HandRank handRank) {
        // Each case reads its own key with a default of 0 and stores the pre-incremented value, so
        // a stored 4 becomes 5. A null rank would throw NullPointerException when switched on.
        switch (handRank) {
            case HIGHCARD:
                int HighCardCount = sharedPreferences.getInt("HighCardCount", 0);
                sharedPreferences.edit().putInt("HighCardCount", ++HighCardCount).apply();
                break;
            case ONEPAIR:
                int OnePairCount = sharedPreferences.getInt("OnePairCount", 0);
                sharedPreferences.edit().putInt("OnePairCount", ++OnePairCount).apply();
                break;
            case TWOPAIR:
                int TwoPairCount = sharedPreferences.getInt("TwoPairCount", 0);
                sharedPreferences.edit().putInt("TwoPairCount", ++TwoPairCount).apply();
                break;
            case THREEOFAKIND:
                int ThreeOfAKindCount = sharedPreferences.getInt("ThreeOfAKindCount", 0);
                sharedPreferences.edit().putInt("ThreeOfAKindCount", ++ThreeOfAKindCount).apply();
                break;
            case STRAIGHT:
                int StraightCount = sharedPreferences.getInt("StraightCount", 0);
                sharedPreferences.edit().putInt("StraightCount", ++StraightCount).apply();
                break;
            case FLUSH:
                int FlushCount = sharedPreferences.getInt("FlushCount", 0);
                sharedPreferences.edit().putInt("FlushCount", ++FlushCount).apply();
                break;
            case FULLHOUSE:
                int FullHouseCount = sharedPreferences.getInt("FullHouseCount", 0);
                sharedPreferences.edit().putInt("FullHouseCount", ++FullHouseCount).apply();
                break;
            case FOUROFAKIND:
                int FourOfAKindCount = sharedPreferences.getInt("FourOfAKindCount", 0);
                sharedPreferences.edit().putInt("FourOfAKindCount", ++FourOfAKindCount).apply();
                break;
            case STRAIGHTFLUSH:
                int StraightFlushCount = sharedPreferences.getInt("StraightFlushCount", 0);
                sharedPreferences.edit().putInt("StraightFlushCount", ++StraightFlushCount).apply();
                break;
            case ROYALFLUSH:
                int RoyalFlushCount = sharedPreferences.getInt("RoyalFlushCount", 0);
                sharedPreferences.edit().putInt("RoyalFlushCount", ++RoyalFlushCount).apply();
                break;
        }
    }
}
