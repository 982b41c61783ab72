/*
 * Captures QueryResultPayPlatformId as a Gson TypeToken type and stores the Wallet passed to its
 * constructor.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.api.card.QueryResultPayPlatformId;

		class Wallet$66 extends TypeToken<QueryResultPayPlatformId> {
			final Wallet wallet;

			Wallet$66(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
