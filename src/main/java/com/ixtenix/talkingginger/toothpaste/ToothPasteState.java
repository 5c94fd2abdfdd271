/*
 * A plain holder of a toothpaste count and a flag for the like reward, with a copy constructor and
 * a readable toString. @Keep keeps the class and its members when the code is shrunk.
 */
package com.ixtenix.talkingginger.toothpaste;

import androidx.annotation.Keep;

@Keep
public class ToothPasteState {
    private int number;
    private boolean facebookLikeRewarded;

    public ToothPasteState() {
        super();
    }

    /**
     * Adds a signed difference with no bound, so a negative difference larger than the count
     * leaves it below zero.
     */
    public void changeNumber(int difference) {
        this.number = this.number + difference;
    }

    public int getNumber() {
        return number;
    }

    public boolean isFacebookLikeRewarded() {
        return facebookLikeRewarded;
    }

    public void setFacebookLikeRewarded(boolean facebookLikeRewarded) {
        this.facebookLikeRewarded = facebookLikeRewarded;
    }

    public ToothPasteState(final int number, final boolean facebookLikeRewarded) {
        this.number = number;
        this.facebookLikeRewarded = facebookLikeRewarded;
    }

    /**
     * Copies both fields, so changes to the copy do not reach the original.
     */
    public ToothPasteState(final ToothPasteState original) {
        this(original.getNumber(), original.isFacebookLikeRewarded());
    }

    @Override
    public String toString() {
        return "ToothPasteState [number=" + number + ", facebookLikeRewarded=" + facebookLikeRewarded + "]";
    }
}
