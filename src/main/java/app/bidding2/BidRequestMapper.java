/*
 * Declares one step that maps a ProxyAdapter with a Long to a ProxyAdapter.
 */
package app.bidding2;

import app.http.ProxyAdapter;

public interface BidRequestMapper {
	ProxyAdapter mapBid(ProxyAdapter adapter, Long value);
}
