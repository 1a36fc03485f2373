/*
 * Defines how a TLS socket is matched and how its application protocols are configured and read
 * back.
 */
package tls.socket

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

interface SocketAdapter {
    fun isSupported(): Boolean

    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol?>,
    )
}
