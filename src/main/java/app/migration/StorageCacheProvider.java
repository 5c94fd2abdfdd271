/*
 * Returns a storageCache directory under the path read from the tracker's dataTracking value,
 * creating it if it is absent. The EnvironmentInfo must be an AppLifecycleTracker, or the cast
 * throws.
 */
package app.migration;

import app.buildinfo.AppLifecycleTracker;
import app.buildinfo.EnvironmentInfo;

import java.io.File;

public final class StorageCacheProvider implements dagger.internal.Factory {
	public final EnvironmentInfoProvider provider;

	public StorageCacheProvider(EnvironmentInfoProvider provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		EnvironmentInfo environmentInfo = (EnvironmentInfo) provider.get();
		Nd.s.f(environmentInfo, "environmentInfo");
		String dataTracking = (String) ((AppLifecycleTracker) environmentInfo).dataTracking.getValue();
		Nd.s.e(dataTracking, "getValue(...)");
		File mkdir = new File(dataTracking, "storageCache");
		// mkdir creates only the last level and its boolean result is not checked, so the parent
		// path must already exist for the directory to appear.
		mkdir.mkdir();
		return mkdir;
	}
}
