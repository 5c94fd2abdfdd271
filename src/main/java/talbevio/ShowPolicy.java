/*
 * Show policy values parsed from "sP": none and roll-right.
 */
package talbevio;

public enum ShowPolicy
{
    NONE, ROLL_RIGHT;
}
