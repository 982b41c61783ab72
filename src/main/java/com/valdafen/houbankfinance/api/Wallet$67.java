/*
 * Captures QueryResultBranchBanks as a Gson TypeToken type and stores the Wallet passed to its
 * constructor.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.api.card.QueryResultBranchBanks;

		class Wallet$67 extends TypeToken<QueryResultBranchBanks> {
			final Wallet wallet;

			Wallet$67(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
