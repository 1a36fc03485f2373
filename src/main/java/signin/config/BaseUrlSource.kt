/*
 * Single-method supplier of the sign-in base URL, so a lambda can implement it.
 */
package signin.config

fun interface BaseUrlSource {

    fun getBaseUrl(): String
}
