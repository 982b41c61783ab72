package com.valdafen.houbankfinance.utils.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.utils.JNIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every request and stored user value goes through SecretUtil with the JNI library's key and iv.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretUtilTest {

	private SecretUtil secretUtil() {
		return new SecretUtil(JNIUtils.get3DESKey(RuntimeEnvironment.getApplication()),
				JNIUtils.get3DESVi(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void encryptionRoundTripsThroughTheNativeKey() throws Exception {
		String json = "{\"userName\":\"13800000000\",\"identityName\":\"张三\",\"amount\":\"1,000.50 &=?\"}";
		String secret = secretUtil().encryption(json);
		assertNotEquals(json, secret);
		assertEquals(json, secretUtil().decryption(secret));
		assertEquals("", secretUtil().encryption(""));
	}

	@Test
	public void tamperedTextGivesDecryptionError() {
		String secret;
		try {
			secret = secretUtil().encryption("{\"rescode\":\"00000\",\"resmsg_cn\":\"成功\"}");
		} catch (WalletException e) {
			throw new AssertionError(e);
		}
		try {
			secretUtil().decryption(secret.substring(0, secret.length() - 4));
			fail("a cut cipher text must not decrypt");
		} catch (WalletException e) {
			assertEquals("-6", e.getCode());
		}
	}
}
