package com.valdafen.houbankfinance.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valdafen.houbankfinance.utils.secret.SecretUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 所有接口参数的基类: uuid, shaCode and version, which Wallet.modifyExtraParam and HBClient set
 * before each request.
 */
public class ParamSet$Param implements Serializable {
	private static final long serialVersionUID = -3236542893163542771L;
	/**
	 * Transient: toEncryptString adds them itself, so that a param with a field of the same name
	 * (LaunchIamgeParam's version) keeps its own value.
	 */
	private transient String uuid;
	private transient String shaCode;
	private transient String version;

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setShaCode(String shaCode) {
		this.shaCode = shaCode;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * The request body: "param=" + URLEncoder.encode(secretUtil.encryption(json), "utf-8"), where
	 * json holds the param's own fields and uuid, shaCode and version (static fields are left
	 * out). A failed encoding comes back as rescode "-7".
	 */
	public String toEncryptString(SecretUtil secretUtil) throws WalletException {
		JsonObject json = new Gson().toJsonTree(this).getAsJsonObject();
		json.addProperty("uuid", uuid);
		json.addProperty("shaCode", shaCode);
		if (!json.has("version")) {
			json.addProperty("version", version);
		}
		try {
			return "param=" + URLEncoder.encode(secretUtil.encryption(json.toString()), "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new WalletException(e, new Result("-7"));
		}
	}
}
