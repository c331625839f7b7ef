package com.misario.www.fivehandpoker;

import android.graphics.drawable.Drawable;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misario.www.fivehandpoker.Activity.Main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts MainActivity as the host does and acts on it as a user would.
 */
public class AppHost {
    public static final List<ShadowMediaPlayer> players = new ArrayList<>();

    public static MainActivity start() {
        players.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** How many players of this sound are playing. */
    public static int playing(int rawId) {
        int count = 0;
        for (ShadowMediaPlayer player : players) {
            if (player.getSourceResId() == rawId && player.getState() == ShadowMediaPlayer.State.STARTED) {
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
        int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
        return id <= 0 ? null : imageView.getResources().getResourceEntryName(id);
    }

    public static String slot(MainActivity activity, int player, int hand, int card) {
        return image(view(activity, "Player" + player + "Hand" + hand + "Card" + card));
    }

    /** The card face in the dealer's spot. */
    public static String drawnCard(MainActivity activity) {
        ViewGroup currentCard = (ViewGroup) view(activity, "currentCard");
        return image(currentCard.getChildAt(0).findViewById(R.id.cardView));
    }

    /** Drops the drawn card on the player's hand (1 to 5); true when the hand took it. */
    public static boolean drop(MainActivity activity, int hand) {
        View card = ((ViewGroup) view(activity, "currentCard")).getChildAt(0);
        DragEvent event = DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, card, null, null, null, null, false);
        return view(activity, "Player1Hand" + hand).dispatchDragEvent(event);
    }
}
