/*
 * Acts as a Snackbar setup callback that returns without changing the snackbar it is given.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.google.android.material.snackbar.Snackbar

internal class SnackbarActionConfigurer : Function1<Snackbar, Unit> {
    override fun invoke(snackbar: Snackbar) {
        configureAction(snackbar)
    }

    // Nothing is configured on the snackbar.
    private fun configureAction(_snackbar: Snackbar) {
    }
}
