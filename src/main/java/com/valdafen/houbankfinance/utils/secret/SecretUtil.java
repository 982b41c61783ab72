/*
 * Encrypts and decrypts request strings with Triple-DES in CBC mode with PKCS5 padding, using key
 * and iv strings given at construction. encryption URL-encodes the text as UTF-8, encrypts it and
 * Base64-encodes the bytes. decryption undoes those steps in reverse order. Failures are turned
 * into WalletException carrying result code "-7" for encryption or "-6" for decryption.
 */
package com.valdafen.houbankfinance.utils.secret;

import android.text.TextUtils;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.lianlianpay.Base64;
import com.valdafen.houbankfinance.utils.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class SecretUtil {

	private static SecretUtil instance;

	private String key;

	private String iv;

	/**
	 * Only the first call's key and iv are used; later calls return the cached instance and ignore
	 * their arguments. It is not synchronized.
	 */
	public static SecretUtil getInstance(String key, String iv) {
		if (instance == null) {
			instance = new SecretUtil(key, iv);
		}
		return instance;
	}

	public SecretUtil(String key, String iv) {
		this.key = key;
		this.iv = iv;
	}

	private byte[] encrypt3des(String str) {

		try {
			// Get a Key object from this factory.
			// Create a KeySpec from an key input.
			DESedeKeySpec keySpec = new DESedeKeySpec(key.getBytes());
			// DESedeKeySpec reads the first 24 bytes of the key in the default charset, and a
			// shorter key throws InvalidKeyException. The iv must be 8 bytes. Either failure is
			// caught below and the method returns null.
			SecretKey key = SecretKeyFactory.getInstance("desede").generateSecret(
					keySpec);

			// Create a cipher.
			Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

			// Initialize the cipher for the encryption mode.
			cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));

			// Encrypt the input.
			return cipher.doFinal(str.getBytes("utf-8"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any failure returns null instead of throwing, so callers must handle a null array.
		return null;
	}

	private byte[] decrypt3des(byte[] bytes) {

		try {
			// Get a Key object from this factory.
			// Create a KeySpec from an key input.
			DESedeKeySpec keySpec = new DESedeKeySpec(key.getBytes());
			// With a wrong key, a wrong iv or altered input, the padding check fails, the
			// exception is caught, and the method returns null.
			SecretKey key = SecretKeyFactory.getInstance("desede").generateSecret(
					keySpec);

			// Create a cipher.
			Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

			// Initialize the cipher for the decryption mode.
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));

			// Decrypt the input.
			return cipher.doFinal(bytes);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	
	private static String base64Encode(byte[] s) {
		return Base64.encode(s);
	}

	public String encryption(String params) throws WalletException {
		// Null or empty input returns "" without encrypting.
		if (TextUtils.isEmpty(params)) {
			return "";
		}
		try {
			// URL-encoding first turns the plaintext into ASCII, for example "a b" becomes "a+b",
			// so the default charset used on decrypt reads it unchanged.
			params = URLEncoder.encode(params, "utf-8");
			byte[] b = encrypt3des(params);
			Log.d("SecretUtil", "encryption 3des :" + b);
			return base64Encode(b);
		} catch (UnsupportedEncodingException e) {
			Log.d("SecretUtil", e.getMessage(), e);
			Log.e("SecretUtil", e.getMessage(), e);
			throw new WalletException(new Result("-7"));
		} catch (Exception e) {
			Log.e("SecretUtil", e.getMessage(), e);
			throw new WalletException(new Result("-7"));
		}
	}

	public String decryption(String params) throws WalletException {
		if (TextUtils.isEmpty(params)) {
			return "";
		}
		try {
			byte[] b = Base64.decode(params);
			Log.d("SecretUtil", "decryption base64:" + b);
			// If decrypt3des returned null, new String throws NullPointerException; it is caught
			// below and reported as code "-6".
			String str = new String(decrypt3des(b));
			return URLDecoder.decode(str, "utf-8");
		} catch (UnsupportedEncodingException e) {
			Log.e("SecretUtil", e.getMessage(), e);
			throw new WalletException(new Result("-6"));
		} catch (Exception e) {
			Log.e("SecretUtil", e.getMessage(), e);
			throw new WalletException(new Result("-6"));
		}
	}
}
