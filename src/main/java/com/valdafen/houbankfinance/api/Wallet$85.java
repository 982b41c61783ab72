/*
 * Captures BlackBoxResult as a Gson TypeToken type and stores the Wallet it was built with.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.api.user.BlackBoxResult;

		class Wallet$85 extends TypeToken<BlackBoxResult> {
			final Wallet wallet;

			Wallet$85(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
