/*
 * A do-nothing, no-argument callback for slots that need no action.
 */
package com.valvirex.velmedex.presentation.home.browse.search

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
