/*
 * Wraps FavoritesFragment.isCategoryAvailable as a one-argument function object, so a
 * String-to-value callback can ask the fragment about a category.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CategoryAvailabilityRef(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    FavoritesFragment::class.java,
    "isCategoryAvailable",
    "isCategoryAvailable(Ljava/lang/String;)Z",
    0
), Function1<String, Any?> {
    /**
     * Casts the stored receiver on every call; a receiver of any other type throws
     * ClassCastException.
     */
    fun onCategoryVisited(p0: String) = (receiver as FavoritesFragment).isCategoryAvailable(p0)

    override fun invoke(p0: String): Boolean = onCategoryVisited(p0)
}
