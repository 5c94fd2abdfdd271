/*
 * Not Google's code: a Dagger provider of the project's ads component that the shrinker left under
 * this name, chosen by id, with the two providers it builds from. The project's files only make
 * one (id 7, from the ads controller and the manager module) and hand it to ManagerFactory, which
 * decides what it is asked for.
 */
package com.google.android.gms.internal.atv_ads_framework;

public final class SwitchingProvider {
    public final int id;
    public final Object first;
    public final Object second;

    public SwitchingProvider(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }
}
