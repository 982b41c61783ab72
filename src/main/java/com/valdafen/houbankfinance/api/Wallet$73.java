/*
 * Captures OrderResult as a Gson TypeToken type and stores the Wallet it was built with.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.OrderResult;

		class Wallet$73 extends TypeToken<OrderResult> {
			final Wallet wallet;

			Wallet$73(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
