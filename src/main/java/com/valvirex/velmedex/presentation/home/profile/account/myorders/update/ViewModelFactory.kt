/*
 * Creates a new UpdateOrderViewModel with no arguments on each invocation.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.update

internal object ViewModelFactory : () -> UpdateOrderViewModel {

    override fun invoke(): UpdateOrderViewModel {
        return UpdateOrderViewModel()
    }
}
