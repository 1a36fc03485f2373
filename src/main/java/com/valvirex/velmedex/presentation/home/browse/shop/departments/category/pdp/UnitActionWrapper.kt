/*
 * Wraps a no-argument action; invoking the wrapper just runs it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

class UnitActionWrapper(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() = action()
}
