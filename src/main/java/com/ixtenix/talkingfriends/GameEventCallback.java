/*
 * Kotlin one-argument callback whose kind decides both the owner's type and the argument's. Kind 0
 * passes a SafeArea to the activity's obstruction handling. Any other kind stores the policy of a
 * PrivacyPolicyResult in its PrivacyPolicyObserver owner, which builds it with kind 1 for its
 * config query.
 */
package com.ixtenix.talkingfriends;

import app.insets.SafeArea;

import privacy.PrivacyPolicy;
import privacy.PrivacyPolicyResult;

public final class GameEventCallback implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final Object owner;

    public GameEventCallback(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        PrivacyPolicy policy;
        switch (kind) {
            case 0:
                // A kind paired with the wrong owner or argument type throws ClassCastException.
                FriendsBaseActivity friendsBaseActivity = (FriendsBaseActivity) this.owner;
                SafeArea area = (SafeArea) obj;
                friendsBaseActivity.handleDisplayObstructions(area);
                return kotlin.Unit.INSTANCE;
            default:
                PrivacyPolicyResult result = (PrivacyPolicyResult) obj;
                PrivacyPolicyObserver observer = (PrivacyPolicyObserver) this.owner;
                PrivacyPolicyObserver observer1 = observer;
                // A null result clears the stored policy.
                if (result != null) {
                    policy = result.policy;
                } else {
                    policy = null;
                }
                observer1.policy = policy;
                return kotlin.Unit.INSTANCE;
        }
    }

}
