package ixbenia;

import android.content.Context;

/**
 * How many promo dialogs were answered while the app runs, with the activity whose
 * "promoDialog" preferences hold the time of the last answer (PromoDialogManager counts and
 * checks both).
 */
public final class AnswerCounter {

    public final Context context;
    public int answeredCount;

    public AnswerCounter(Context context) {
        this.context = context;
    }
}
