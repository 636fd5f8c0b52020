/*
 * Builds a TLS socket factory whose only trust manager returns from both checks without throwing,
 * so no certificate chain is rejected. The null arguments to init leave the key managers and
 * random source at their defaults.
 */
package cn.nordalix.network;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The socket factory of the image loader's "unsafe" client: it accepts any server certificate.
 */
public class NetworkSslUtil {

    private NetworkSslUtil() {
    }

    public static SSLSocketFactory getSslSocketFactory() {
        TrustManager trustAll = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // No issuers are offered to the peer.
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustAll}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // The checked exception is wrapped so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
