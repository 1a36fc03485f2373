/*
 * Reports a request to switch to the user who is already current, which is ignored.
 */
package app.core

internal class SameUserChangeMessage(private val userId: String) : Function0<String> {
    override fun invoke() = "Received request to change current user $userId to the same user id."
        .plus(" Not changing user.")
}
