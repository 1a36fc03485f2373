/*
 * Binds one ExclusiveEarlyAccessFragment to handleSecondaryAction, giving a no-argument callback
 * that runs it each time it is invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class FragmentUnitActionB(private val fragment: ExclusiveEarlyAccessFragment) : Function0<Unit> {
    override fun invoke() {
        ExclusiveEarlyAccessFragment.handleSecondaryAction(fragment)
    }

}
