/*
 * Wraps FavoritesFragment.onCertonaProductClick as a three-argument function object taking a
 * String, a Brand and a String, in the order the fragment declares them.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.domain.Brand
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CertonaProductClickRef(receiver: Any) : FunctionReferenceImpl(
    3,
    receiver,
    FavoritesFragment::class.java,
    "onCertonaProductClick",
    "onCertonaProductClick(Ljava/lang/String;Lcom/valvirex/velmedex/domain/Brand;Ljava/lang/String;)V",
    0
), Function3<String, Brand, String, Any?> {
    /**
     * Forwards all three arguments unchanged after casting the stored receiver.
     */
    fun onCertonaProductClick4(p0: String, p1: Brand, p2: String) {
        (receiver as FavoritesFragment).onCertonaProductClick(p0, p1, p2)
    }

    override fun invoke(p0: String, p1: Brand, p2: String) = onCertonaProductClick4(p0, p1, p2)
}
