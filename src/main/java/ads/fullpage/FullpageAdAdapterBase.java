/*
 * Marker interface that adds nothing to FullpageAdAdapter; BaseFullpageAd implements it.
 */
package ads.fullpage;

import com.ixtenix.inventory.navidad.core.adapters.FullpageAdAdapter;

public interface FullpageAdAdapterBase extends FullpageAdAdapter {
}
