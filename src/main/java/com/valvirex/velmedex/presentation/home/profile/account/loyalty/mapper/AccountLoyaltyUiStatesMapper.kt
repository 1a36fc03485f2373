/*
 * Turns loyalty and order data into the header, tier and recent-purchase states of the account
 * screen. The tier section is delegated to LoyaltyHubUiMapper, the purchase section to
 * AccountRedesignUiMapper, and the signed-in banner to CustomerInfoBannerMapper. Every call reads
 * the current brand from BrandManager at that moment, so a brand change shows on the next call
 * without rebuilding the mapper. All three header states carry the same brand background from
 * getBackgroundBrandHeader.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper

import android.content.Context

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistory
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyHeaderUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyRecentPurchaseUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyTierUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.LoyaltyHubUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.HeaderMessageUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.HeaderUserUiModel
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.AccountRedesignUiMapper
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.getUnderlinedTextCompose
import com.valvirex.velmedex.presentation.utils.extensions.withCommaSeparator
import com.valvirex.profile.loyalty.domain.model.CustomerInfo
import com.valvirex.profile.loyalty.domain.model.TierProgressInfo

import java.lang.ref.WeakReference

class AccountLoyaltyUiStatesMapper(
    private val accountRedesignUiMapper: AccountRedesignUiMapper,
    private val loyaltyHubUiMapper: LoyaltyHubUiMapper,
    private val customerInfoBannerMapper: CustomerInfoBannerMapper,
    private val brandManager: BrandManager,
    context: Context
) {

    /**
     * Weak hold on the Context; all header strings are read through it at call time.
     */
    private val contextRef = WeakReference(context)

    /**
     * The tier info is forwarded even when null; LoyaltyHubUiMapper decides how a missing value is
     * shown.
     */
    fun getSectionProgressTier(tierProgressInfo: TierProgressInfo?): AccountLoyaltyTierUiState {
        return loyaltyHubUiMapper.getProgressTier(
            currentBrand = brandManager.getCurrentBrand(),
            data = tierProgressInfo
        )
    }

    fun getSectionPurchaseHistory(myOrders: List<PurchaseHistory>): AccountLoyaltyRecentPurchaseUiState {
        // An empty order list hides the section outright, without calling the redesign mapper. Any
        // non-empty list is handed over whole, and that mapper picks the active orders from it.
        return if (myOrders.isNotEmpty()) {
            AccountLoyaltyRecentPurchaseUiState.ShowSection(
                items = accountRedesignUiMapper.getActiveOrders(
                    myOrders = myOrders,
                    currentBrand = brandManager.getCurrentBrand()
                )
            )
        } else {
            AccountLoyaltyRecentPurchaseUiState.HideSection
        }

    }

    fun getBackgroundBrandHeader(): Int {
        // This when has no else branch, so it must cover every Brand; a new brand will not compile
        // until it gets a background drawable here.
        return when (brandManager.getCurrentBrand()) {
            Brand.BananaRepublic -> R.drawable.account_background_image_br
            Brand.GAP -> R.drawable.account_background_image_gp
            Brand.OldNavy -> R.drawable.account_background_image_on
            Brand.Athleta -> R.drawable.account_background_image_at
        }
    }

    /**
     * Uses only fixed strings plus the brand background, so it needs no customer data.
     */
    fun getSectionHeaderSignIn(): AccountLoyaltyHeaderUiState {
        return AccountLoyaltyHeaderUiState.ShowWelcomeSignIn(
            headerSignIn = HeaderMessageUiModel(
                title = contextRef.getStringOrEmpty(R.string.welcome_loyalty),
                description = contextRef.getStringOrEmpty(R.string.text_header_welcome_sign_in)
            ),
            headerImageResource = getBackgroundBrandHeader()
        )
    }

    fun getSectionHeaderUser(
        customerInfo: CustomerInfo?,
        activePoints: Int?,
    ): AccountLoyaltyHeaderUiState {
        // All four checks must pass to show the personalised banner: a customer, a point count,
        // and a non-empty tier and first name. Any failed check falls back to the welcome-back
        // state. For example, a customer with firstName "" and 1200 points sees welcome back
        // rather than a blank greeting.
        return if (customerInfo != null &&
            activePoints != null &&
            !customerInfo.customerTier.isNullOrEmpty() &&
            !customerInfo.firstName.isNullOrEmpty()
        ) {
            // The point count passes through withCommaSeparator before it is placed into the
            // points string, and the view-more text is underlined for Compose.
            AccountLoyaltyHeaderUiState.ShowWelcomeUser(
                headerUserUiModel = HeaderUserUiModel(
                    customerInfoBanner = customerInfoBannerMapper.getCustomerInfoBanner(customerInfo, brandManager.getCurrentBrand()),
                    points = contextRef.getStringOrEmpty(R.string.text_account_loyalty_points, activePoints.withCommaSeparator()),
                    linkText = contextRef.getStringOrEmpty(R.string.text_account_loyalty_view_more).getUnderlinedTextCompose()
                ),
                headerImageResource = getBackgroundBrandHeader()
            )
        } else {
            // This is the same state that getSectionHeaderWelcomeBack returns when called
            // directly.
            getSectionHeaderWelcomeBack()
        }
    }

    fun getSectionHeaderWelcomeBack(): AccountLoyaltyHeaderUiState {
        return AccountLoyaltyHeaderUiState.ShowWelcomeBack(
            headerWelcomeBack = HeaderMessageUiModel(
                title = contextRef.getStringOrEmpty(R.string.text_header_welcome_back),
                description = contextRef.getStringOrEmpty(R.string.text_header_pull_to_refresh)
            ),
            headerImageResource = getBackgroundBrandHeader()
        )
    }
}
