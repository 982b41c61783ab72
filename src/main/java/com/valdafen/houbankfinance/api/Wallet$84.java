/*
 * Captures Result as a Gson TypeToken type and keeps its Wallet.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;

		class Wallet$84 extends TypeToken<Result> {
			final Wallet wallet;

			Wallet$84(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
