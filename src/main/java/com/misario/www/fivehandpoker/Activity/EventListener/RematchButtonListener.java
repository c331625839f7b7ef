package com.misario.www.fivehandpoker.Activity.EventListener;

import android.app.Activity;
import android.view.View;

import com.misario.www.fivehandpoker.Game.Abstract.GameCoordinator;

/**
 * The RematchButtonListener class
 */

public class RematchButtonListener implements View.OnClickListener {

    private GameCoordinator gameCoordinator;

    private Activity activity;

    /**
     * Class constructor
     * @param gameCoordinator GameCoordinator
     * @param activity Activity
     */
    public RematchButtonListener(GameCoordinator gameCoordinator, Activity activity) {
        this.gameCoordinator = gameCoordinator;
        this.activity = activity;
    }

    /**
     * Handles the button click
     * @param v View
     */
    @Override
    public void onClick(View v) {
        // The button is disabled after starting the rematch, so repeated taps cannot start several
        // rematches; something else has to make it clickable again.
        gameCoordinator.RematchGame();
        v.setClickable(false);
    }

}
