/*
 * Captures QueryResult<HistoryProfit> as a TypeToken so its type argument survives erasure; keeps
 * its Wallet.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.HistoryProfit;

		class Wallet$80 extends TypeToken<QueryResult<HistoryProfit>> {
			final Wallet wallet;

			Wallet$80(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
