/*
 * Decides, from a brand and a user's login, card, loyalty, guest and threshold flags, which state
 * a gated section is in and what title and button text it shows. Each check is a boolean formula
 * over the immutable UserInfo, sometimes branching on brand. In isActionable and isUnlocked, the
 * non-loyalty half keys on login for GAP and on card holding for the other brands, while the
 * loyalty half is the same for all. The two label methods are composable, so they must run inside
 * composition, where string resources are resolved. Nothing is mutated, so the methods can be
 * called in any order.
 */
package app.gate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.mobile.bananarepublic.R

/**
 * Contains conditional logic for displaying different brands
 */
data class GateSectionModel (
    private val brand: Brand,
    private val userInfo: UserInfo
) {
    /**
     * True for a non-loyalty user who is logged in (GAP) or holds the card (other brands), or for
     * a loyalty user at or above the threshold. Example: a non-loyalty user who is logged in with
     * no card gives true for GAP and false for OldNavy.
     */
    fun isActionable() =
        when (brand) {
            Brand.GAP -> {
                (!userInfo.isLoyalty && userInfo.isLoggedIn) || (userInfo.isLoyalty && !userInfo.belowThreshold)
            }
            else -> {
                (!userInfo.isLoyalty && userInfo.isCardHolder) || (userInfo.isLoyalty && !userInfo.belowThreshold)
            }
    }

    /**
     * For GAP, a non-loyalty user is unlocked only when logged out, the exact opposite of
     * isActionable's GAP branch. A loyalty user is unlocked when below threshold or a guest, so a
     * loyalty guest at threshold is both actionable and unlocked.
     */
    fun isUnlocked() =
        when (brand) {
            Brand.GAP -> {
                (!userInfo.isLoyalty && !userInfo.isLoggedIn)
                        || (userInfo.isLoyalty && (userInfo.belowThreshold || userInfo.isGuest))
            }
            // Same shape as the GAP branch, but non-loyalty users are judged by card holding
            // instead of login.
            Brand.OldNavy, Brand.BananaRepublic, Brand.Athleta -> {
                (!userInfo.isLoyalty && !userInfo.isCardHolder)
                        || (userInfo.isLoyalty && (userInfo.belowThreshold || userInfo.isGuest))
            }
    }

    // Always evaluates to false
    fun isLocked() = !userInfo.isLoyalty && userInfo.isLoggedIn && false
    /**
     * Same condition as the non-GAP branch of isActionable, applied whatever the brand.
     */
    fun isEligibleForUpgrade() = (!userInfo.isLoyalty && userInfo.isCardHolder) || (userInfo.isLoyalty && !userInfo.belowThreshold)
    /**
     * True for a logged-out non-loyalty user or a loyalty guest; brand is not consulted.
     */
    fun needsAccountCreation() = (!userInfo.isLoyalty && !userInfo.isLoggedIn) || (userInfo.isLoyalty && userInfo.isGuest)
    /**
     * Same formula as needsAccountCreation.
     */
    fun needsAccountSetup() = (!userInfo.isLoyalty && !userInfo.isLoggedIn) || (userInfo.isLoyalty && userInfo.isGuest)
    fun isAccessible() =
        when (brand) {
            // For GAP this is the non-GAP isUnlocked formula, keyed on card holding rather than
            // login.
            Brand.GAP -> {
                (!userInfo.isLoyalty && !userInfo.isCardHolder)
                        || (userInfo.isLoyalty && (userInfo.belowThreshold || userInfo.isGuest))
            }
            // Every other listed brand is accessible regardless of user flags.
            Brand.OldNavy, Brand.BananaRepublic, Brand.Athleta -> {
                true
            }
        }
    /**
     * let runs on this and yields the if value: 6 for OldNavy and 0 for every other brand, with no
     * user flags read.
     */
    fun offsetForBrand() = let {
        if(brand == Brand.OldNavy) 6 else 0
    }

    /**
     * Non-loyalty users get a card-member or unlocked string depending on card holding. Loyalty
     * users get a tier string with tier.label as the format argument, or the unlocked text once
     * they are neither a guest nor below threshold. The guest check comes first, so a guest below
     * threshold still gets the exclusive tier string.
     */
    @Composable
    fun titleLabel() =
        when (brand) {
            // OldNavy, Athleta and BananaRepublic are written out separately but select the same
            // resources.
            Brand.OldNavy -> {
                if (!userInfo.isLoyalty) {
                    if (!userInfo.isCardHolder) stringResource(R.string.exclusive_early_access_cardmembers)
                    else stringResource(R.string.exclusive_early_access_unlocked_text)
                } else {
                    if (userInfo.isGuest) {
                        stringResource(R.string.exclusive_early_access_tier, userInfo.tier.label)
                    } else {
                        if (userInfo.belowThreshold) stringResource(R.string.early_access_tier, userInfo.tier.label)
                        else stringResource(R.string.exclusive_early_access_unlocked_text)
                    }
                }
            }
            Brand.Athleta -> {
                if (!userInfo.isLoyalty) {
                    if (!userInfo.isCardHolder) stringResource(R.string.exclusive_early_access_cardmembers)
                    else stringResource(R.string.exclusive_early_access_unlocked_text)
                } else {
                    if (userInfo.isGuest) {
                        stringResource(R.string.exclusive_early_access_tier, userInfo.tier.label)
                    } else {
                        if (userInfo.belowThreshold) stringResource(R.string.early_access_tier, userInfo.tier.label)
                        else stringResource(R.string.exclusive_early_access_unlocked_text)
                    }
                }
            }
            Brand.BananaRepublic -> {
                if (!userInfo.isLoyalty) {
                    if (!userInfo.isCardHolder) stringResource(R.string.exclusive_early_access_cardmembers)
                    else stringResource(R.string.exclusive_early_access_unlocked_text)
                } else {
                    if (userInfo.isGuest) {
                        stringResource(R.string.exclusive_early_access_tier, userInfo.tier.label)
                    } else {
                        if (userInfo.belowThreshold) stringResource(R.string.early_access_tier, userInfo.tier.label)
                        else stringResource(R.string.exclusive_early_access_unlocked_text)
                    }
                }
            }
            // GAP differs only for non-loyalty users, who get its own card-member strings; the
            // loyalty part matches the other brands.
            Brand.GAP -> {
                if (!userInfo.isLoyalty) {
                    if (!userInfo.isCardHolder) stringResource(R.string.exclusive_cardmembers)
                    else stringResource(R.string.exclusive_cardmembers_unlocked_gap)
                } else {
                    if (userInfo.isGuest) {
                        stringResource(R.string.exclusive_early_access_tier, userInfo.tier.label)
                    } else {
                        if (userInfo.belowThreshold) stringResource(R.string.early_access_tier, userInfo.tier.label)
                        else stringResource(R.string.exclusive_early_access_unlocked_text)
                    }
                }
            }
        }

    /**
     * All four brand branches are identical. Non-loyalty users see apply-card when logged in and
     * sign-in otherwise, whatever their card holding. Loyalty guests see sign-in-or-create, and
     * other loyalty users get an empty string.
     */
    @Composable
    fun buttonLabel() =
        when (brand) {
            Brand.OldNavy -> {
                if (!userInfo.isLoyalty) {
                    when {
                        userInfo.isLoggedIn -> stringResource(R.string.gated_apply_card)
                        else -> {
                            stringResource(R.string.gated_sign_in)
                        }
                    }
                } else {
                    if (userInfo.isGuest) {
                        stringResource(R.string.gated_sign_in_create_account)
                    } else {
                        ""
                    }
                }
            }
            Brand.Athleta -> {
                if (!userInfo.isLoyalty) {
                    when {
                        userInfo.isLoggedIn -> stringResource(R.string.gated_apply_card)
                        else -> {
                            stringResource(R.string.gated_sign_in)
                        }
                    }
                } else {
                    if (userInfo.isGuest) {
                        stringResource(R.string.gated_sign_in_create_account)
                    } else {
                        ""
                    }
                }
            }
            Brand.BananaRepublic -> {
                if (!userInfo.isLoyalty) {
                    when {
                        userInfo.isLoggedIn -> stringResource(R.string.gated_apply_card)
                        else -> {
                            stringResource(R.string.gated_sign_in)
                        }
                    }
                } else {
                    if (userInfo.isGuest) {
                        stringResource(R.string.gated_sign_in_create_account)
                    } else {
                        ""
                    }
                }
            }
            Brand.GAP -> {
                if (!userInfo.isLoyalty) {
                    when {
                        userInfo.isLoggedIn -> stringResource(R.string.gated_apply_card)
                        else -> {
                            stringResource(R.string.gated_sign_in)
                        }
                    }
                } else {
                    if (userInfo.isGuest) {
                        stringResource(R.string.gated_sign_in_create_account)
                    } else {
                        ""
                    }
                }
            }
        }
}
