package com.valvirex.velmedex.presentation.home.browse.search

/**
 * Stateless singleton callback; invoking it has no effect.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
