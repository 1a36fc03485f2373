/*
 * Supplies, only when invoked, a message rejecting a month value outside 0 to 11.
 */
package com.braze.enums

internal class NoMonthValueMessage(val monthValue: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return "No month with value $monthValue, value must be in (0,11)"
    }
}
