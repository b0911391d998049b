/*
 * Static helpers for a connection pool and an SSL socket. a and b scan pool.d in order and stop at
 * the first connection passing its f check. a moves the caller's single reference onto that
 * connection and returns the socket given back by streamAllocation.c. b points the caller at the
 * connection and adds a new reference to it. c merges a spec's cipher suites and protocols with
 * those enabled on the socket and writes the result back.
 */
package com.tornerix.androidsdk.c;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayDeque;

import javax.net.ssl.SSLSocket;

public final class e_2 {
    public static e_2 d;
    public static final e_2 a = new e_2();
    public static final e_2 b = new e_2();
    public static final e_2 c = new e_2();

    public static Socket a(j pool, a_2 address, X9.e_2 streamAllocation) {
        for (X9.c_2 connection : (ArrayDeque<X9.c_2>) pool.d) {
            // f is called with a null second argument here, and the connection must also have a
            // non-null h and differ from the caller's current one.
            if (connection.f(address, null) && connection.h != null && connection != streamAllocation.f()) {
                // Precondition: the caller has no i and its current connection holds exactly one
                // reference; otherwise IllegalStateException is thrown.
                if (streamAllocation.i != null || streamAllocation.g.n.size() != 1) {
                    throw new IllegalStateException();
                }
                Reference onlyStreamRef = (Reference) streamAllocation.g.n.get(0);
                // Order matters: the socket is taken from the old connection before the caller is
                // repointed, then the same reference is added to the new connection's list.
                Socket result = streamAllocation.c(true, false, false);
                streamAllocation.g = connection;
                connection.n.add(onlyStreamRef);
                return result;
            }
        }
        // No match returns null and leaves the caller untouched.
        return null;
    }

    public static void b(j pool, a_2 address, X9.e_2 streamAllocation, d_2 route) {
        // If no connection matches, the method returns without attaching anything.
        for (X9.c_2 connection : (ArrayDeque<X9.c_2>) pool.d) {
            if (connection.f(address, route)) {
                // The caller must not already hold a connection; attaching twice throws
                // IllegalStateException.
                if (streamAllocation.g != null) {
                    throw new IllegalStateException();
                }
                streamAllocation.g = connection;
                connection.n.add(new X9.d_2(streamAllocation, streamAllocation.d));
                return;
            }
        }
    }

    public static void c(l_2 specToApply, SSLSocket sslSocket, boolean isFallback) {
        String[] enabledProtocols;
        String[] enabledCipherSuites;
        String[] supportedCipherSuites;
        // A null list in the spec keeps what the socket already enables; otherwise the socket's
        // list is combined with the spec's by V9.b_2.m using the given comparator.
        if (specToApply.c != null) {
            enabledCipherSuites = V9.b_2.m(sslSocket.getEnabledCipherSuites(), specToApply.c, i_2.b);
        } else {
            enabledCipherSuites = sslSocket.getEnabledCipherSuites();
        }
        if (specToApply.d != null) {
            enabledProtocols = V9.b_2.m(sslSocket.getEnabledProtocols(), specToApply.d, V9.b_2.o);
        } else {
            enabledProtocols = sslSocket.getEnabledProtocols();
        }
        supportedCipherSuites = sslSocket.getSupportedCipherSuites();
        // position of the fallback signaling suite among the supported ones, -1 if absent
        int ix = -1;
        // Linear search stopping at the first match, compared with i_2.b, the same comparator used
        // for cipher suites.
        for (int i = 0; i < supportedCipherSuites.length; i++) {
            if (i_2.b.compare(supportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                ix = i;
                break;
            }
        }
        // Example: enabled suites {A, B}, isFallback true and TLS_FALLBACK_SCSV supported gives
        // {A, B, TLS_FALLBACK_SCSV}, appended last; otherwise the list is unchanged.
        if (isFallback && ix != -1) {
            String[] withFallback = new String[enabledCipherSuites.length + 1];
            System.arraycopy(enabledCipherSuites, 0, withFallback, 0, enabledCipherSuites.length);
            withFallback[enabledCipherSuites.length] = supportedCipherSuites[ix];
            enabledCipherSuites = withFallback;
        }
        // The merged lists pass through a new spec built from the original, and only its non-null
        // lists are applied to the socket.
        k builder = new k(specToApply);
        builder.b(enabledCipherSuites);
        builder.c(enabledProtocols);
        l_2 tlsSpec = new l_2(builder);
        if (tlsSpec.d != null) {
            sslSocket.setEnabledProtocols(tlsSpec.d);
        }
        if (tlsSpec.c != null) {
            sslSocket.setEnabledCipherSuites(tlsSpec.c);
        }
    }
}
