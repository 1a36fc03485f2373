/*
 * Holds the single successful Validation that every validator returns on a pass.
 */
package app.validation2

object ValidResults {
    val validResult = Validation(isValid = true)
}
