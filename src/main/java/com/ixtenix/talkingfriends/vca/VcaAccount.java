/*
 * In-memory coin account holding a balance changed by credit and debit, a running total of
 * purchased coins changed by purchased and refunded, and two one-time reward flags. Only canDebit
 * validates its input; every mutator applies the amount as given. To keep the balance from going
 * negative, call canDebit before debit.
 */
package com.ixtenix.talkingfriends.vca;

import app.media.Preconditions;

import androidx.annotation.Keep;

@Keep
public class VcaAccount {

    private int balance;
    private int totalPurchased;
    private boolean facebookLikeRewarded;
    private boolean twitterFollowRewarded;

    public VcaAccount() {
    }

    /**
     * Copy constructor that reads every field through its getter.
     */
    public VcaAccount(VcaAccount vcaAccount) {
        this(vcaAccount.getBalance(), vcaAccount.getTotalPurchased(), vcaAccount.isFacebookLikeRewarded(), vcaAccount.isTwitterFollowRewarded());
    }

    public VcaAccount(int balance, int totalPurchased, boolean facebookLikeRewarded, boolean twitterFollowRewarded) {
        this.balance = balance;
        this.totalPurchased = totalPurchased;
        this.facebookLikeRewarded = facebookLikeRewarded;
        this.twitterFollowRewarded = twitterFollowRewarded;
    }

    /**
     * Negative amounts fail the argument check; otherwise the amount must not exceed the balance,
     * so a balance of 100 allows 100 but not 101.
     */
    public boolean canDebit(int amount) {
        Preconditions.checkArgument("amount must be >= 0", amount >= 0);
        return amount <= balance;
    }

    /**
     * There is no sign or overflow check, so credit(-5) lowers the balance by 5, and debit
     * likewise subtracts whatever it is given.
     */
    public void credit(int amount) {
        balance += amount;
    }

    public void debit(int amount) {
        balance -= amount;
    }

    public int getBalance() {
        return balance;
    }

    public int getTotalPurchased() {
        return totalPurchased;
    }

    public boolean isFacebookLikeRewarded() {
        return facebookLikeRewarded;
    }

    public boolean isTwitterFollowRewarded() {
        return twitterFollowRewarded;
    }

    /**
     * Adjusts only the purchase total; the balance is changed separately through credit.
     */
    public void purchased(int amount) {
        totalPurchased += amount;
    }

    public void refunded(int amount) {
        totalPurchased -= amount;
    }

    public void setFacebookLikeRewarded(boolean facebookLikeRewarded) {
        this.facebookLikeRewarded = facebookLikeRewarded;
    }

    public void setTwitterFollowRewarded(boolean twitterFollowRewarded) {
        this.twitterFollowRewarded = twitterFollowRewarded;
    }

    @Override
    public String toString() {
        return "VcaAccount [balance=" + balance + ", totalPurchased=" + totalPurchased + ", facebookLikeRewarded="
                + facebookLikeRewarded + ", twitterFollowRewarded=" + twitterFollowRewarded + "]";
    }
}
