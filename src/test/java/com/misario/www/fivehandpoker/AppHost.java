package com.misario.www.fivehandpoker;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misario.www.fivehandpoker.Activity.Main.MainActivity;
import com.misario.www.fivehandpoker.Card.Card;
import com.misario.www.fivehandpoker.Card.Player;
import com.misario.www.fivehandpoker.Card.PlayerHand;
import com.misario.www.fivehandpoker.Card.PlayerNumber;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts MainActivity as the host does and acts on it as a user would.
 */
public class AppHost {
    /**
     * Matches card-face drawable names such as hearts10 or spadesk. Any other image in a slot,
     * such as a card back, counts as no card.
     */
    public static final String CARD_FACE = "(spades|hearts|clubs|diamonds)([akqj2-9]|10)";
    public static final List<ShadowMediaPlayer> players = new ArrayList<>();

    public static ActivityController<MainActivity> controller;

    public static MainActivity start() {
        // The list is static and outlives a test, so it is cleared here to keep sound counts per
        // test.
        players.clear();
        // Robolectric fails to set a data source that has no media info. This gives every sound
        // 1000 ms and no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records every player the app creates, so count can inspect their states later.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Taps a view and lets the fragment transactions it commits run. */
    public static void click(MainActivity activity, String name) {
        view(activity, name).performClick();
        // Runs the work posted to the paused main looper, so the committed transactions have taken
        // effect before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many players of this sound are playing now. */
    public static int playing(int rawId) {
        return count(rawId, true);
    }

    /** How many times this sound was started. */
    public static int played(int rawId) {
        return count(rawId, false);
    }

    private static int count(int rawId, boolean onlyNow) {
        int count = 0;
        for (ShadowMediaPlayer player : players) {
            ShadowMediaPlayer.State state = player.getState();
            if (player.getSourceResId() == rawId && (onlyNow
                    ? state == ShadowMediaPlayer.State.STARTED : state != ShadowMediaPlayer.State.PREPARED)) {
                count++;
            }
        }
        return count;
    }

    public static View view(MainActivity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /** The entry name of the drawable an image view shows, or null. */
    public static String image(View imageView) {
        Drawable drawable = ((ImageView) imageView).getDrawable();
        // An id of 0 or less means the drawable came from no resource. Both cases give null.
        int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
        return id <= 0 ? null : imageView.getResources().getResourceEntryName(id);
    }

    /** The card face in a hand's slot (all from 1), or null when it shows none. */
    public static String slot(MainActivity activity, int player, int hand, int card) {
        String name = image(view(activity, "Player" + player + "Hand" + hand + "Card" + card));
        return name != null && name.matches(CARD_FACE) ? name : null;
    }

    public static int cardCount(MainActivity activity, int player, int hand) {
        int count = 0;
        // Stops at the first empty slot, so cards must fill slots from 1 without gaps. The count
        // never exceeds 5.
        while (count < 5 && slot(activity, player, hand, count + 1) != null) {
            count++;
        }
        return count;
    }

    /** The card face in the dealer's spot. */
    public static String drawnCard(MainActivity activity) {
        ViewGroup currentCard = (ViewGroup) view(activity, "currentCard");
        // The dealer's spot holds one inflated card view, and its face is on the cardView child.
        return image(currentCard.getChildAt(0).findViewById(R.id.cardView));
    }

    /** Drops the drawn card on the player's hand (1 to 5); true when the hand took it. */
    public static boolean drop(MainActivity activity, int hand) {
        View card = ((ViewGroup) view(activity, "currentCard")).getChildAt(0);
        View target = view(activity, "Player1Hand" + hand);
        // Sends start, drop and end in that order, as a real drag does. Only the drop's result
        // says whether the hand took the card.
        target.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, card));
        boolean taken = target.dispatchDragEvent(drag(DragEvent.ACTION_DROP, card));
        target.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED, card));
        return taken;
    }

    private static DragEvent drag(int action, View card) {
        // The card view travels as the event's local state; no clip data or description is set.
        return DragEvent.obtain(action, 0, 0, 0, 0, 0, card, null, null, null, null, false);
    }

    /** Plays the drawn card on the first hand that takes it, for the 20 turns of a game at most. */
    public static void playToEnd(MainActivity activity) {
        // A full game is 20 placements: five hands go from one card to five, four cards each. The
        // loop stops early once rematch shows.
        for (int turn = 0; turn < 20 && !view(activity, "rematch").isShown(); turn++) {
            // The body is empty because the condition makes the drop and stops at the first hand
            // that takes it. If none takes it, the turn places nothing.
            for (int hand = 1; hand <= 5 && !drop(activity, hand); hand++) { }
        }
    }

    /** A card from its drawable's name, such as hearts10 or spadesk. */
    public static Card card(String name) {
        // Example: for hearts10, split is 6, the suit is "heart" and the rank is "10". The plural
        // s is dropped so the suit matches HEART.
        int split = name.matches(".*10") ? name.length() - 2 : name.length() - 1;
        String suit = name.substring(0, split - 1).toUpperCase();
        String rank = name.substring(split);
        // j, q, k and a map to ordinals 9 to 12. A number n maps to n - 2, so 10 is 8.
        int ordinal = "jqka".indexOf(rank) >= 0 ? 9 + "jqka".indexOf(rank) : Integer.parseInt(rank) - 2;
        return new Card(Card.Rank.values()[ordinal], Card.Suit.valueOf(suit));
    }

    /** A player whose hands (from 0) hold the cards named, separated by spaces. */
    public static Player player(PlayerNumber number, String... hands) {
        Player player = new Player(number);
        for (int hand = 0; hand < hands.length; hand++) {
            for (String name : hands[hand].split(" ")) {
                // Hands are counted from 0 here, while the view names count from 1.
                player.AddCard(card(name), hand);
            }
        }
        return player;
    }

    /** A hand from card names separated by spaces. */
    public static PlayerHand hand(String names) {
        PlayerHand hand = new PlayerHand();
        for (String name : names.split(" ")) {
            hand.AddCard(card(name));
        }
        return hand;
    }
}
