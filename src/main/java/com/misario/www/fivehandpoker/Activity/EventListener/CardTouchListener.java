/*
 * Starts a drag as soon as a card view is touched, using the view itself as both the drag shadow
 * and the local state.
 */
package com.misario.www.fivehandpoker.Activity.EventListener;

import android.view.MotionEvent;
import android.view.View;

/**
 * The CardTouchListener class
 */

public class CardTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The touched view is passed as local state; the hand drop handler reads it back to
            // find the card and the hand it came from.
            v.startDrag(null, shadowBuilder, v, 0);

            return true;

        } else {
            // Returning false for every other action leaves those touch events unconsumed.
            return false;
        }
    }
}
