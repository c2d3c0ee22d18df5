/*
 * Retrofit interface: postMainPage sends a SuperAppCall as the JSON body of a POST to mainpage,
 * relative to the configured base URL, and returns a Call that has not yet been run.
 */
package com.norvebex.littlecabrider.api;

import com.norvebex.littlecabrider.api.models.call.SuperAppCall;
import com.norvebex.littlecabrider.api.models.response.mainsuperapppage.SuperAppResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    @POST("mainpage")
    Call<SuperAppResponse> postMainPage(@Body SuperAppCall superAppCall);


}
