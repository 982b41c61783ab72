package com.valdafen.houbankfinance.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valdafen.houbankfinance.api.deposit.DepositSet;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.JNIUtils;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.secret.SecretUtil;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * A background request that posts params to url (relative to RequestUtils' base) the way Wallet
 * does, and reads the decrypted answer with Gson into clazz (a class, or a TypeToken's type where
 * the list elements must keep their type, as in QueryResult<T>). A "00000" answer goes to
 * onSuccessResult; any other code, and the client's own codes (-1 network, -2 json, or the one a
 * WalletException carries), go to onFailResult. Subclasses set params before the task runs.
 */
public abstract class GsonRequest<P extends ParamSet$Param, R extends Result> extends BackgroundExecutor.Task {

	public static final String TAG = "GsonRequest";

	private String url;
	private Type clazz;
	protected P params;

	public GsonRequest(String url, Type clazz, String id, int delay, String serial) {
		super(id, delay, serial);
		this.url = url;
		this.clazz = clazz;
	}

	@Override
	public void execute() {
		try {
			WalletApplication context = WalletApplication.app;
			SecretUtil secretUtil = SecretUtil.getInstance(JNIUtils.get3DESKey(context),
					JNIUtils.get3DESVi(context));
			params.setUuid(SharedPreferencesUtil.getUuid(context));
			params.setShaCode(JNIUtils.getShaCode(context));
			params.setVersion("1.5.13");
			String queryResltStr = RequestUtils.post(url, params.toEncryptString(secretUtil));
			// Wallet reads the contract answer (wallet/checkTheContract) as plain JSON, every other
			// answer decrypted; so does this.
			if (!DepositSet.contractURL.equals(url)) {
				queryResltStr = secretUtil.decryption(queryResltStr);
			}
			Log.d(TAG, "json:" + queryResltStr);
			R result = new Gson().fromJson(queryResltStr, clazz);
			if (result == null) {
				onFailResult(new Result("-1000"));
			} else if (!Result.SUCCESS.equals(result.getRescode())) {
				onFailResult(result);
			} else {
				onSuccessResult(result);
			}
		} catch (IOException e) {
			onFailResult(new Result("-1"));
		} catch (JsonParseException e) {
			onFailResult(new Result("-2"));
		} catch (WalletException e) {
			onFailResult(e.getResult());
		}
	}

	public abstract void onSuccessResult(Result responseObject);

	public abstract void onFailResult(Result fail);
}
