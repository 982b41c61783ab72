/*
 * Captures QueryResult<ImmediateAccessCreditItem> as a TypeToken so its type argument survives
 * erasure; keeps its Wallet.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.ImmediateAccessCreditItem;

		class Wallet$79 extends TypeToken<QueryResult<ImmediateAccessCreditItem>> {
			final Wallet wallet;

			Wallet$79(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
