/*
 * Base class for typed request handlers: the constructor wraps this object and the expected Result
 * subclass in a ResultCallback, and HBClient enqueues that Retrofit callback. Subclasses implement
 * success for the typed data and failure for a WalletException; HBClient also calls failure
 * directly when a request cannot be built. getGson exposes each instance's own Gson to code
 * outside the instance.
 */
package com.valdafen.houbankfinance.http;

import com.google.gson.Gson;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.WalletException;

import retrofit2.Callback;

import unnamed.ResultCallback;

public abstract class HBCallback<T extends Result> {

    private Gson gson = new Gson();
    private Callback<String> retrofitCallback = null;

    public HBCallback(Class<T> responseClass) {
        retrofitCallback = new ResultCallback(this, responseClass);
    }

    public Callback<String> getRetrofitCallback() {
        return retrofitCallback;
    }

    public abstract void success(T data);

    public abstract void failure(WalletException e);

    public static Gson getGson(HBCallback callback) {
        return callback.gson;
    }
}
