/*
 * Pairs the MultiTypeHandler whose handlePromoVideo is called with the DialogAnswerAction to
 * report, serving as a dialog's accept and buy listener.
 */
package app.dialog2;

import app.dispatch3.MultiTypeHandler;

public final class DialogAnswer implements AcceptInterface, BuyInterface {

    public final MultiTypeHandler owner;
    public final DialogAnswerAction answer;

    public DialogAnswer(MultiTypeHandler owner, DialogAnswerAction answer) {
        this.owner = owner;
        this.answer = answer;
    }
}
