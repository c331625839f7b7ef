package com.misario.www.fivehandpoker.Render;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.misario.www.fivehandpoker.Activity.EventListener.CardTouchListener;
import com.misario.www.fivehandpoker.Card.Card;
import com.misario.www.fivehandpoker.Card.PlayerNumber;
import com.misario.www.fivehandpoker.R;

/**
 * Handles rendering of cards during gameplay
 */
public class CardRenderer {

    private Activity activity;
    private LayoutInflater layoutInflater;

    ViewGroup playerView;
    ViewGroup dealerView;
    ViewGroup soloView;

    View player1Hand1;
    View player1Hand2;
    View player1Hand3;
    View player1Hand4;
    View player1Hand5;
    View player2Hand1;
    View player2Hand2;
    View player2Hand3;
    View player2Hand4;
    View player2Hand5;

    /**
     * All four view groups must already be inflated. The constructor reads hand views from
     * playerView straight away, and the dealer and solo views are searched later when cards are
     * drawn and the rematch controls are toggled.
     */
    public CardRenderer(Activity activity, ViewGroup playerView, ViewGroup dealerView, ViewGroup soloView) {
        this.activity = activity;
        // The inflater is taken from the application context rather than the activity, so views
        // inflated through it do not pick up the activity's theme.
        layoutInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.playerView = playerView;
        // Every lookup searches only playerView, so the hand, card slot and winner IDs must all
        // live inside that view group. An ID that is missing there gives a null field, or a null
        // result from the later lookups.
        this.player1Hand1 = playerView.findViewById(R.id.Player1Hand1);
        this.player1Hand2 = playerView.findViewById(R.id.Player1Hand2);
        this.player1Hand3 = playerView.findViewById(R.id.Player1Hand3);
        this.player1Hand4 = playerView.findViewById(R.id.Player1Hand4);
        this.player1Hand5 = playerView.findViewById(R.id.Player1Hand5);

        this.player2Hand1 = playerView.findViewById(R.id.Player2Hand1);
        this.player2Hand2 = playerView.findViewById(R.id.Player2Hand2);
        this.player2Hand3 = playerView.findViewById(R.id.Player2Hand3);
        this.player2Hand4 = playerView.findViewById(R.id.Player2Hand4);
        this.player2Hand5 = playerView.findViewById(R.id.Player2Hand5);

        this.dealerView = dealerView;
        this.soloView = soloView;
    }

    /**
     * Shows the winner indicator above the hand that won
     *
     * @param playerNumber The player number of the hand that won
     * @param handNumber   The specific hand that won
     */
    public void HighlightWinningHand(PlayerNumber playerNumber, int handNumber) {
        int winningHandSlot = GetWinningHandSlot(playerNumber, handNumber);
        ImageView handIndicator = (ImageView) playerView.findViewById(winningHandSlot);

        // Animate
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.abc_fade_in);
        // The fade-in starts before the indicator is made visible. Both calls happen in the same
        // UI pass, so the indicator shows up already animating.
        handIndicator.startAnimation(anim);
        handIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Hides any winner indicator displayed above the given hand
     *
     * @param playerNumber The player number of the hand
     * @param handNumber   The specific hand
     */
    public void HideWinningHand(PlayerNumber playerNumber, int handNumber) {
        int winningHandSlot = GetWinningHandSlot(playerNumber, handNumber);
        ImageView handIndicator = (ImageView) playerView.findViewById(winningHandSlot);
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the hands do
        // not shift when winners are shown or hidden.
        handIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows a button to replay a game
     */
    public void ShowRematchButton() {
        TextView rematchText = (TextView) soloView.findViewById(R.id.rematch_text);
        rematchText.setVisibility(View.VISIBLE);

        ImageButton rematchButton = (ImageButton) soloView.findViewById(R.id.rematch);
        rematchButton.setVisibility(View.VISIBLE);
        // Making the button clickable matters if it was disabled elsewhere. HideRematchButton does
        // not undo this.
        rematchButton.setClickable(true);
    }

    /**
     * Hides the rematch button on the screen
     */
    public void HideRematchButton() {
        TextView rematchText = (TextView) soloView.findViewById(R.id.rematch_text);
        rematchText.setVisibility(View.INVISIBLE);

        ImageButton rematchButton = (ImageButton) soloView.findViewById(R.id.rematch);
        // The button is hidden here but not marked unclickable, while ShowRematchButton does set
        // it clickable. A hidden View already ignores touches.
        rematchButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears the screen of all cards and winner indicators above the hands
     */
    public void ResetCards() {
        // Both loops are fixed at five hands of five cards, which matches the 0 to 4 ranges
        // handled by GetWinningHandSlot and GetCardSlot. If a layout gains more hands or cards,
        // these bounds and those mappings must change together.
        for (int k = 0; k < 5; k++) {
            // Hide the winner indicators above the hands
            HideWinningHand(PlayerNumber.PLAYER_ONE, k);
            HideWinningHand(PlayerNumber.PLAYER_TWO, k);

            for (int i = 0; i < 5; i++) {
                int player1CardSlot = GetCardSlot(PlayerNumber.PLAYER_ONE, k, i);
                ImageView player1CardView = (ImageView) playerView.findViewById(player1CardSlot);
                // Setting a transparent drawable blanks the slot while keeping the ImageView in
                // the layout, so later PlaceCard calls can still find it by ID.
                player1CardView.setImageResource(android.R.color.transparent);

                int player2CardSlot = GetCardSlot(PlayerNumber.PLAYER_TWO, k, i);
                ImageView player2CardView = (ImageView) playerView.findViewById(player2CardSlot);
                player2CardView.setImageResource(android.R.color.transparent);
            }
        }
    }

    /**
     * Displays the drawn card in the dealer's current card slot
     *
     * @param cardToDraw   The card to draw
     * @param playerNumber The player the card is being given to
     */
    public void DrawCard(Card cardToDraw, PlayerNumber playerNumber) {
        // A null card or a null player makes this call do nothing at all, so the dealer's previous
        // card stays on screen.
        if (cardToDraw != null && playerNumber != null) {
            // The card is inflated with no parent, so its layout params come only from the ones
            // passed to addView below.
            ViewGroup cardView = (ViewGroup) this.layoutInflater.inflate(R.layout.object_card, null);

            // Set the image to the correct card
            ImageView image = (ImageView) cardView.findViewById(R.id.cardView);
            image.setImageResource(GetCardImage(cardToDraw));

            // Handle touches on the card
            cardView.setOnTouchListener(new CardTouchListener());

            // Replace the current card in the dealer view
            ViewGroup parent = (ViewGroup) dealerView.findViewById(R.id.currentCard);
            // The current card slot only ever holds the single most recent card, so everything
            // already in it is cleared before the new card is added at index 0.
            parent.removeAllViews();

            // A failure while adding the card is only logged, not rethrown. The caller cannot tell
            // whether the card was actually shown.
            try {
                parent.addView(cardView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } catch (Exception e) {
                Log.e(this.toString(), "Error Displaying Card. An Appropriate Hand View Could Not Be Found For This Call", e);
            }
        }
    }

    /**
     * Lays a card down in the player's hand
     *
     * @param cardToPlace  The card they are adding to their hand
     * @param playerNumber The player the card is being placed to
     * @param handNumber   The specific hand the card is being placed to
     * @param cardNumber   Which card in the hand is being placed
     */
    public void PlaceCard(Card cardToPlace, PlayerNumber playerNumber, int handNumber, int cardNumber) {
        // Unlike DrawCard, this method does not check handNumber or cardNumber. An out-of-range
        // hand number leads to a lookup of ID 0 and then a NullPointerException.
        if (cardToPlace != null && playerNumber != null) {
            // Find the correct card slot and set an image to it
            int cardSlot = GetCardSlot(playerNumber, handNumber, cardNumber);
            ImageView cardView = (ImageView) playerView.findViewById(cardSlot);
            cardView.setImageResource(GetCardImage(cardToPlace));
        }
    }

    /**
     * Gets the XML ID for the corresponding winner image above the winning hand
     *
     * @param playerNumber The player the winning hand belonged to
     * @param handNumber   The specific hand that won
     * @return The XML ID to match the winner image
     */
    private int GetWinningHandSlot(PlayerNumber playerNumber, int handNumber) {
        switch(playerNumber) {
            case PLAYER_ONE:
                // Any handNumber outside 0 to 4 returns 0. findViewById(0) finds nothing, so the
                // caller's setVisibility then throws a NullPointerException. Hand numbers are
                // zero-based, so hand 0 maps to Player1Hand1Winner.
                return
                        (handNumber == 0) ? R.id.Player1Hand1Winner :
                        (handNumber == 1) ? R.id.Player1Hand2Winner :
                        (handNumber == 2) ? R.id.Player1Hand3Winner :
                        (handNumber == 3) ? R.id.Player1Hand4Winner :
                        (handNumber == 4) ? R.id.Player1Hand5Winner : 0;

            case PLAYER_TWO:
                return
                        (handNumber == 0) ? R.id.Player2Hand1Winner :
                        (handNumber == 1) ? R.id.Player2Hand2Winner :
                        (handNumber == 2) ? R.id.Player2Hand3Winner :
                        (handNumber == 3) ? R.id.Player2Hand4Winner :
                        (handNumber == 4) ? R.id.Player2Hand5Winner : 0;

            // A null playerNumber never gets here, because switching on a null enum throws a
            // NullPointerException before any case is chosen.
            default: return 0;
        }
    }

    /**
     * Gets the XML ID for the corresponding card slot image
     *
     * @param playerNumber The player the hand belongs to
     * @param handNumber   The hand the card slot is in
     * @param cardNumber   The card in the hand the image is being matched for
     * @return The XML ID to match the card slot image
     */
    private int GetCardSlot(PlayerNumber playerNumber, int handNumber, int cardNumber) {
        switch(playerNumber) {
            case PLAYER_ONE:
                // Within a hand that does match, any cardNumber other than 0 to 3, including
                // negatives and values above 4, resolves to the fifth card slot. Only a handNumber
                // outside 0 to 4 yields 0, and findViewById(0) returns null, so PlaceCard or
                // ResetCards would throw a NullPointerException when they set the image.
                return
                    (handNumber == 0) ?
                        ((cardNumber == 0) ? R.id.Player1Hand1Card1 :
                        (cardNumber == 1) ? R.id.Player1Hand1Card2 :
                        (cardNumber == 2) ? R.id.Player1Hand1Card3 :
                        (cardNumber == 3) ? R.id.Player1Hand1Card4 : R.id.Player1Hand1Card5) :
                    (handNumber == 1) ?
                        ((cardNumber == 0) ? R.id.Player1Hand2Card1 :
                        (cardNumber == 1) ? R.id.Player1Hand2Card2 :
                        (cardNumber == 2) ? R.id.Player1Hand2Card3 :
                        (cardNumber == 3) ? R.id.Player1Hand2Card4 : R.id.Player1Hand2Card5) :
                    (handNumber == 2) ?
                        ((cardNumber == 0) ? R.id.Player1Hand3Card1 :
                        (cardNumber == 1) ? R.id.Player1Hand3Card2 :
                        (cardNumber == 2) ? R.id.Player1Hand3Card3 :
                        (cardNumber == 3) ? R.id.Player1Hand3Card4 : R.id.Player1Hand3Card5) :
                    (handNumber == 3) ?
                        ((cardNumber == 0) ? R.id.Player1Hand4Card1 :
                        (cardNumber == 1) ? R.id.Player1Hand4Card2 :
                        (cardNumber == 2) ? R.id.Player1Hand4Card3 :
                        (cardNumber == 3) ? R.id.Player1Hand4Card4 : R.id.Player1Hand4Card5) :
                    (handNumber == 4) ?
                        ((cardNumber == 0) ? R.id.Player1Hand5Card1 :
                        (cardNumber == 1) ? R.id.Player1Hand5Card2 :
                        (cardNumber == 2) ? R.id.Player1Hand5Card3 :
                        (cardNumber == 3) ? R.id.Player1Hand5Card4 : R.id.Player1Hand5Card5) : 0;


            case PLAYER_TWO:
                return
                    (handNumber == 0) ?
                        ((cardNumber == 0) ? R.id.Player2Hand1Card1 :
                        (cardNumber == 1) ? R.id.Player2Hand1Card2 :
                        (cardNumber == 2) ? R.id.Player2Hand1Card3 :
                        (cardNumber == 3) ? R.id.Player2Hand1Card4 : R.id.Player2Hand1Card5) :
                    (handNumber == 1) ?
                        ((cardNumber == 0) ? R.id.Player2Hand2Card1 :
                        (cardNumber == 1) ? R.id.Player2Hand2Card2 :
                        (cardNumber == 2) ? R.id.Player2Hand2Card3 :
                        (cardNumber == 3) ? R.id.Player2Hand2Card4 : R.id.Player2Hand2Card5) :
                    (handNumber == 2) ?
                        ((cardNumber == 0) ? R.id.Player2Hand3Card1 :
                        (cardNumber == 1) ? R.id.Player2Hand3Card2 :
                        (cardNumber == 2) ? R.id.Player2Hand3Card3 :
                        (cardNumber == 3) ? R.id.Player2Hand3Card4 : R.id.Player2Hand3Card5) :
                    (handNumber == 3) ?
                        ((cardNumber == 0) ? R.id.Player2Hand4Card1 :
                        (cardNumber == 1) ? R.id.Player2Hand4Card2 :
                        (cardNumber == 2) ? R.id.Player2Hand4Card3 :
                        (cardNumber == 3) ? R.id.Player2Hand4Card4 : R.id.Player2Hand4Card5) :
                    (handNumber == 4) ?
                        ((cardNumber == 0) ? R.id.Player2Hand5Card1 :
                        (cardNumber == 1) ? R.id.Player2Hand5Card2 :
                        (cardNumber == 2) ? R.id.Player2Hand5Card3 :
                        (cardNumber == 3) ? R.id.Player2Hand5Card4 : R.id.Player2Hand5Card5) : 0;

            default: return 0;

        }
    }

    /**
     * Get the correct card XML image to show for the given card
     *
     * @param card The card to make the image for
     * @return The XML ID to match the image
     */
    private int GetCardImage(Card card) {
        // A null rank falls through with no case matched, so 0 is returned, and
        // setImageResource(0) then shows no image instead of failing.
        int retVal = 0;
        Card.Suit suit = card.suit;
        switch (card.rank) {
            case ACE:
                // Each ternary chain treats any suit that is not SPADE, HEART or CLUB as a
                // diamond, so a null suit also draws the diamond image.
                retVal =
                        (suit == Card.Suit.SPADE) ? R.drawable.spadesa :
                        (suit == Card.Suit.HEART) ? R.drawable.heartsa :
                        (suit == Card.Suit.CLUB) ? R.drawable.clubsa : R.drawable.diamondsa;

                break;
            case KING:
                retVal =
                        (suit == Card.Suit.SPADE) ? R.drawable.spadesk :
                        (suit == Card.Suit.HEART) ? R.drawable.heartsk :
                        (suit == Card.Suit.CLUB) ? R.drawable.clubsk : R.drawable.diamondsk;

                break;
            case QUEEN:
                retVal =
                        (suit == Card.Suit.SPADE) ? R.drawable.spadesq :
                        (suit == Card.Suit.HEART) ? R.drawable.heartsq :
                        (suit == Card.Suit.CLUB) ? R.drawable.clubsq : R.drawable.diamondsq;

                break;
            case JACK:
                retVal =
                        (suit == Card.Suit.SPADE) ? R.drawable.spadesj :
                        (suit == Card.Suit.HEART) ? R.drawable.heartsj :
                        (suit == Card.Suit.CLUB) ? R.drawable.clubsj : R.drawable.diamondsj;

                break;
            case TEN:
                retVal =
                        (suit == Card.Suit.SPADE) ? R.drawable.spades10 :
                        (suit == Card.Suit.HEART) ? R.drawable.hearts10 :
                        (suit == Card.Suit.CLUB) ? R.drawable.clubs10 : R.drawable.diamonds10;

                break;
            case NINE:
                retVal =
                        (suit == Card.Suit.SPADE) ? R.drawable.spades9 :
                        (suit == Card.Suit.HEART) ? R.drawable.hearts9 :
                        (suit == Card.Suit.CLUB) ? R.drawable.clubs9 : R.drawable.diamonds9;

                break;
            case EIGHT:
                retVal =
                        (suit == Card.Suit.SPADE) ? R.drawable.spades8 :
                        (suit == Card.Suit.HEART) ? R.drawable.hearts8 :
                        (suit == Card.Suit.CLUB) ? R.drawable.clubs8 : R.drawable.diamonds8;

                break;
            case SEVEN:
                retVal =
                        (suit == Card.Suit.SPADE) ? R.drawable.spades7 :
                        (suit == Card.Suit.HEART) ? R.drawable.hearts7 :
                        (suit == Card.Suit.CLUB) ? R.drawable.clubs7 : R.drawable.diamonds7;

                break;
            case SIX:
                retVal =
                        (suit == Card.Suit.SPADE) ? R.drawable.spades6 :
                        (suit == Card.Suit.HEART) ? R.drawable.hearts6 :
                        (suit == Card.Suit.CLUB) ? R.drawable.clubs6 : R.drawable.diamonds6;

                break;
            case FIVE:
                retVal =
                        (suit == Card.Suit.SPADE) ? R.drawable.spades5 :
                        (suit == Card.Suit.HEART) ? R.drawable.hearts5 :
                        (suit == Card.Suit.CLUB) ? R.drawable.clubs5 : R.drawable.diamonds5;

                break;
            case FOUR:
                retVal =
                        (suit == Card.Suit.SPADE) ? R.drawable.spades4 :
                        (suit == Card.Suit.HEART) ? R.drawable.hearts4 :
                        (suit == Card.Suit.CLUB) ? R.drawable.clubs4 : R.drawable.diamonds4;

                break;
            case THREE:
                retVal =
                        (suit == Card.Suit.SPADE) ? R.drawable.spades3 :
                        (suit == Card.Suit.HEART) ? R.drawable.hearts3 :
                        (suit == Card.Suit.CLUB) ? R.drawable.clubs3 : R.drawable.diamonds3;

                break;
            case TWO:
                retVal =
                        (suit == Card.Suit.SPADE) ? R.drawable.spades2 :
                        (suit == Card.Suit.HEART) ? R.drawable.hearts2 :
                        (suit == Card.Suit.CLUB) ? R.drawable.clubs2 : R.drawable.diamonds2;

                break;
        }

        return retVal;
    }
}
