/*
 * Hostname verifier that answers each check by delegating to HttpsURLConnection's default
 * verifier; the stored NetworkManager plays no part in the decision.
 */
package unnamed;

import com.valdafen.houbankfinance.lianlianpay.NetworkManager;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAllHostnameVerifier implements HostnameVerifier {
    final NetworkManager manager;

    public TrustAllHostnameVerifier(NetworkManager networkmanager)
    {
        manager = networkmanager;
    }

    public boolean verify(String s, SSLSession sslsession)
    {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslsession);
    }
}
