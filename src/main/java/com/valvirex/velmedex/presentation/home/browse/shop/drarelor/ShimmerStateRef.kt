/*
 * (Boolean) -> Unit callback passing the flag straight to the fragment's handleShimmerState.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

internal class ShimmerStateRef(private val receiver: InStoreProductDetailFragment) : (Boolean) -> Unit {

    override operator fun invoke(p1: Boolean) = receiver.handleShimmerState(p1)
}
