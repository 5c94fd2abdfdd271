package adevents;

/**
 * Events of the ad unit store that it reports to its lifecycle holder.
 */
public enum AdUnitEvent {
    AD_UNIT_RESULT_ADDED_TO_STORAGE
}
