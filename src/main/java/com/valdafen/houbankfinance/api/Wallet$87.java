/*
 * Captures PictureValidate as a Gson TypeToken type and stores the Wallet it was built with.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.PictureValidate;

		class Wallet$87 extends TypeToken<PictureValidate> {
			final Wallet wallet;

			Wallet$87(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
