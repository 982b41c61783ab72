package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.Result;

/**
 * 设备指纹请求的回调: prepare before the request is queued, then BCsuccess or BCfail.
 */
public interface UserParamSet$BlackBoxParam$IBlackBoxCallback {
	public void prepare();

	public void BCsuccess(BlackBoxResult result);

	public void BCfail(Result result);
}
