/*
 * Chooses which ImageVector each brand uses for checkboxes, favorites and the pickup store
 * location and phone icons, reading the brand once at construction. Most icons are chosen by when
 * expressions that run in declaration order. The two pickup icons are declared without a value and
 * filled by the init block, which runs after the earlier initializers. LocalCustomIcons at the end
 * hands an instance to composables.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.vector.ImageVector

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.icons.CheckboxDisabledCheckedIconON
import com.valvirex.velmedex.presentation.utils.compose.icons.CheckboxDisabledCheckedIconOtherBrands
import com.valvirex.velmedex.presentation.utils.compose.icons.CheckboxDisabledUncheckedIconON
import com.valvirex.velmedex.presentation.utils.compose.icons.CheckboxDisabledUncheckedIconOtherBrands
import com.valvirex.velmedex.presentation.utils.compose.icons.CheckboxEnabledCheckedIconGAP
import com.valvirex.velmedex.presentation.utils.compose.icons.CheckboxEnabledCheckedIconON
import com.valvirex.velmedex.presentation.utils.compose.icons.CheckboxEnabledCheckedIconOtherBrands
import com.valvirex.velmedex.presentation.utils.compose.icons.CheckboxEnabledUncheckedIconGap
import com.valvirex.velmedex.presentation.utils.compose.icons.CheckboxEnabledUncheckedIconON
import com.valvirex.velmedex.presentation.utils.compose.icons.checkboxEnabledUncheckedIconOtherBrands
import com.valvirex.velmedex.presentation.utils.compose.icons.orderConfirmationPickupStoreLocationIcon
import com.valvirex.velmedex.presentation.utils.compose.icons.orderConfirmationPickupStoreLocationATIcon
import com.valvirex.velmedex.presentation.utils.compose.icons.OrderConfirmationPickupStorePhoneIcon
import com.valvirex.velmedex.presentation.utils.compose.icons.OrderConfirmationPickupStorePhoneATIcon
import com.valvirex.velmedex.presentation.utils.compose.icons.favorites.favoritesSelectedIconAT
import com.valvirex.velmedex.presentation.utils.compose.icons.favorites.favoritesSelectedIconOtherBrands
import com.valvirex.velmedex.presentation.utils.compose.icons.favorites.favoritesUnselectedIconAT
import com.valvirex.velmedex.presentation.utils.compose.icons.favorites.favoritesUnselectedIconBR
import com.valvirex.velmedex.presentation.utils.compose.icons.favorites.favoritesUnselectedIconOtherBrands

@Deprecated(
    message = "Please migrate to the CustomVelmedexTheme from the VelmedexTheme."
)
class CustomAppIcons {
    /**
     * Must stay the first property, because the when initializers and the init block below all
     * read it and Kotlin initializes in source order.
     */
    private val brand: Brand = BrandManager.INSTANCE.currentBrand
    /**
     * No initializer here. The init block at the bottom assigns this and the phone icon, and the
     * compiler rejects the class if any branch leaves either one unassigned.
     */
    val orderConfirmationPickupStoreLocation: ImageVector
    val orderConfirmationPickupStorePhone: ImageVector

    //Assigning a specific icon based on the brand
    val checkboxDisabledCheckedIcon = when (brand) {
        Brand.GAP -> CheckboxDisabledCheckedIconOtherBrands
        Brand.OldNavy -> CheckboxDisabledCheckedIconON
        Brand.BananaRepublic -> CheckboxDisabledCheckedIconOtherBrands
        Brand.Athleta -> CheckboxDisabledCheckedIconOtherBrands
    }
    val checkboxDisabledUncheckedIcon = when (brand) {
        Brand.GAP -> CheckboxDisabledUncheckedIconOtherBrands
        Brand.OldNavy -> CheckboxDisabledUncheckedIconON
        Brand.BananaRepublic -> CheckboxDisabledUncheckedIconOtherBrands
        Brand.Athleta -> CheckboxDisabledUncheckedIconOtherBrands
    }
    /**
     * Enabled checkboxes split three ways: GAP and OldNavy each have a dedicated vector, while
     * BananaRepublic and Athleta share one.
     */
    val checkboxEnabledCheckedIcon = when(brand){
        Brand.GAP -> CheckboxEnabledCheckedIconGAP
        Brand.OldNavy -> CheckboxEnabledCheckedIconON
        Brand.BananaRepublic -> CheckboxEnabledCheckedIconOtherBrands
        Brand.Athleta -> CheckboxEnabledCheckedIconOtherBrands
    }
    val checkboxEnabledUncheckedIcon = when(brand){
        Brand.GAP -> CheckboxEnabledUncheckedIconGap
        Brand.OldNavy -> CheckboxEnabledUncheckedIconON
        Brand.BananaRepublic -> checkboxEnabledUncheckedIconOtherBrands
        Brand.Athleta -> checkboxEnabledUncheckedIconOtherBrands
    }
    /**
     * Selected favorites differ only for Athleta, but the unselected state also has a
     * BananaRepublic variant. A pair can therefore mix sets; for BananaRepublic, the selected icon
     * is OtherBrands and the unselected one is BR.
     */
    val favoritesSelectedIcon = when (brand) {
        Brand.GAP -> favoritesSelectedIconOtherBrands
        Brand.OldNavy -> favoritesSelectedIconOtherBrands
        Brand.BananaRepublic -> favoritesSelectedIconOtherBrands
        Brand.Athleta -> favoritesSelectedIconAT
    }
    val favoritesUnselectedIcon = when (brand) {
        Brand.GAP -> favoritesUnselectedIconOtherBrands
        Brand.OldNavy -> favoritesUnselectedIconOtherBrands
        Brand.BananaRepublic -> favoritesUnselectedIconBR
        Brand.Athleta -> favoritesUnselectedIconAT
    }

    /**
     * Runs after all the property initializers above it, since Kotlin runs init blocks and
     * initializers in source order. Only Athleta gets the AT location and phone vectors.
     */
    init {
        // Both vals must be definitely assigned, so every Brand needs a branch that sets both.
        // Dropping a branch, or adding a Brand without one, breaks compilation.
        when (brand) {
            Brand.GAP -> {
                orderConfirmationPickupStoreLocation = orderConfirmationPickupStoreLocationIcon
                orderConfirmationPickupStorePhone = OrderConfirmationPickupStorePhoneIcon
            }
            Brand.OldNavy -> {
                orderConfirmationPickupStoreLocation = orderConfirmationPickupStoreLocationIcon
                orderConfirmationPickupStorePhone = OrderConfirmationPickupStorePhoneIcon
            }
            Brand.BananaRepublic -> {
                orderConfirmationPickupStoreLocation = orderConfirmationPickupStoreLocationIcon
                orderConfirmationPickupStorePhone = OrderConfirmationPickupStorePhoneIcon
            }
            Brand.Athleta -> {
                orderConfirmationPickupStoreLocation = orderConfirmationPickupStoreLocationATIcon
                orderConfirmationPickupStorePhone = OrderConfirmationPickupStorePhoneATIcon
            }
        }
    }

}

@Deprecated(
    message = "Please migrate to the LocalCustomTheme from the VelmedexTheme."
)
/**
 * Because this local is static, changing the provided value recomposes the whole subtree under its
 * provider rather than only the readers. The default instance is built here from the current
 * brand.
 */
val LocalCustomIcons = staticCompositionLocalOf {
    CustomAppIcons()
}
