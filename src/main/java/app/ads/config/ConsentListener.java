/*
 * Callbacks for consent updates: a change with its list, an error, or readiness.
 */
package app.ads.config;

import java.util.ArrayList;

public interface ConsentListener {
	void onConsentChanged(ArrayList list);

	void onConsentError();

	void onConsentReady();
}
