/*
 * Shared callback that does nothing, used wherever a () -> Unit action is required but no action
 * is wanted.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

object NoOpAction : () -> Unit {
    override fun invoke() {
        // NO OP
    }
}
