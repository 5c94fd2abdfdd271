/*
 * Builds a new Moshi on each call with two extra adapters. StringListAdapter is registered for the
 * StringList type, and BooleanAdapter is added as a plain adapter object.
 */
package app.migration;

import app.json.StringList;
import app.json.StringListAdapter;

import com.ixtenix.felis.core.networking.util.BooleanAdapter;

import java.util.ArrayList;

public final class MoshiProvider implements dagger.internal.Factory {
	@Override
	public Object get() {
		CoreProviders.companion.getClass();
		com.squareup.moshi.Moshi.Builder builder = new com.squareup.moshi.Moshi.Builder();
		StringListAdapter stringListAdapter = new StringListAdapter();
		// Adapters added to the builder are consulted before Moshi's built-in ones, so these take
		// precedence for the types they handle.
		builder.add(StringList.class, stringListAdapter);
		builder.add(new BooleanAdapter());
		return builder.build();
	}
}
