/*
 * Declares a Retrofit call that posts a category id, device type and device token as form fields
 * to banner/categories and returns the raw response body.
 */
package com.obvitia.hiddencamera.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("banner/categories")
    Call<ResponseBody> customsAds(
            @Field("cat_id") String category_id,
            @Field("device_type") String deviceType,
            @Field("device_token") String device_token
    );

}
