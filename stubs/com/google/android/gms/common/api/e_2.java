package com.google.android.gms.common.api;

import java.util.Set;

/**
 * Stand-in for Google Play services' Api.Client (shrinker name e_2), with the members the
 * project's connection code calls.
 */
public interface e_2 {
    boolean requiresSignIn();

    Set getScopesForConnectionlessNonSignIn();

    void getRemoteService(com.google.android.gms.common.internal.m accessor, Set scopes);

    void disconnect(String reason);

    void disconnect();
}
