/*
 * Declares three POST endpoints relative to the Retrofit base URL. Each path ends in a {param}
 * placeholder that is filled verbatim because encoded is true, so HBClient can pass "?" plus an
 * encrypted string as the query, and each returns the body as a String.
 */
package com.valdafen.houbankfinance.http;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HBApiService {

    @POST("options/getAppVersionInfo{param}")
    Call<String> getAppVersionInfo(@Path(value = "param", encoded = true) String encodeString);

    @POST("user/login{param}")
    Call<String> login(@Path(value = "param", encoded = true) String encodeString);

    @POST("user/modifyLoginTime{param}")
    Call<String> modifyLoginTime(@Path(value = "param", encoded = true) String encodeString);

}
