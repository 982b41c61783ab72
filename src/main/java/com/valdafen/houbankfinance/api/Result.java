package com.valdafen.houbankfinance.api;

import android.content.Context;
import android.text.TextUtils;

import com.valdafen.houbankfinance.R;

import java.io.Serializable;

/**
 * 接口返回的公共部分: rescode ("00000" 为成功) 与 resmsg_cn.
 * The negative codes are the client's own: -1 network, -2 json, -6 decryption, -7 encryption,
 * -11 param, -1000 default.
 */
public class Result implements Serializable {

	private static final long serialVersionUID = 5013262577409405461L;

	public static final String SUCCESS = "00000";

	private String rescode;

	private String resmsg_cn;

	public Result() {
	}

	public Result(String rescode) {
		this.rescode = rescode;
	}

	public Result(String rescode, String resmsg_cn) {
		this.rescode = rescode;
		this.resmsg_cn = resmsg_cn;
	}

	public String getRescode() {
		return rescode;
	}

	public String getResmsg_cn() {
		return resmsg_cn;
	}

	/**
	 * The server's message where it gave one, else the client's own text for the code.
	 */
	public String getMsg(Context context) {
		if (!TextUtils.isEmpty(resmsg_cn)) {
			return resmsg_cn;
		}
		if ("-1".equals(rescode)) {
			return context.getString(R.string.resmsg_net_error);
		} else if ("-2".equals(rescode)) {
			return context.getString(R.string.resmsg_json_error);
		} else if ("-6".equals(rescode)) {
			return context.getString(R.string.resmsg_decryption_error);
		} else if ("-7".equals(rescode)) {
			return context.getString(R.string.resmsg_encryption_error);
		} else if ("-11".equals(rescode)) {
			return context.getString(R.string.resmsg_param_error);
		}
		return context.getString(R.string.resmsg_default_error);
	}
}
