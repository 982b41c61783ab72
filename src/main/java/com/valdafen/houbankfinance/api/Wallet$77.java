/*
 * Captures QueryResult<ImmediateAccessPlan> as a TypeToken so its type argument survives erasure;
 * keeps its Wallet.
 */
package com.valdafen.houbankfinance.api;

import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.entity.ImmediateAccessPlan;

		class Wallet$77 extends TypeToken<QueryResult<ImmediateAccessPlan>> {
			final Wallet wallet;

			Wallet$77(Wallet paramWallet) {
				wallet = paramWallet;
			}
		}
