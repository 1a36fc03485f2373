/*
 * Defines the closed set of member-perks events: payload-free actions are singleton data objects,
 * and actions that need a value carry it, such as an offer, a title or a promo code. Because the
 * class is sealed, a `when` over it can be exhaustive, so every such `when` must handle any new
 * subtype.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model

import com.valvirex.profile.loyalty.domain.model.BouncebackOfferUI
import com.valvirex.profile.loyalty.domain.model.OfferValue

sealed class MemberPerksUpstreamEvent {
    data class OnBounceCashOffersClick(val bouncebackOfferItem: BouncebackOfferUI) : MemberPerksUpstreamEvent()
    data class OnBirthdayOfferClick(val birthdayOfferItem: BirthdayOfferItem) : MemberPerksUpstreamEvent()
    data object OnRewardsMarketplaceClick: MemberPerksUpstreamEvent()
    data class OnEarnAndRedeemClick(val title: String) : MemberPerksUpstreamEvent()
    /**
     * Refresh and resume are separate singletons, so a handler can tell them apart.
     */
    data object OnScreenRefreshed : MemberPerksUpstreamEvent()
    data class OnBrandExclusiveClick(val title: String) : MemberPerksUpstreamEvent()
    data object OnAddBirthdayClick : MemberPerksUpstreamEvent()
    data class OnChooseOwnSaleDayClick(val offerValue: OfferValue) : MemberPerksUpstreamEvent()
    data object OnConvertCashToPointsTermsClick : MemberPerksUpstreamEvent()
    /**
     * The flag defaults to false when only the code is passed. Equality covers both fields.
     */
    data class OnCopyPromoCodeTapped(val promoCode: String, val autoDismissSnackbar: Boolean = false) : MemberPerksUpstreamEvent()
    data class OnBirthdayOfferViewTermsClick(val legalTerms: String) : MemberPerksUpstreamEvent()
    data object OnBrandExclusivesTermsClicked: MemberPerksUpstreamEvent()
    data object OnLevelUpToCardMemberClicked: MemberPerksUpstreamEvent()
    data object OnFragmentResumed: MemberPerksUpstreamEvent()
    data object OnLegalTermsClick: MemberPerksUpstreamEvent()
    data object OnConvertPointsToCashClicked : MemberPerksUpstreamEvent()
    data object OnBottomSheetDismissed : MemberPerksUpstreamEvent()
    data class OnConvertPointsToCashRedeemed(val code: String) : MemberPerksUpstreamEvent()

}
