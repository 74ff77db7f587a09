/*
 * Retrofit interface that sends a GET to videos/{video_id} with the given Authorization header
 * value and returns a call yielding a VimeoResponse.
 */
package com.raldanix.app.retrofit;

import com.raldanix.app.models.VimeoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface VimeoService {

    @GET("videos/{video_id}")
    public Call<VimeoResponse> getVideoDetails(@Header("Authorization") String auth, @Path("video_id") String videoId);
}
