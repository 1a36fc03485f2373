/*
 * Opens a product detail page from the favorites carousel for a product id and brand. The bag view
 * model's login state chooses between the full and light detail destinations. Both get the same
 * deep link, the FavoritesCarousel source label, the platform brand code and tracking turned on.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import app.analytics.CarouselSource
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.domain.Brand
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import mapper.toPlatformCode

/**
 * Navigation lambda for product navigation
 */
internal class FavoritesNavigationLambda(
    private val fragment: FavoritesFragment
) : Lambda<Unit>(2), Function2<String, Brand, Unit> {

    override fun invoke(productId: String, brand: Brand) {
        navigateToProduct(productId, brand)
    }

    private fun navigateToProduct(productId: String, brand: Brand) {
        val navController = fragment.findNavController()
        // Login state is read at the moment of the tap, so the same product can open a different
        // destination after the user logs in.
        val navDirection = if (fragment.getBagViewModel().isLoggedIn()) {
            FavoritesNavDirections.toDeeplinkPdp(
                deepLinkUrl = productId,
                sourcePageName = CarouselSource.FavoritesCarousel.getLabel(),
                brand = brand.toPlatformCode(),
                shouldTrack = true
            )
        } else {
            FavoritesNavDirections.toDeeplinkPdpLight(
                deepLinkUrl = productId,
                sourcePageName = CarouselSource.FavoritesCarousel.getLabel(),
                brand = brand.toPlatformCode(),
                shouldTrack = true
            )
        }
        navController.navigate(navDirection)
    }
}
