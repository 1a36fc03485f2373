/*
 * Wraps list membership as a function that is true when the held list contains the given string.
 */
package featured3

private class ContainsFunction(private val receiver: List<String>) : Function1<String, Boolean> {
    override operator fun invoke(p: String): Boolean {
        return receiver.contains(p)
    }
}
