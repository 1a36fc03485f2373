/*
 * Assembles the app's whole custom theme as one nested value tree with eight groups: corner radii,
 * font weights, colors, font sizes, font families, casing, dimensions and spacing. Most groups
 * split further by app area (profile, browse, buy), and each area holds per-screen leaf objects
 * built with their defaults. The single isTablet flag reaches only the font-size leaves, so phone
 * and tablet themes differ in font sizes alone. Profile font families are read from a property on
 * ProfileCustomFontFamilies, while every other leaf is freshly constructed. There is no state held
 * between calls and no required call order.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.casing.CustomVelmedexCasing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.casing.common.CommonCustomCasing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.CustomVelmedexColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse.BrowseCustomColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse.FavoritesColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse.PdpColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse.PlpColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse.SearchColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse.StoreColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.BuyCustomColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.CheckoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.common.CommonProfileColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.AccountColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.AccountLoyaltyColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.CustomerServiceColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.ManageAccountColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.MarketplaceColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.MemberPerksColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.MembershipColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.ProfileCustomColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.CustomVelmedexCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.profile.AccountLoyaltyBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.profile.ProfileCustomBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.CustomAppCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.CustomBrowseCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.CustomVelmedexDimensions
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.browse.CustomBrowseDimensions
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.browse.cummon.CommonBrowseDimensions
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.profile.ProfileCustomDimensions
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.profile.common.CommonProfileDimensions
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.CustomVelmedexFontFamily
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.CustomVelmedexFontSize
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.BrowseCustomFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.BrowseCustomFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.FavoritesFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.FavoritesFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.HomeFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.PdpFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.PdpFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.PlpFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.PlpFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.SearchFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.SearchFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.StoreFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.StoreFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.BuyCustomFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.BuyCustomFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.CheckoutFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.CheckoutFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.common.CommonCustomFontFamily
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.home.HomeCustomFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.AccountFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.AccountLoyaltyFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.ManageAccountFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.MarketplaceFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.ProfileCustomFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.ProfileCustomFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.MemberPerksFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.membership.MembershipFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.sizes.profile.CustomerAppVersionFontSize
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.CustomVelmedexSpacing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile.ProfileCustomSpacing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile.common.CommonProfileSpacing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.CustomVelmedexFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.BrowseCustomFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.FavoritesFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.PdpFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.PlpFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.SearchFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.StoreFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.buy.BuyCustomFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.buy.CheckoutFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.common.CommonProfileFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.AccountFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.AccountLoyaltyFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.CustomerServiceFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.ManageAccountFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.MarketplaceFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.MemberPerksFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.MembershipFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.ProfileCustomFontWeights

/**
 * Builds the result purely by nesting constructor calls, so the output depends on isTablet and on
 * the leaf classes' own defaults. Calling it with no argument is the same as passing false. For
 * example, createCustomVelmedexTheme(true) passes true into PlpFontSizes, PdpFontSizes,
 * CheckoutFontSizes and the other flag-taking font-size leaves, yet it builds colors, weights,
 * corners, casing, dimensions and spacing exactly as createCustomVelmedexTheme() does. Every call
 * allocates a new tree apart from the shared profile font families property, so a caller that
 * needs one stable theme instance must keep the returned value itself.
 */
fun createCustomVelmedexTheme(isTablet: Boolean = false): CustomVelmedexTheme = CustomVelmedexTheme(
    customVelmedexCornerRadius = CustomVelmedexCornerRadius(
        appCornerRadius = CustomAppCornerRadius(),
        profileCustomCornerRadius = ProfileCustomBorderRadius(
            loyaltyCustomBorderRadius = AccountLoyaltyBorderRadius(),
        ),
        browseCornerRadius = CustomBrowseCornerRadius()
    ),
    customVelmedexFontWeights = CustomVelmedexFontWeights(
        profileCustomFontWeights = ProfileCustomFontWeights(
            commonProfileFontWeights = CommonProfileFontWeights(),
            customerServiceFontWeights = CustomerServiceFontWeights(),
            accountFontWeights = AccountFontWeights(),
            accountLoyaltyFontWeights = AccountLoyaltyFontWeights(),
            manageAccountFontWeights = ManageAccountFontWeights(),
            membershipFontWeights = MembershipFontWeights(),
            marketplaceFontWeights = MarketplaceFontWeights(),
            memberPerksFontWeights = MemberPerksFontWeights()
        ),
        browseCustomFontWeights = BrowseCustomFontWeights(
            plpFontWeights = PlpFontWeights(),
            pdpFontWeights = PdpFontWeights(),
            searchFontWeights = SearchFontWeights(),
            storeFontWeights = StoreFontWeights(),
            favoritesFontWeights = FavoritesFontWeights()
        ),
        buyCustomFontWeights = BuyCustomFontWeights(
            checkoutFontWeights = CheckoutFontWeights()
        )
    ),
    customVelmedexColors = CustomVelmedexColors(
        profileCustomColors = ProfileCustomColors(
            commonProfileColors = CommonProfileColors(),
            customerServiceColors = CustomerServiceColors(),
            accountColors = AccountColors(),
            accountLoyaltyColors = AccountLoyaltyColors(),
            manageAccountColors = ManageAccountColors(),
            membershipColors = MembershipColors(),
            marketplaceColors = MarketplaceColors(),
            memberPerksColors = MemberPerksColors()
        ),
        browseCustomColors = BrowseCustomColors(
            searchColors = SearchColors(),
            plpColors = PlpColors(),
            storeColors = StoreColors(),
            pdpColors = PdpColors(),
            favoritesColors = FavoritesColors()
        ),
        buyCustomColors = BuyCustomColors(
            checkoutColors = CheckoutColors()
        )
    ),
    customVelmedexFontSize = CustomVelmedexFontSize(
        profileCustomFontSizes = ProfileCustomFontSizes(
            customerAppVersionFontSize = CustomerAppVersionFontSize(isTablet),
            accountFontSizes = AccountFontSizes(isTablet),
            accountLoyaltyFontSizes = AccountLoyaltyFontSizes(isTablet),
            manageAccountFontSizes = ManageAccountFontSizes(isTablet),
            membershipFontSizes = MembershipFontSizes(isTablet),
            marketplaceFontSizes = MarketplaceFontSizes(isTablet),
            memberPerksFontSizes = MemberPerksFontSizes()
        ),
        browseCustomFontSizes = BrowseCustomFontSizes(
            plpFontSizes = PlpFontSizes(isTablet),
            pdpFontSizes = PdpFontSizes(isTablet),
            searchFontSizes = SearchFontSizes(isTablet),
            storeFontSizes = StoreFontSizes(isTablet),
            homeFontSizes = HomeFontSizes(isTablet),
            favoritesFontSizes = FavoritesFontSizes()
        ),
        buyCustomFontSizes = BuyCustomFontSizes(
            checkoutFontSizes = CheckoutFontSizes(isTablet)
        )
    ),
    customVelmedexFontFamily = CustomVelmedexFontFamily(
        profileCustomFontFamilies = ProfileCustomFontFamilies.profileCustomFontFamilies,
        browseCustomFontFamilies = BrowseCustomFontFamilies(
            plpFontFamilies = PlpFontFamilies(),
            pdpFontFamilies = PdpFontFamilies(),
            searchFontFamilies = SearchFontFamilies(),
            storeFontFamilies = StoreFontFamilies(),
            favoritesFontFamilies = FavoritesFontFamilies()
        ),
        buyCustomFontFamilies = BuyCustomFontFamilies(
            checkoutFontFamilies = CheckoutFontFamilies()
        ),
        commonFontFamilies = CommonCustomFontFamily(),
        homeCustomFontFamilies = HomeCustomFontFamilies()
    ),
    customVelmedexCasing = CustomVelmedexCasing(
        commonCustomCasing = CommonCustomCasing()
    ),
    customVelmedexDimensions = CustomVelmedexDimensions(
        profileCustomDimensions = ProfileCustomDimensions(
            commonProfileDimensions = CommonProfileDimensions()
        ),
        browseCustomDimensions = CustomBrowseDimensions(
            commonBrowseDimensions = CommonBrowseDimensions()
        )
    ),
    customVelmedexSpacing = CustomVelmedexSpacing(
        profileCustomSpacing = ProfileCustomSpacing(
            commonProfileSpacing = CommonProfileSpacing()
        )
    )
)
