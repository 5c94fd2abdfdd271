/*
 * Produces one piece of app or device environment data per call, picked by the kind fixed at
 * construction. Values come from the owner's context resources, package manager, locale provider
 * or preferences, and any kind above 12 yields a persisted token.
 */
package app.buildinfo

import androidx.core.content.edit
import app.coroutines.getPackageInfoCompat
import com.ixtenix.felis.core.info.AppBuildType
import java.util.Locale
import java.util.UUID

internal class EnvironmentInfoSupplier(private val owner: AppLifecycleTracker, private val kind: Int) : () -> Any? {
	override operator fun invoke(): Any? = when (kind) {
		0 -> {
			val userAgent = owner.context.getString(2132017545)
			// An empty resource gives plain "Android"; otherwise it follows a hyphen, so "X"
			// becomes "Android-X".
			if (userAgent.isEmpty()) "Android" else "Android-".plus(userAgent)
		}

		1 -> {
			val context = owner.context
			val versionCode = try {
				val pInfo = context.packageManager.getPackageInfoCompat(context.packageName)
				// API 28 and later expose the long version code; older releases give the int one
				// widened to Long.
				if (android.os.Build.VERSION.SDK_INT >= 28) pInfo.longVersionCode else pInfo.versionCode.toLong()
			} catch (e: Exception) {
				1L
			}
			versionCode
		}

		2 -> try {
			owner.context.packageManager.getPackageInfoCompat(owner.context.packageName).versionName ?: ""
		} catch (e: android.content.pm.PackageManager.NameNotFoundException) {
			""
		}

		3 -> {
			val typeName = owner.context.getString(2132017537)
			// Upper-casing with the root locale makes valueOf independent of the device locale; a
			// name with no matching constant throws IllegalArgumentException.
			AppBuildType.valueOf(typeName.uppercase(Locale.ROOT))
		}

		4 -> owner.context.getString(2132017536).takeIf { it.isNotEmpty() }
		5 -> "${owner.context.getString(2132017538)}/${owner.getCountryCode2()} (${owner.getLocaleCode2()}; ${owner.getPlatform2()}; 31.6.6) (gzip)"
		6 -> owner.context.getString(2132017909)
		7 -> owner.localeProvider.get().toLanguageTag()
		// An empty locale country becomes "ZZ".
		8 -> owner.localeProvider.get().country.takeIf { it.isNotEmpty() } ?: "ZZ"
		9 -> java.io.File(owner.context.getFilesDir(), ".outfit7").apply { mkdirs() }.absolutePath
		10 -> owner.context.getPackageName()
		11 -> owner.context.getString(2132017543).ifEmpty { owner.context.packageName }
		12 -> {
			val installer = runCatching {
				if (android.os.Build.VERSION.SDK_INT >= 30) {
					owner.context.packageManager.getInstallSourceInfo(owner.context.packageName).installingPackageName
				} else {
					@Suppress("DEPRECATION")
					owner.context.packageManager.getInstallerPackageName(owner.context.packageName)
				}
			}.getOrNull()
			// A failed or empty installer lookup yields "unknown".
			installer?.takeIf { it.isNotEmpty() } ?: "unknown"
		}

		else -> {
			val store = owner.prefs
			// The random UUID is created and saved only on first use, so later calls return the
			// same token.
			store.get().getString("EnvironmentInfo.appToken", null) ?: run {
				val token = UUID.randomUUID().toString()
				store.get().edit {
					putString("EnvironmentInfo.appToken", token)
				}
				token
			}
		}
	}
}
