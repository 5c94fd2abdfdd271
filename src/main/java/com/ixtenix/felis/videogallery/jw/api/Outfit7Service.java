package com.ixtenix.felis.videogallery.jw.api;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * The Retrofit API of the video gallery's media service. getMedia answers the media of one id; the
 * caller reads the body as a MediaResponse.
 */
public interface Outfit7Service {
    Call<ResponseBody> getMedia(String mediaId);
}
