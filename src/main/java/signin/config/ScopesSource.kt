package signin.config

/**
 * Supplies scope strings in two forms; SignInConfig reads only getDefaultScopes.
 */
interface ScopesSource {

    fun getScopes(): String

    fun getDefaultScopes(): String
}
