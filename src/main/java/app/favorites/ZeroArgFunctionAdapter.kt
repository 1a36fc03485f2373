/*
 * Wraps a lambda as a function object; each invocation calls action once.
 */
package app.favorites

internal class ZeroArgFunctionAdapter(
    private val action: () -> Unit
) : (() -> Unit) {
    override fun invoke() {
        action()
    }
}
