package signin.config

/**
 * Single-method supplier of the sign-in client id, so a lambda can implement it.
 */
fun interface ClientIdSource {

    fun getClientId(): String
}
