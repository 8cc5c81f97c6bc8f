/*
 * Trusts server and client certificate chains only as far as the platform's default trust manager
 * does: each check is passed on unchanged. The constructor looks that manager up once and keeps
 * it. If no X509 manager is found, construction fails, and nothing falls back to a weaker manager.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.p;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

    class DefaultTrustX509Manager implements X509TrustManager {

        final DefaultTrustSSLSocketFactory factory;

        // Certificate checks are handed to the platform's default trust manager.
        private final X509TrustManager defaultTrustManager;

        DefaultTrustX509Manager(DefaultTrustSSLSocketFactory factory) throws NoSuchAlgorithmException, KeyStoreException {
            this.factory = factory;
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificate
            // authorities.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager found = null;
            // The first X509TrustManager returned is used, and any later ones are ignored.
            for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            // Failing here makes the DefaultTrustSSLSocketFactory constructor, and so
            // executeRequest, throw instead of running without a trust manager.
            if (found == null) {
                throw new NoSuchAlgorithmException("No X509TrustManager available");
            }
            this.defaultTrustManager = found;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain,
                String authType) throws CertificateException {
            defaultTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain,
                String authType) throws CertificateException {
            // A chain that doesn't lead to a trusted root throws CertificateException, which
            // aborts the TLS handshake.
            defaultTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return defaultTrustManager.getAcceptedIssuers();
        }
    }
