/*
 * Routes HTTPS connections from the Apache client through a TLS context whose only trust manager
 * is DefaultTrustX509Manager, which hands certificate checks to the platform's default trust
 * store. The truststore is passed to the superclass constructor, but the sockets created here all
 * come from the private context. When an existing socket is layered, the hostname verifier set on
 * this factory is run before the socket is returned.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.p;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class DefaultTrustSSLSocketFactory extends SSLSocketFactory {

    private SSLContext sslContext;

    public DefaultTrustSSLSocketFactory(final KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
                    KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        TrustManager tm = new DefaultTrustX509Manager(this);
        // Null key managers and null randomness leave those choices to the provider's defaults;
        // only the trust manager is fixed here.
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[] { tm }, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // The layered socket skips the superclass, so the host name is checked here.
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // If the host does not match the certificate, verify throws and the caller gets an
        // IOException instead of the socket.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

}
