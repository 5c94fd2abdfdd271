package adsort;

import app.adcache.AdUnitEntry;

import placement.PlacementSpec;

import java.util.Comparator;

/**
 * Orders a queue's stored units for a display strategy: the higher AdUnitState priority first, so
 * a unit on screen (DISPLAYED, ENDING) stays at the head, READY ones follow and COMPLETED ones go
 * last. The queue sets key before each sort; PlacementSpec carries no terms, so it does not change
 * the order. That the higher priority goes first is read from the priorities' order; no file
 * states the direction.
 */
public final class UnitComparator implements Comparator {
    public PlacementSpec key;

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((AdUnitEntry) second).state.priority, ((AdUnitEntry) first).state.priority);
    }
}
