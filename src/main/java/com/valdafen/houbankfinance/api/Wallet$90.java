/*
 * Captures PrivilegeInfo as a Gson TypeToken type and stores the Wallet it was built with.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.PrivilegeInfo;

		class Wallet$90 extends TypeToken<PrivilegeInfo> {
			final Wallet wallet;

			Wallet$90(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
