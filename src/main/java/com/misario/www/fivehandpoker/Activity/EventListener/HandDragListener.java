package com.misario.www.fivehandpoker.Activity.EventListener;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import com.misario.www.fivehandpoker.Activity.ApplicationSettings;
import com.misario.www.fivehandpoker.Game.Abstract.GameCoordinator;
import com.misario.www.fivehandpoker.R;

/**
 * The HandDragListener class
 */

public class HandDragListener implements View.OnDragListener {

    private GameCoordinator gameCoordinator;

    private Activity activity;

    private SharedPreferences sharedPreferences;

    private MediaPlayer mediaPlayer;

    /**
     * Class constructor
     * @param gameCoordinator GameCoordinator
     */
    public HandDragListener(GameCoordinator gameCoordinator, Activity activity) {
        this.gameCoordinator = gameCoordinator;
        this.activity = activity;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Handles drag events on a hand view
     * @param v View
     * @param event DragEvent
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Stays true for every event except a refused drop, so the view keeps receiving the drag's
        // later events.
        boolean result = true;

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Invoked when the user first starts dragging the shadowed card
            break;
            case DragEvent.ACTION_DRAG_ENTERED:
                // Invoked when the dragged card enters a land space upon a hand view
            break;
            case DragEvent.ACTION_DRAG_EXITED:
                // Invoked when the dragged card exits a land space upon a hand view
            break;
            case DragEvent.ACTION_DROP:
                // Invoked when the dragged card goes to drop on a hand view
                View view = (View) event.getLocalState();
                // The hand the card leaves is its current parent, and the target hand is the
                // parent of the view it is dropped on.
                ViewGroup prevHand = (ViewGroup) view.getParent();
                ViewGroup currHand = (ViewGroup) v.getParent();
                // The target's position inside its parent is the hand index the coordinator
                // validates and deals to.
                int handIndex = currHand.indexOfChild(v);

                // The card is detached from its old hand only after the coordinator accepts the
                // move, so a refused drop leaves the layout as it was.
                if (gameCoordinator.IsMoveValid(handIndex)) {
                    prevHand.removeView(view);

                    Boolean isEnableSoundEffects = sharedPreferences.getBoolean(ApplicationSettings.ENABLE_SOUND_EFFECTS, true);

                    if (isEnableSoundEffects) {
                        // The put-down sound plays only for accepted moves and uses a new player
                        // that releases itself when finished.
                        mediaPlayer = MediaPlayer.create(activity, R.raw.card_putdown);

                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mediaPlayer.stop();
                                mediaPlayer.release();
                            }
                        });

                        mediaPlayer.start();
                    }

                    // Put card in current hand destination slot
                    gameCoordinator.DealCard(handIndex);
                    // Dealing to the chosen hand comes before drawing the next card.
                    gameCoordinator.DrawCard();
                } else {
                    // Returning false on a refused drop reports it as not consumed.
                    result = false;
                }
            break;
            case DragEvent.ACTION_DRAG_ENDED:
                // Invoked when the shadowed card is released
            break;
            default:
                break;
        }

        return result;
    }

}
