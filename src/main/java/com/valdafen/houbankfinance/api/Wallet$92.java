/*
 * Captures QueryResult<HBBankCard> as a TypeToken so the type argument survives erasure; keeps its
 * Wallet.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.HBBankCard;

		class Wallet$92 extends TypeToken<QueryResult<HBBankCard>> {
			final Wallet wallet;

			Wallet$92(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
