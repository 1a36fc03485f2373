/*
 * A shared callback that does nothing, passed where an action is required but none should run.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally empty.
    }
}
