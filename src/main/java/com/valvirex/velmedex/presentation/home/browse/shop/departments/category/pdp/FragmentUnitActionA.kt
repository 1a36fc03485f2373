/*
 * Binds one ExclusiveEarlyAccessFragment to handlePrimaryAction so it can be passed around as a
 * no-argument callback.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class FragmentUnitActionA(private val fragment: ExclusiveEarlyAccessFragment) : Function0<Unit> {
    override fun invoke() {
        ExclusiveEarlyAccessFragment.handlePrimaryAction(fragment)
    }

}
