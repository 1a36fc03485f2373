package signin.config

/**
 * Single-method supplier of the sign-in product string, so a lambda can implement it.
 */
fun interface ProductSource {

    fun getProduct(): String
}
