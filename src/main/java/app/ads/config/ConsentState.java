package app.ads.config;

/**
 * Whether the consent settings are ready to be read, as awaitReady asks before it waits for a
 * listener's ready signal.
 */
public final class ConsentState {
	/** Settings that cannot tell: the caller waits for the ready signal. */
	public static final ConsentState UNKNOWN = new ConsentState(false);

	private final boolean ready;

	public ConsentState(boolean ready) {
		this.ready = ready;
	}

	public boolean isReady() {
		return ready;
	}
}
