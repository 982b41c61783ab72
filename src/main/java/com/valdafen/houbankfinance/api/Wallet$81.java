/*
 * Captures ContractResult as a Gson TypeToken type and stores the Wallet it was built with.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.ContractResult;

		class Wallet$81 extends TypeToken<ContractResult> {
			final Wallet wallet;

			Wallet$81(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
