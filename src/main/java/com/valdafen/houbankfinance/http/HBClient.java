/*
 * Singleton that sends encrypted requests to the mobile service. On construction it reads a SHA
 * code and a 3DES key and IV through JNIUtils, builds an OkHttp client with 60-second timeouts, a
 * RequestInterceptor and a disk cache, then a Retrofit instance using CustomConverterFactory. Each
 * public call looks up the matching HBApiService method by reflection and passes it to
 * sendRequest. sendRequest stamps uuid, SHA code and version onto the parameter set, encrypts it
 * with SecretUtil, appends it after "?" to the endpoint path and enqueues the callback's Retrofit
 * callback. Setup errors go to callback.failure.
 */
package com.valdafen.houbankfinance.http;

import android.content.Context;

import com.valdafen.houbankfinance.api.ParamSet$Param;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$LoginParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$ModifyLoginTimeParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$UpdateParam;
import com.valdafen.houbankfinance.entity.UpdateEntity;
import com.valdafen.houbankfinance.entity.User;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.JNIUtils;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.secret.SecretUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

import unnamed.RequestInterceptor;

public class HBClient {

    public static final String USER_AGENT = "android";
    public static final String CONTENT_TYPE = "application/json";
    public static final String CONTENT_SEND_PICTURE_TYPE = "multipart/form-data";
    public static final String TAG = "HBClient";
    public static final String ACCEPT = "*/*";
    public static final String CONNECTION = "keep-alive";

    private Context context = null;
    private Retrofit retrofit;
    private HBApiService apiService;
    private OkHttpClient client;
    /**
     * Created eagerly when the class loads, so WalletApplication.app must already be set: the
     * constructor reads its cache directory and passes it to JNIUtils.
     */
    private static HBClient instance = new HBClient();
    private String uuid;
    private String shaCode = null;

    private static String cachedValue = "";
    private SecretUtil secretUtil = null;

    public static String getCachedValue() {
        return cachedValue;
    }

    private HBClient() {
        context = WalletApplication.app;
        shaCode = JNIUtils.getShaCode(context);
        secretUtil = SecretUtil.getInstance(JNIUtils.get3DESKey(WalletApplication.app), JNIUtils.get3DESVi(context));
        // initClient must run first because initRetrofit attaches the built OkHttpClient.
        initClient();
        initRetrofit();
    }

    private void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(60000,
                TimeUnit.MILLISECONDS).readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.addInterceptor(new RequestInterceptor(this));
        // 设置缓存
        File cacheDir = WalletApplication.app.getCacheDir();
        if (cacheDir != null) {
            File httpCacheDirectory = new File(cacheDir, "HttpResponseCache");
            // Responses are cached under HttpResponseCache in the app cache directory, capped at
            // 10*1024*1024 = 10,485,760 bytes; without a cache directory the client runs uncached.
            Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
            builder.cache(cache);
        }
        client = builder.build();
    }

    private void initRetrofit() {
        // Retrofit requires the base URL to end in a slash; relative paths such as user/login are
        // appended to it.
        String baseUrl = "https://www.service.example/mobile/";
        retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(CustomConverterFactory.create()).client(client).build();
        apiService = retrofit.create(HBApiService.class);
    }

    public SecretUtil getSecretUtil() {
        return secretUtil;
    }

    public static HBClient getInstance() {
        return instance;
    }

    /**
     * Shared by every endpoint method: method must be an HBApiService method taking one String,
     * and it is invoked reflectively on the Retrofit proxy.
     */
    private void sendRequest(ParamSet$Param param, HBCallback callback, Method method) {
        try {
            // Runs before encryption so the uuid, SHA code and version are part of the encrypted
            // payload.
            prepareParams(param);
            String encodeString = param.toEncryptString(secretUtil);
            Log.d(TAG, method.getName() + ", encodeString : " + encodeString);
            // The leading "?" turns the encrypted text into the query string, giving user/login?
            // followed by that text, since the path parameter is inserted unencoded.
            @SuppressWarnings("unchecked") Call<String> call = (Call<String>) method.invoke(apiService, "?" + encodeString);
            call.enqueue(callback.getRetrofitCallback());
        } catch (WalletException e) {
            callback.failure(e);
        } catch (Exception e) {
            callback.failure(new WalletException(e, new Result("-11")));
        }
    }

    public void login(UserParamSet$LoginParam loginParam, HBCallback<User> callback) {
        try {
            // The name string must match the HBApiService method exactly; a mismatch lands in
            // NoSuchMethodException and is reported with code "-11".
            Method method = apiService.getClass().getMethod("login", String.class);
            sendRequest(loginParam, callback, method);
        } catch (NoSuchMethodException e) {
            callback.failure(new WalletException(e, new Result("-11")));
        }
    }

    public void getAppVersionInfo(UtilParamSet$UpdateParam param, HBCallback<UpdateEntity> callback) {
        try {
            Method method = apiService.getClass().getMethod("getAppVersionInfo", String.class);
            sendRequest(param, callback, method);
        } catch (NoSuchMethodException e) {
            callback.failure(new WalletException(e, new Result("-11")));
        }
    }

    public void modifyLoginTime(UserParamSet$ModifyLoginTimeParam param, HBCallback<Result> callback) {
        try {
            Method method = apiService.getClass().getMethod("modifyLoginTime", String.class);
            sendRequest(param, callback, method);
        } catch (NoSuchMethodException e) {
            callback.failure(new WalletException(e, new Result("-11")));
        }
    }

    private void prepareParams(ParamSet$Param params) {
        // The uuid is re-read from SharedPreferences on each request, so a value stored after
        // startup is used by the next call.
        loadUuid(context);
        params.setUuid(uuid);
        params.setShaCode(shaCode);
        params.setVersion("1.5.13");
    }

    private void loadUuid(Context context) {
        uuid = SharedPreferencesUtil.getUuid(context);
    }


}
