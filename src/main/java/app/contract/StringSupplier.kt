/*
 * A single-method interface that yields a String on demand, so a lambda can implement it.
 */
package app.contract

fun interface StringSupplier {
    fun get(): String
}
