/*
 * Contract for an ad-load rule: an int name, a terminal flag, and a test against AdLoadParams.
 */
package ads.rules;

import ads.AdLoadParams;

public interface Rule {
    int getName();

    boolean isTerminal();

    boolean matches(AdLoadParams params);
}
