/*
 * Runs one single-player game of five-hand poker against a computer opponent, driving a Dealer
 * that renders the cards. InitializeGame shuffles, deals one card into each of five hands per
 * player, counts the game and calls DrawCard. DrawCard flips currentTurn, stores the next card in
 * the shared card field, then either ends the game or, on player two's turn, lets the AI place
 * that card and recurses. On player one's turn it returns, and IsMoveValid and DealCard then work
 * on whichever player currentTurn names and on the card DrawCard last stored, so DrawCard must run
 * before DealCard.
 */
package com.misario.www.fivehandpoker.Game.Coordinator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.misario.www.fivehandpoker.Activity.ApplicationSettings;
import com.misario.www.fivehandpoker.Card.Card;
import com.misario.www.fivehandpoker.Card.Dealer;
import com.misario.www.fivehandpoker.Card.HandRank;
import com.misario.www.fivehandpoker.Card.Player;
import com.misario.www.fivehandpoker.Card.PlayerHand;
import com.misario.www.fivehandpoker.Card.PlayerNumber;
import com.misario.www.fivehandpoker.Game.AI.AI;
import com.misario.www.fivehandpoker.Game.AI.EasyAI;
import com.misario.www.fivehandpoker.Game.AI.NoobAI;
import com.misario.www.fivehandpoker.Game.Abstract.GameCoordinator;
import com.misario.www.fivehandpoker.Game.Achievement.AchievementService;
import com.misario.www.fivehandpoker.Game.Service.StatisticsUpdater;
import com.misario.www.fivehandpoker.Game.Service.WinCalculator;
import com.misario.www.fivehandpoker.R;
import com.misario.www.fivehandpoker.Render.CardRenderer;

import java.util.ArrayList;

public class SinglePlayerCoordinator implements GameCoordinator {
    private Activity activity;
    private SharedPreferences sharedPreferences;
    private StatisticsUpdater statUpdater;
    private MediaPlayer mediaPlayer;
    private ApplicationSettings settings;
    private Player playerOne;
    private Player playerTwo;
    private Dealer dealer;
    private PlayerNumber currentTurn;
    private Card card;
    private AI ai;
    private AchievementService achievementService;

    public SinglePlayerCoordinator(Activity activity, ViewGroup playerView, ViewGroup dealerView, ViewGroup soloView) {
        this.activity = activity;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.settings = new ApplicationSettings();
        this.statUpdater = new StatisticsUpdater(sharedPreferences);
        this.achievementService = new AchievementService(activity);
        ai = new NoobAI(this);
        ai = new EasyAI(this);
        CardRenderer cardRenderer = new CardRenderer(activity, playerView, dealerView, soloView);
        dealer = new Dealer(cardRenderer);
    }

    @Override
    public void InitializeGame() {
        try {
            Boolean soundEffectsEnabled = sharedPreferences.getBoolean("EnableSoundEffects", true);
            if (soundEffectsEnabled == true) {
                // The completion listener releases the player after one play, so each game starts
                // with a fresh player.
                mediaPlayer = MediaPlayer.create(activity, R.raw.card_shuffle);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                    }
                });

                mediaPlayer.start();
            }

            dealer.shuffleCards();

            playerOne = new Player(PlayerNumber.PLAYER_ONE);
            playerTwo = new Player(PlayerNumber.PLAYER_TWO);

            // Each pass puts one card into hand i of both players, alternating players, so after
            // five passes every hand of each player holds exactly one card.
            for (int i = 0; i < 5; i++) {
                dealer.dealCard(dealer.drawCard(PlayerNumber.PLAYER_ONE), playerOne, i);
                dealer.dealCard(dealer.drawCard(PlayerNumber.PLAYER_TWO), playerTwo, i);
            }

            // The game is counted as soon as it is dealt, so a game left unfinished still adds to
            // the solo game count.
            statUpdater.SoloPreGameUpdateStatistics();

            DrawCard();
        } catch (Exception e) {
            System.err.println("Caught Exception While Starting Game: " + e.getMessage());
        }
    }

    @Override
    public void RematchGame() {
        try {
            // Cards from the previous game are cleared before InitializeGame deals new ones.
            dealer.resetCards();
            dealer.hideRematchButton();
            InitializeGame();
        } catch(Exception e) {
            System.err.println("Caught Exception While Rematching Game: " + e.getMessage());
        }
    }

    @Override
    public void DrawCard() {
            // currentTurn is null only before the first draw after construction, so the first call
            // gives the turn to player one; later calls alternate.
            if (currentTurn == null) {
                currentTurn = PlayerNumber.PLAYER_ONE;
            } else if (currentTurn == PlayerNumber.PLAYER_ONE) {
                currentTurn = PlayerNumber.PLAYER_TWO;
            } else {
                currentTurn = PlayerNumber.PLAYER_ONE;
            }

            card = dealer.drawCard(PlayerNumber.PLAYER_ONE);

            // The end of the game is read from the dealer after drawing, so the last draw can end
            // the game instead of being placed.
            if (dealer.isGameOver()) {
                ArrayList<HandRank> playerHands = new ArrayList<>();
                // Only player one's hand ranks are gathered; this list feeds both the statistics
                // and the achievements.
                for (int i = 0; i < playerOne.GetHands().size(); i++) {
                    playerHands.add(playerOne.GetHandRank(i));
                }

                WinCalculator winCalculator = new WinCalculator();
                ArrayList<PlayerNumber> winningHands = winCalculator.GetWinningHands(playerOne, playerTwo);

                // Each entry of winningHands is passed together with its position i to the
                // highlight call.
                for (int i = 0; i < winningHands.size(); i++) {
                    dealer.highlightWinningHand(winningHands.get(i), i);
                }

                PlayerNumber winner = winCalculator.GetWinner(winningHands);

                statUpdater.SoloPostGameUpdateStatistics(winner, playerHands);
                achievementService.Execute(sharedPreferences, winningHands, playerHands);

                dealer.showRematchButton();
            } else if (currentTurn == PlayerNumber.PLAYER_TWO) {
                int aiMove = ai.MakeMove(playerOne, playerTwo, card);
                dealer.dealCard(card, playerTwo, aiMove);
                DrawCard();
            }
    }

    @Override
    public void DealCard(int handIndex) {
        // Any turn value other than PLAYER_ONE, including null, sends the card to player two.
        if (currentTurn == PlayerNumber.PLAYER_ONE) {
            dealer.dealCard(card, playerOne, handIndex);
        } else {
            dealer.dealCard(card, playerTwo, handIndex);
        }
    }

    @Override
    public boolean IsMoveValid(int handIndex) {
        // 100 acts as a starting value larger than any hand size, so the loop always lowers it to
        // the real smallest size. For sizes 3,2,2,3,3 the minimum is 2, so indexes 1 and 2 are
        // valid and index 0 is not; an index outside the list throws IndexOutOfBoundsException.
        int minimum = 100;

        Player currentPlayer;
        if (currentTurn == PlayerNumber.PLAYER_ONE) {
            currentPlayer = playerOne;
        } else {
            currentPlayer = playerTwo;
        }

        // A card may only go onto one of the current player's smallest hands
        ArrayList<PlayerHand> hands = currentPlayer.GetHands();
        for (int i = 0; i < hands.size(); i++) {
            PlayerHand currentHand = hands.get(i);
            if (currentHand.GetCards().size() < minimum) {
                minimum = currentHand.GetCards().size();
            }
        }

        return hands.get(handIndex).GetCards().size() == minimum;
    }
}
