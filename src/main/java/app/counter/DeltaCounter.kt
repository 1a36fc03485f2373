/*
 * Mutable counter whose infix add adds a delta to count.
 */
package app.counter

data class DeltaCounter(var count: Int = 0) {
    infix fun add(that: Int) {
        count += that
    }
}
