/*
 * Captures Result as a Gson TypeToken type and keeps its Wallet.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;

		class Wallet$8 extends TypeToken<Result> {
			final Wallet wallet;

			Wallet$8(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
