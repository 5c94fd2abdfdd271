/*
 * Holds the collaborators and mutable bookkeeping of one playback session: a listener, media
 * source, hook and time source passed in, plus an event list and an int-keyed sparse array that
 * start empty.
 */
package app.playback2;

import timing.TimeSource;

import hooks.AdapterHook;

import control.PlayerControl;

import androidx.collection.SparseArrayCompat;

import java.util.ArrayList;

public final class PlaybackSession {

	public final PlayerControl sessionListener;
	public final com.longtailvideo.jwplayer.f.c.a_2 mediaSource;
	/**
	 * Not final, so the session id can be reassigned after construction.
	 */
	public String sessionId;

	public final ArrayList eventSink;
	public final SparseArrayCompat frameBuffer;
	public final AdapterHook adapterHook;
	public final TimeSource timeSource;

	public int pendingIndex = -1;
	public int pendingCount = 0;

	public PlaybackSession(AdapterHook adapterHook, PlayerControl sessionListener, TimeSource timeSource, com.longtailvideo.jwplayer.f.c.a_2 mediaSource, String sessionId) {
		this.sessionListener = sessionListener;
		this.mediaSource = mediaSource;
		this.sessionId = sessionId;
		this.eventSink = new ArrayList();
		this.frameBuffer = new SparseArrayCompat();
		this.adapterHook = adapterHook;
		this.timeSource = timeSource;
	}

}
