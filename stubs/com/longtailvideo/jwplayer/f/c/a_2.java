// Stand-in for JW Player's media source under its shrinker name a_2: the project only keeps a
// reference to it (app.playback2.PlaybackSession), so it is a plain type.
package com.longtailvideo.jwplayer.f.c;

public final class a_2 {
}
