/*
 * String key constants for counters: games played and won for solo and multiplayer, and one count
 * per poker hand rank.
 */
package com.misario.www.fivehandpoker.Activity;

/**
 * The StatisticSettings class
 */

public class StatisticSettings {

    /**
     * Game and win counts are kept separately per mode, so a win rate can be derived for each
     * mode.
     */
    public static final String SOLO_PLAYER_GAME_COUNT = "SoloGameCount";

    public static final String SOLO_PLAYER_WIN_COUNT = "SoloWinCount";

    public static final String MULTI_PLAYER_GAME_COUNT = "MultiGameCount";

    public static final String MULTI_PLAYER_WIN_COUNT = "MultiWinCount";

    /**
     * The ten hand-rank keys run from royal flush, the highest rank, down to high card.
     */
    public static final String ROYAL_FLUSH_COUNT = "RoyalFlushCount";

    public static final String STRAIGHT_FLUSH_COUNT = "StraightFlushCount";

    public static final String FOUR_OF_A_KIND_COUNT = "FourOfAKindCount";

    public static final String FULL_HOUSE_COUNT = "FullHouseCount";

    public static final String FLUSH_COUNT = "FlushCount";

    public static final String STRAIGHT_COUNT = "StraightCount";

    public static final String THREE_OF_A_KIND_COUNT = "ThreeOfAKindCount";

    public static final String TWO_PAIR_COUNT = "TwoPairCount";

    public static final String ONE_PAIR_COUNT = "OnePairCount";

    public static final String HIGH_CARD_COUNT = "HighCardCount";

}
