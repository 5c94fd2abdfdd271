package app.migration;

import app.json.StringListAdapter;

import com.ixtenix.felis.core.networking.util.BooleanAdapter;

import java.util.ArrayList;

/**
 * Each call builds a new instance, registering the string-list adapter before the boolean adapter.
 */
public final class MoshiProvider implements dagger.internal.Factory {
	@Override
	public Object get() {
		CoreProviders.companion.getClass();
		ed.D_2 builder = new ed.D_2();
		StringListAdapter stringListAdapter = new StringListAdapter();
		ArrayList defaultFactories = ed.G_2.d;
		builder.a(new ed.C_2(stringListAdapter));
		builder.b(new BooleanAdapter());
		return new ed.G_2(builder);
	}
}
