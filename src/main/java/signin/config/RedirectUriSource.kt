package signin.config

/**
 * Single-method supplier of the sign-in redirect URI, so a lambda can implement it.
 */
fun interface RedirectUriSource {

    fun getRedirectUri(): String
}
