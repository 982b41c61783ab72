/*
 * Captures NoviceResult as a Gson TypeToken type and stores the Wallet it was built with.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.NoviceResult;

		class Wallet$75 extends TypeToken<NoviceResult> {
			final Wallet wallet;

			Wallet$75(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
