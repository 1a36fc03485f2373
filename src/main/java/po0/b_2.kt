package po0

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * Index of CA certificates keyed by their subject name. The issuer of a certificate is the indexed
 * CA whose public key verifies the certificate's signature.
 */
public class b_2(vararg caCerts: X509Certificate) : e_2 {
    /**
     * Several CAs can share one subject name, so each name maps to a set. Insertion order is kept,
     * so lookup tries CAs in the order they were passed.
     */
    private val a: Map<X500Principal, Set<X509Certificate>>

    init {
        val map = linkedMapOf<X500Principal, MutableSet<X509Certificate>>()
        for (caCert in caCerts) {
            // An equal certificate passed twice is stored once.
            map.getOrPut(caCert.subjectX500Principal) { linkedSetOf() }.add(caCert)
        }

        a = map
    }

    override fun a(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        // Coarse: all CAs sharing the certificate's issuer subject name. Fine: the one whose public
        // key actually verifies the certificate's signature.
        return a[issuer]?.firstOrNull {
            try {
                // A signature that doesn't match the key/algorithm throws rather than returning false.
                cert.verify(it.publicKey)
                true
            } catch (e: Exception) {
                // Any verification failure means this CA is not the issuer, so the next candidate
                // is tried.
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Map and set equality ignore order, so instances built from the same CAs in any order are
        // equal.
        return other === this || other is b_2 && other.a == this.a
    }

    override fun hashCode(): Int = a.hashCode()
}
