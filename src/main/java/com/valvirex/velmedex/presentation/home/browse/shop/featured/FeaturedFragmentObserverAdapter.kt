/*
 * Lets a plain lambda be added to LiveData as an Observer and later removed.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.lifecycle.Observer

/**
 * Wraps a lambda as an [Observer]; adapters wrapping the same lambda are equal.
 */
internal class FeaturedFragmentObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality follows the wrapped function, so a new adapter around the same lambda instance
     * matches one added earlier and can remove it.
     */
    override fun equals(other: Any?): Boolean =
        other is FeaturedFragmentObserverAdapter && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
