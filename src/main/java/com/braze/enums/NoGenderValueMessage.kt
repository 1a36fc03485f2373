/*
 * Supplies, only when invoked, a message that no gender has the given value.
 */
package com.braze.enums

internal class NoGenderValueMessage(val genderValue: String) : Function0<Any?> {
    override fun invoke(): Any? {
        return "No gender with value $genderValue."
    }
}
