/*
 * Maps a certificate to another certificate or null; b_2 returns the issuing CA whose key verifies
 * it.
 */
package po0

import java.security.cert.X509Certificate

public fun interface e_2 {
    public fun a(cert: X509Certificate): X509Certificate?
}
