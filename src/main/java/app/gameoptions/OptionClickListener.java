/*
 * Click listener that turns a tap into a state action on the options view's state machine: type 0
 * fires a ButtonClickItem and every other type fires a StylizedButtonItem.
 */
package app.gameoptions;

import android.view.View;

import app.statemachine.StateMachine;

public final class OptionClickListener implements View.OnClickListener {
    public final int type;
    public final GameOptionsView optionsView;

    public OptionClickListener(GameOptionsView optionsView, int type) {
        this.type = type;
        this.optionsView = optionsView;
    }

    @Override
    public final void onClick(View view) {
        GameOptionsView optionsView = this.optionsView;
        switch (type) {
            case 0:
                {
                    // If the view has no state machine, the click is dropped without firing
                    // anything.
                    StateMachine uiStateManager = optionsView.uiStateManager;
                    if (uiStateManager != null) {
                        uiStateManager.fireAction(new ButtonClickItem());
                    }
                    return;
                }
            default:
                {
                    StateMachine uiStateManager = optionsView.uiStateManager;
                    if (uiStateManager != null) {
                        // A fresh action object is built for each click.
                        uiStateManager.fireAction(new StylizedButtonItem());
                    }
                    return;
                }
        }
    }
}
