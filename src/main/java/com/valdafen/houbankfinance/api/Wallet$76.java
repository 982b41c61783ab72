/*
 * Captures ImmediateAccess as a Gson TypeToken type and stores the Wallet it was built with.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.ImmediateAccess;

		class Wallet$76 extends TypeToken<ImmediateAccess> {
			final Wallet wallet;

			Wallet$76(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
