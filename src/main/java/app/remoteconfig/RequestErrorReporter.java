/*
 * Callback taking an attempt number, a hostname and an exception, which reports a failed
 * remote-config download to analytics, and only while connected. It logs a summary event with the
 * timing id and "hostname:description". It then logs a details event that also carries the HTTP
 * error body and request URL when the failure unwraps to a Retrofit HttpException with a response.
 * It always returns Unit.
 */
package app.remoteconfig;

import app.analytics.AnalyticsLogger;
import app.connectivity.NetworkMonitor;
import app.imaging.BitmapOptionsFactory;
import app.network.ApiException;
import model.RequestTiming;
import app.tracking.AnalyticsEvent;
import okhttp3.ResponseBody;

import java.io.IOException;

public final class RequestErrorReporter implements kotlin.jvm.functions.Function3 {

	/**
	 * May be null, in which case the summary event carries no timing id.
	 */
	public final RequestTiming timing;
	public final ConfigDependencies configDependencies;

	public RequestErrorReporter(ConfigDependencies dependencies, RequestTiming timing) {
		this.configDependencies = dependencies;
		this.timing = timing;
	}

	@Override
	public final Object invoke(Object attemptObj, Object hostnameObj, Object exceptionObj) {
		((Number) attemptObj).intValue();
		String hostname = (String) hostnameObj;
		Exception error = (Exception) exceptionObj;


		Nd.s.f(hostname, "hostnameProvider");
		Nd.s.f(error, "e");
		ConfigDependencies deps = this.configDependencies;

		// Nothing is logged while disconnected; the observer must be a NetworkMonitor or the cast
		// throws.
		if (((NetworkMonitor) deps.connectivityObserver).getConnectivityState().isConnected) {

			// The analytics lazy is resolved only here, so a failure while disconnected never
			// creates the logger.
			AnalyticsLogger analytics = (AnalyticsLogger) deps.analytics.get();
			deps.environmentInfo.getClass();
			RequestTiming timing = this.timing;
			Long timingId = timing != null ? Long.valueOf(timing.id) : null;
			String description = BitmapOptionsFactory.describe(error);
			StringBuilder message = new StringBuilder();
			message.append(hostname);
			message.append(":");
			message.append(description);
			// With hostname "cdn" and a description of "timeout", the message is "cdn:timeout".
			String finalMessage = message.toString();
			AnalyticsEvent downloadError = new AnalyticsEvent(
				"remote-config",
				"request-download-error",
				0L,
				timingId,
				true,
				(String) null,
				(String) null,
				"31.6.6",
				finalMessage,
				(Long) null,
				(Long) null,
				(String) null,
				true
				);
			AnalyticsLogger logger = analytics;
			logger.log(downloadError);

			deps.environmentInfo.getClass();
			String baseMessage = null;
			message = new StringBuilder();
			message.append(hostname);
			message.append(":");
			message.append(BitmapOptionsFactory.describe(error));
			String baseMsgString = message.toString();

			// unwrap the API error to reach the underlying HTTP failure
			Throwable throwable = (Throwable) error;
			if (error instanceof ApiException) {
				// getCause() may be null, which fails the HttpException check below and leaves
				// baseMessage null.
				throwable = error.getCause();
			}

			// baseMessage stays null unless the unwrapped throwable is an HttpException with a
			// response.
			if (throwable instanceof retrofit2.HttpException) {
				retrofit2.HttpException errr = (retrofit2.HttpException) throwable;
				retrofit2.Response response = errr.response();
				if (response != null) {
					String apiUrl = response.raw().request().url().toString();
					ResponseBody bodyA = response.errorBody();
					String body = null;
					if (bodyA != null) {
						try {
							// string() reads the error body to the end and closes it, so it can be
							// read only once.
							body = bodyA.string();
						} catch (IOException e) {
							// An unreadable body is reported as missing.
						}
					}
					message = new StringBuilder();
					// A null body appends the text "null", so an unreadable body at URL u gives
					// "null (u)", while a body "bad" gives "bad (u)".
					message.append(body);
					message.append(" (");
					message.append(apiUrl);
					message.append(")");
					baseMessage = message.toString();
				}
			}
			// The details event repeats the "hostname:description" text and adds baseMessage,
			// which may be null.
			logger.log(new AnalyticsEvent(
				"remote-config-error",
				"request-download-error-details",
				0L,
				(Long) null,
				false,
				(String) null,
				baseMessage,
				"31.6.6",
				baseMsgString,
				(Long) null,
				(Long) null,
				(String) null,
				true
				)
			);

		}
		return kotlin.Unit.INSTANCE;
    }
}
