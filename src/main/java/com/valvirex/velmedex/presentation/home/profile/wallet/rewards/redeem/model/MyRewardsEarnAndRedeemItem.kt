/*
 * Defines the closed set of row models for one list; each model carries only its row's data plus a
 * fixed integer id that it passes to the sealed parent. Subclasses with parameters pass their
 * companion VIEW_ID, and the three singleton objects pass literal ids. Across all nineteen kinds
 * the ids are distinct, so id alone tells the kinds apart. Because the parent is sealed, a when
 * over the type with no else branch must list every kind. Data classes get equals and hashCode
 * from their constructor properties, so mutating a var property changes the item's equality.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.Spanned
import android.widget.ArrayAdapter
import androidx.annotation.Keep
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import java.util.Date
import com.valvirex.velmedex.presentation.utils.adapter.models.GeneralAdapterItem

/**
 * Items of the rewards earn and redeem list; [id] tells which kind of row an item is.
 */
sealed class MyRewardsEarnAndRedeemItem(val id: Int) : GeneralAdapterItem {

    /**
     * Keep retains this class and its members through R8/ProGuard shrinking, and the same holds
     * for every Keep-annotated kind below.
     */
    @Keep
    data class HeaderItem(val text: String) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            /**
             * VIEW_ID is a compile-time constant, so it can label a when branch without an
             * instance.
             */
            const val VIEW_ID = 1
        }
    }

    /**
     * dateToSort is nullable while expirationDate is already text, so any ordering by Date must
     * handle items that have none.
     */
    @Keep
    data class RewardItem(
        val sectionTitle: String,
        val amountValue: String,
        val expirationDate: String,
        val dateToSort: Date?,
        val isRedeemable: Boolean,
        val viewTerms: Spannable,
        val promoCodeWithTitle: Spannable,
        val promoCode: String,
        val barCode: String,
        val codeAction: String
    ) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            const val VIEW_ID = 2
        }
    }

    /**
     * text is a var, so changing it after the item is placed in a hash-based collection changes
     * its hash code.
     */
    @Keep
    data class ActionItem(var text: String) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            const val VIEW_ID = 3
        }
    }

    /**
     * Three properties are vars. amountsAdapter and amountsList are separate values, so nothing
     * here keeps them in step. Both of them, along with the nullable colors, take part in equals.
     */
    @Keep
    data class DonationsItem(
        var selectedOrganization: String,
        var pointsBalance: Int,
        val donateAmountHintRes: Int,
        val amountsAdapter: ArrayAdapter<PointsConversionItem>,
        var isDonateSelectorEnabled: Boolean,
        val donateRes: Int,
        val activeColor: ColorStateList?,
        val inactiveColor: ColorStateList?,
        val learnMore: Spannable,
        val amountsList: List<PointsConversionItem>,
        val pointsBalanceLabel: String = ""
    ) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            const val VIEW_ID = 4
        }
    }

    @Keep
    data class QuarterlyItem(
        val isQuarterlyBonusAchieved: Boolean,
        val durationTitle: String,
        val tierStatus: String,
        val description: String
    ) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            const val VIEW_ID = 5
        }
    }

    /**
     * points is an Int while pointsToConvert is text. converTitle is a CharSequence so it can hold
     * styled text.
     */
    @Keep
    data class ExpiredCashItem(
        val pointsToConvert: String,
        val expirationDate: String,
        val promotionCode: String,
        val barCode: String,
        val points: Int,
        val bonusPointsTitle: String = "",
        val expiredCashPointsTitle: String = "",
        val converTitle: CharSequence = ""
    ) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            const val VIEW_ID = 6
        }
    }

    @Keep
    data class EarnPointsItem(
        val rewardDescription: String,
        val creditCardImage: Int,
        val textOfferTitle: String = "",
        val applyNowTitle: String = "",
        val earnPointsTitle: String = ""
    ) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            const val VIEW_ID = 7
        }
    }

    /**
     * This singleton has the literal id 8 and no VIEW_ID constant. Its two labels are fixed at
     * construction and shared by every use.
     */
    @Keep
    object ExpiredCashAddCodeItem : MyRewardsEarnAndRedeemItem(8) {
        val bonusPointsLabel: String = ""
        val expiredBonusCashLabel: String = ""
    }

    @Keep
    data class ExpiredCashAddCodeActionItem(
        val text: String
    ) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            const val VIEW_ID = 9
        }
    }

    /**
     * This kind wraps a BirthdayDate state, whereas BirthdayBonusOfferItem wraps
     * BirthdayInCurrentMonth under a different id.
     */
    @Keep
    data class BirthdayBonusItem(
        val birthdayDateState: BirthdayDate
    ) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            const val VIEW_ID = 10
        }
    }


    /**
     * The four check-visibility Ints and three Spanned texts pass through unchanged, and no field
     * is checked against another.
     */
    @Keep
    data class FamilyBrandsBonusItem(
        val description: Int,
        val gapCheckVisibility: Int,
        val bananaRepublicCheckVisibility: Int,
        val oldNavyCheckVisibility: Int,
        val athletaCheckVisibility: Int,
        val twoBrands: Spanned,
        val threeBrands: Spanned,
        val fourBrands: Spanned
    ) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            const val VIEW_ID = 11
        }
    }

    /**
     * availability is the only nullable field in this kind, and shouldHidePromoDates is a separate
     * flag.
     */
    @Keep
    data class MultiTenderOfferItem(
        val description: String,
        val barCode: String,
        val promoCode: Spannable,
        val availability: String?,
        val viewTermsText: Spannable,
        val shouldHidePromoDates: Boolean
    ) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            const val VIEW_ID = 12
        }
    }


    @Keep
    data class BirthdayBonusOfferItem(
        val birthdayDateState: BirthdayInCurrentMonth
    ) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            /**
             * Id 18 sits out of order. Ids 15 and 19 belong to the objects below, so the full set
             * 1 to 19 has no gaps or repeats.
             */
            const val VIEW_ID = 18
        }
    }

    /**
     * This kind carries no data, and as an object every use is the same instance.
     */
    object EmptyItem : MyRewardsEarnAndRedeemItem(15)

    object UnlockBenefitsItem : MyRewardsEarnAndRedeemItem(19)

    @Keep
    data class DetailsTermsConditionsItem(
        val description: Spannable
    ) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            const val VIEW_ID = 13
        }
    }

    /**
     * Point values arrive already formatted as strings, and the two CTA texts default so callers
     * may omit them.
     */
    @Keep
    data class LoyaltyRewardItem(
        val activePoints: String,
        val activePointsAmount: String,
        val pointsIncrementalValue: String,
        val rewardSectionTitleCtaText: String = "",
        val redeemAtCheckoutCtaText: String = ""
    ) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            const val VIEW_ID = 14
        }
    }

    /**
     * This kind has the same visibility and brand-count fields as FamilyBrandsBonusItem except
     * description, under its own id 16.
     */
    @Keep
    data class FamilyBrandsCoreItem(
        val gapCheckVisibility: Int,
        val bananaRepublicCheckVisibility: Int,
        val oldNavyCheckVisibility: Int,
        val athletaCheckVisibility: Int,
        val twoBrands: Spanned,
        val threeBrands: Spanned,
        val fourBrands: Spanned
    ) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            const val VIEW_ID = 16
        }
    }

    /**
     * This kind holds only the durationTitle of QuarterlyItem and has its own id 17.
     */
    @Keep
    data class QuarterlyCoreItem(
        val durationTitle: String
    ) : MyRewardsEarnAndRedeemItem(VIEW_ID) {
        companion object {
            const val VIEW_ID = 17
        }
    }
}
