/*
 * Captures LimitedWithdrawal as a Gson TypeToken type and stores the Wallet it was built with.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.LimitedWithdrawal;

		class Wallet$86 extends TypeToken<LimitedWithdrawal> {
			final Wallet wallet;

			Wallet$86(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
