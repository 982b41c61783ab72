package com.valdafen.houbankfinance.lianlianpay;

/**
 * 连连支付网络连接. Only unnamed.TrustAllHostnameVerifier names it (and nothing constructs that
 * verifier), so it holds no members.
 */
public class NetworkManager {
}
