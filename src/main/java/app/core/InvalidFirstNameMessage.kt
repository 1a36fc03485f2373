/*
 * Supplies log text for rejecting an empty first name, which stays unset.
 */
package app.core

internal object InvalidFirstNameMessage : Function0<String> {
    override fun invoke() = "Invalid first name parameter: first name is required to be non-empty. " +
        "Not setting first name."
}
