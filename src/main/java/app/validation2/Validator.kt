/*
 * The single-method contract shared by all validators, so a lambda can serve as one.
 */
package app.validation2

fun interface Validator {
    fun validate(fieldValue:String?): Validation
}
