/*
 * Checks ConnectionSpecSelector's fallback rule with two specs. The first spec is used until a
 * handshake fails, then the next is tried once. Once no spec is left, configuring a socket throws.
 * Only a handshake failure asks for a retry; a protocol error does not.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import org.junit.Test;

public class ConnectionSpecSelectorTest {

    @Test
    public void handshakeFailureFallsBackToTheNextSpecOnce() throws Exception {
        new OkHttpClient();
        ConnectionSpec tls12 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build();
        ConnectionSpecSelector selector = new ConnectionSpecSelector(Arrays.asList(ConnectionSpec.MODERN_TLS, tls12));
        assertEquals(ConnectionSpec.MODERN_TLS, selector.configureSecureSocket(newSocket()));
        // A ProtocolException is not a handshake failure, so the answer is false and no other spec
        // is tried.
        assertFalse(selector.connectionFailed(new ProtocolException()));
        assertTrue(selector.connectionFailed(new SSLHandshakeException("handshake")));

        assertEquals(tls12, selector.configureSecureSocket(newSocket()));
        // After the last spec fails there is nothing left to fall back to, so even a handshake
        // failure returns false.
        assertFalse(selector.connectionFailed(new SSLHandshakeException("handshake")));
        try {
            selector.configureSecureSocket(newSocket());
            throw new AssertionError("no spec should be left");
        } catch (UnknownServiceException expected) {
            // The message reports the selector's state; isFallback=true shows that this attempt
            // came after a fallback.
            assertTrue(expected.getMessage().contains("isFallback=true"));
        }
    }

    private static SSLSocket newSocket() throws IOException, java.security.NoSuchAlgorithmException {
        // An unconnected socket is enough, because no test step performs a handshake on it.
        return (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
    }
}
