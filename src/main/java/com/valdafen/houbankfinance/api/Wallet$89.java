/*
 * Captures PrivilegeBalance as a Gson TypeToken type and stores the Wallet it was built with.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.PrivilegeBalance;

		class Wallet$89 extends TypeToken<PrivilegeBalance> {
			final Wallet wallet;

			Wallet$89(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
