/*
 * Placement values parsed from "pP": default, pause and end.
 */
package talbevio;

public enum PlacementPolicy
{
    DEFAULT, PAUSE, END;
}
