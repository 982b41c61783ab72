/*
 * Holds the push client id that PushReceiver sets.
 */
package com.valdafen.houbankfinance.push;

public class User {
	public static String clientid;
}
