/*
 * Turns a tap on a favorites category into navigation. It reads the item's primary category id and
 * picks a destination by brand. BananaRepublic goes to the category screen in the favorites
 * directions. Every other brand goes to the shared category deeplink, tagged with the page name
 * Favorites.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import androidx.navigation.fragment.findNavController
import brands.BrandType
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import app.directions.NavigationDirections
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Category navigation lambda for department navigation
 */
internal class CategoryNavigationLambda(
    private val fragment: FavoritesFragment
) : Lambda<Unit>(3), Function3<FavoritesUiItemModel, Int, Brand, Unit> {

    override fun invoke(category: FavoritesUiItemModel, position: Int, brand: Brand) {
        navigateToCategory(category, position, brand)
    }

    private fun navigateToCategory(category: FavoritesUiItemModel, position: Int, brand: Brand) {
        val categoryId = category.primaryCategoryId

        when {
            // Compares brand codes rather than Brand objects, so any Brand whose brandCode equals
            // BananaRepublic's takes this branch.
            brand.brandCode == BrandType.BananaRepublic.brandCode -> {
                fragment.findNavController().navigate(
                    FavoritesNavDirections.toCategory(
                        primaryCategoryId = categoryId,
                        fromWomensKids = ""
                    )
                )
            }

            else -> {
                // Both branches pass an empty fromWomensKids; only this branch adds a pageName.
                fragment.findNavController().navigate(
                    NavigationDirections.toCategoryDeeplink(
                        primaryCategoryId = categoryId,
                        fromWomensKids = "",
                        pageName = "Favorites"
                    )
                )
            }
        }
    }
}
