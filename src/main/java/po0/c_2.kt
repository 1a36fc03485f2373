/*
 * Abstract step that turns a received certificate chain for a hostname into a returned chain, or
 * rejects it with SSLPeerUnverifiedException; the companion builds one from an X509TrustManager
 * through j_2.a.
 */
package po0

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import mo0.j_2

public abstract class c_2 {
    @Throws(SSLPeerUnverifiedException::class)
    public abstract fun a(
        chain: List<Certificate>,
        hostname: String,
    ): List<Certificate>

    public companion object a_2 {
        public fun a(trustManager: X509TrustManager): c_2 =
            j_2.a
                .g()
                .c(trustManager)
    }
}
