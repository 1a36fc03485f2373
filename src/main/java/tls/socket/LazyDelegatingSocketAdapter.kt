/*
 * Defers creating a real SocketAdapter until the factory accepts a socket, then reuses that one
 * delegate for all later calls. Until then, protocol queries return null and configuration does
 * nothing.
 */
package tls.socket

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

class LazyDelegatingSocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory,
) : SocketAdapter {
    private var delegate: SocketAdapter? = null

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }

    /**
     * Synchronized so that concurrent first calls create at most one delegate. Once the delegate
     * is set, later sockets are not rechecked against the factory.
     */
    @Synchronized
    private fun selectDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            delegate = socketAdapterFactory.createAdapter(sslSocket)
        }
        return delegate
    }

    override fun isSupported(): Boolean = true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = socketAdapterFactory.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = selectDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol?>,
    ) {
        selectDelegate(sslSocket)?.configureProtocols(sslSocket, hostname, protocols)
    }
}
