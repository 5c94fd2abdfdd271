package com.ixtenix.felis.videogallery.jw.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Retrofit API of the video gallery's media service, under the maker's REST address. getMedia
 * answers the media of one id (a playlist and its entries); the caller reads the body as a
 * MediaResponse. getConfig answers the player configuration for a player id (the default one for
 * null), read as a ConfigResponse.
 */
public interface Outfit7Service {
    @GET("rest/videogallery/v1/media/{mediaId}")
    Call<ResponseBody> getMedia(@Path("mediaId") String mediaId);

    @GET("rest/videogallery/v1/config")
    Call<ResponseBody> getConfig(@Query("playerId") String playerId);
}
