/*
 * Gathers what an RTB bid request needs, all fixed in the constructor: the consent, persistence,
 * environment and installed-apps services taken from AppServices, the default locale's language, a
 * fresh random request id, one MIME type and a fixed list of API codes. buildBidders turns the
 * bidder payloads into network-id flags, but only when the consent source's jurisdiction zone is
 * the one asked for. getAppVersion is a static helper that yields null when the version cannot be
 * read.
 */
package app.bidding2;

import D.h;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.ads.loader.AppServices;

import ads.config.AdsEnvironmentInfo;
import ads.config.ComplianceRepository;
import ads.config.ConsentSource;
import ads.config.PersistenceService;

import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbBidderPayload;

import app.buildinfo.EnvironmentInfo;
import app.buildinfo.InstalledAppsProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import compliance.Jurisdiction;

import kotlin.Pair;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import r0.w_2;

import app.ads.result.ComplianceResult;


import xd.u_2;
import xd.y_2;

public final class BidRequestBuilder {
	/**
	 * Typed as ConsentSource, but buildBidders casts it to ComplianceRepository, so the object
	 * given must be both or that call throws ClassCastException.
	 */
	public final ConsentSource appServices;
	public final String appId;
	public final EnvironmentInfo userInfo;
	public final String platformVersion = "1";
	public final List<String> mimeTypes;
	public final Map bidders;
	public final InstalledAppsProvider geoInfo;
	public final PersistenceService deviceInfo;
	public final String requestId;
	public final String language;
	public final int adTypeCount = 7;
	public final int maxDuration = 1500;
	public final LinkedHashMap bidderMapping;
	public final Double bidFloor;
	public final String platform = "Android";
	public final String sdkVersion = "7.3.5";
	public final int sdkMajorVersion = 1;
	public final int sdkMinorVersion = 1;
	public final LinkedHashMap extraMapping;
	public final int[] supportedApis;
	/**
	 * Set from the constructor's isProguardMinified argument; while false, buildBidders gives
	 * every network 0.
	 */
	public final boolean testMode;
	/**
	 * The device's "js" value, the "pos" of the video and banner slots, and the impression's "id"
	 * and "ext", as RtbRequestBuilder puts them in the request.
	 */
	public int deviceCode;
	public int videoPlacement;
	public int bannerPosition;
	public String impressionId;
	public Map<String, Object> impressionExtension;

	/**
	 * Every service reference is read from appServices once, here, so reassigning its fields later
	 * does not reach this builder.
	 */
	public BidRequestBuilder(AppServices appServices, String appId, boolean isProguardMinified, Map bidders, Double d, List list) {
		Intrinsics.checkNotNullParameter(appServices, "appServices");

		this.appId = appId;
		this.testMode = isProguardMinified;
		this.bidFloor = d;
		this.appServices = appServices.consentSource;
		this.deviceInfo = appServices.persistenceService;
		AdsEnvironmentInfo adsEnvironmentInfo = appServices.environment;
		this.userInfo = adsEnvironmentInfo.environmentInfo;
		this.geoInfo = adsEnvironmentInfo.installedAppsProvider;
		String language = Locale.getDefault().getLanguage();
		Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
		this.language = language;
		// A new random UUID per builder, so two builders never share a request id unless the same
		// instance is reused.
		String uuid = UUID.randomUUID().toString();
		Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
		this.requestId = uuid;
		this.mimeTypes = kotlin.collections.CollectionsKt.listOf("video/mp4");
		this.supportedApis = new int[]{1, 4, 2, 5, 3, 6, 7, 8, 11, 12, 13, 14};

		this.bidders = bidders;
		LinkedHashMap extraMapping = null;
		LinkedHashMap bidderMapping;
		// A null list leaves bidderMapping null and an empty list gives an empty map; a list with
		// any element takes the throw on the next line.
		if (list != null) {
			LinkedHashMap grouped = new LinkedHashMap<>();
			Iterator iterator = ((Iterable) list).iterator();
			if (iterator.hasNext()) {
				throw w_2.b(iterator);
			}
			bidderMapping = new LinkedHashMap<>(h.z(grouped.size()));
			for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
				bidderMapping.put(entry.getKey(), y_2.i2((Iterable) y_2.m2(u_2.q1((Iterable) entry.getValue()))));
			}
		} else {
			bidderMapping = null;
		}
		this.bidderMapping = bidderMapping;
		// Same pass over the same list, kept apart for extraMapping, with the same null, empty and
		// non-empty outcomes.
		if (list != null) {
			LinkedHashMap grouped = new LinkedHashMap<>();
			Iterator iterator = ((Iterable) list).iterator();
			if (iterator.hasNext()) {
				throw w_2.b(iterator);
			}
			extraMapping = new LinkedHashMap<>(h.z(grouped.size()));
			for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
				extraMapping.put(entry.getKey(), y_2.i2((Iterable) y_2.m2(u_2.q1((Iterable) entry.getValue()))));
			}
		}
		this.extraMapping = extraMapping;
	}

	/**
	 * Looks up this package's versionName; a missing PackageInfo gives null, and any Throwable is
	 * passed to h.p, whose Result.Failure result is also returned as null.
	 */
	public static String getAppVersion(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		Object versionName;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			if (packageInfo != null) {
				versionName = packageInfo.versionName;
			} else {
				versionName = null;
			}
		} catch (Throwable throwable) {
			versionName = h.p(throwable);
		}
		return (String) (versionName instanceof Result.Failure ? null : versionName);
	}

	/**
	 * Returns null unless the repository's zone is the same constant as jurisdictionZone.
	 * Otherwise each payload with a network id adds a pair of that id and 1 or 0, payloads without
	 * an id are skipped, and the pair list goes to h.M, whose result is returned.
	 */
	public final Map buildBidders(Jurisdiction jurisdictionZone, Map biddersMap) {
		Intrinsics.checkNotNullParameter(biddersMap, "bidders");
		
		ComplianceRepository complianceRepository = (ComplianceRepository) appServices;
		if (complianceRepository.getJurisdictionZone() == jurisdictionZone) {
			ArrayList list = new ArrayList<>();
			for (Map.Entry entry : (Set<Map.Entry>) biddersMap.entrySet()) {
				String networkId = ((RtbBidderPayload) entry.getValue()).getNetworkId();
				Pair pair;
				if (networkId != null) {
					ComplianceResult regulationStatus = complianceRepository.getRegulationStatus(networkId);
					// Example: testMode true and status true give 1; testMode false, or status
					// false, gives 0.
					Integer value = testMode && regulationStatus.status ? 1 : 0;
					pair = new Pair(networkId, value);
				} else {
					pair = null;
				}
				if (pair != null) {
					list.add(pair);
				}
			}
			return h.M(list);
		}
		return null;
	}
}
