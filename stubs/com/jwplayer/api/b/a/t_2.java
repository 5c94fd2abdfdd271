// Stand-in for JW Player's playlist-item JSON parser under its shrinker name t_2: handed around
// as a type (app.player2.JsBridge). Its parse method b(JSONObject), which returns
// app.parcel.model.MediaItem, waits for that class: the project lacks it.
package com.jwplayer.api.b.a;

public final class t_2 {
}
