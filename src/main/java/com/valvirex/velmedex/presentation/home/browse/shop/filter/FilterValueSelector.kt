/*
 * Identity transform that returns each string unchanged as a CharSequence.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

internal object FilterValueSelector : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence {
        return value
    }
}
