/*
 * Captures QueryResult<Privilege> as a TypeToken so the type argument survives erasure; keeps its
 * Wallet.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.Privilege;

		class Wallet$88 extends TypeToken<QueryResult<Privilege>> {
			final Wallet wallet;

			Wallet$88(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
