/*
 * Captures User as a Gson TypeToken type and keeps the Wallet it was given.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.User;

		class Wallet$7 extends TypeToken<User> {
			final Wallet wallet;

			Wallet$7(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
