/*
 * Turns a UserInfo and a Brand into the title, the button text and the display flags of a product
 * page's gated section. Each value branches first on isLoyalty, then on card holding or sign-in
 * for other users, and on guest status or belowThreshold for loyalty users. The labels resolve
 * string resources, so they are read only during composition.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand

data class GateSectionModel(
    private val brand: Brand,
    val userInfo: UserInfo,
) {
    @Composable
    fun titleLabel(): String = when {
        // Non-loyalty users: card holders see the unlocked message, and everyone else sees the
        // cardmember offer.
        !userInfo.isLoyalty -> when {
            !userInfo.isCardHolder -> stringResource(R.string.exclusive_cardmembers)
            else -> stringResource(R.string.exclusive_cardmembers_unlocked_gap)
        }
        else -> when {
            // Guest is checked before belowThreshold, so a guest below the threshold gets this
            // text; both branches fill in the tier label, for example "Core".
            userInfo.isGuest -> stringResource(R.string.exclusive_early_access_tier, userInfo.tier.label)
            userInfo.belowThreshold -> stringResource(R.string.early_access_tier, userInfo.tier.label)
            else -> stringResource(R.string.exclusive_early_access_unlocked_text)
        }
    }

    @Composable
    fun buttonLabel(): String {
        // Loyalty members who are not guests get an empty label.
        return when {
            !userInfo.isLoyalty -> when {
                userInfo.isLoggedIn -> stringResource(R.string.gated_apply_card)
                else -> stringResource(R.string.gated_sign_in)
            }
            userInfo.isGuest -> stringResource(R.string.gated_sign_in_create_account)
            else -> ""
        }
    }

    @Composable
    fun buttonLabelV2(): String {
        return if (userInfo.isLoggedIn) stringResource(R.string.gated_apply_now)
            else stringResource(R.string.gated_sign_in_to_shop)
    }

    /**
     * Same condition as showBorder; for example, a loyalty guest shows both the lock and the
     * border, while a loyalty user at or above the threshold shows neither.
     */
    val showLockIcon: Boolean
        get() = !userInfo.isLoyalty && !userInfo.isCardHolder ||
                userInfo.isLoyalty && (userInfo.belowThreshold || userInfo.isGuest)

    /**
     * Same condition as messageOnly.
     */
    val isUnlocked: Boolean
        get() = !userInfo.isLoyalty && userInfo.isCardHolder ||
                userInfo.isLoyalty && !userInfo.belowThreshold

    val showPrimaryButton: Boolean
        get() = !userInfo.isLoyalty && !userInfo.isCardHolder ||
                userInfo.isLoyalty && userInfo.isGuest

    val showSecondaryButton: Boolean
        get() = false

    /**
     * Corner radius is 6 for OldNavy and 0 for every other brand.
     */
    val borderRadius: Int
        get() = if (brand == Brand.OldNavy) 6 else 0

    val showBorder: Boolean
        get() = !userInfo.isLoyalty && !userInfo.isCardHolder ||
                userInfo.isLoyalty && (userInfo.belowThreshold || userInfo.isGuest)

    val primaryButtonSignIn: Boolean
        get() = !userInfo.isLoyalty && !userInfo.isLoggedIn ||
                userInfo.isLoyalty && userInfo.isGuest

    val messageOnly: Boolean
        get() = !userInfo.isLoyalty && userInfo.isCardHolder ||
                userInfo.isLoyalty && !userInfo.belowThreshold
}
