/*
 * Captures OrderResult as a Gson TypeToken type and stores the Wallet it was built with.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.OrderResult;

		class Wallet$68 extends TypeToken<OrderResult> {
			final Wallet wallet;

			Wallet$68(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
