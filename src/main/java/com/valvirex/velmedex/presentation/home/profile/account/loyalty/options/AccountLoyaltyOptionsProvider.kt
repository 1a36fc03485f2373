/*
 * Builds the ordered menu entries for the account loyalty screen: a longer list for signed-in
 * users and a shorter one for signed-out users. Each entry pairs resource text with a navigation
 * target that the screen acts on when the entry is tapped. Text is read through a weak reference
 * to the Context given at construction and adjusted for the brand fixed at construction. Image
 * cards also take their background from BrandBackgroundProvider for that brand. The order inside
 * each listOf is the display order, so reordering those calls reorders the menu.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.options

import android.content.Context
import androidx.annotation.StringRes
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyNavigation
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToSendFeedback
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigationSignIn
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.BrandBackgroundProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption.Button
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption.ImageCard
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption.SignInButton
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.velmedex.presentation.utils.texts.getBrandedTextFromCamelCase
import java.lang.ref.WeakReference

/**
 * Holds the Context only weakly, so the provider does not keep it alive. Every string is looked up
 * when a list is built, and nothing is cached between calls.
 */
class AccountLoyaltyOptionsProvider(
    context: Context,
    private val brand: Brand,
    private val brandBackgroundProvider: BrandBackgroundProvider
) {

    private val contextRef = WeakReference(context)

    /**
     * Returns a new list on every call: two image cards (marketplace, then member perks), followed
     * by buttons. Every entry except the last navigates by a navigation action id. The
     * send-feedback entry uses the NavigateToSendFeedback object instead.
     */
    fun getLoggedInOptions(): List<AccountLoyaltyOption> = listOf(
        ImageCard(
            title = getImageCardTitleFormattedText(R.string.text_rewards_marketplace_title),
            description = getFormattedText(R.string.text_rewards_marketplace_subtitle),
            background = brandBackgroundProvider.marketplaceBackgroundIdentifier(brand),
            destination = AccountLoyaltyNavigation.NavigateToDestination(R.id.action_account_loyalty_to_loyalty_marketplace_dest)
        ),
        getMemberPerksCard(),
        Button(
            title = getFormattedText(R.string.text_title_my_membership),
            description = getFormattedText(R.string.text_subtitle_my_membership),
            destination = AccountLoyaltyNavigation.NavigateToDestination(R.id.action_account_loyalty_to_my_membership_dest)
        ),
        Button(
            title = getFormattedText(R.string.option_purchase_history),
            description = getFormattedText(R.string.option_purchase_history_description),
            destination = AccountLoyaltyNavigation.NavigateToDestination(R.id.action_account_loyalty_to_purchase_history_dest)
        ),
        Button(
            title = getFormattedText(R.string.option_favorites),
            description = getFormattedText(R.string.text_subtitle_favorites),
            destination = AccountLoyaltyNavigation.NavigateToDestination(R.id.action_account_loyalty_to_favorites_dest)
        ),
        Button(
            title = getFormattedText(R.string.option_manage_account),
            description = getFormattedText(R.string.text_subtitle_manage_account),
            destination = AccountLoyaltyNavigation.NavigateToDestination(R.id.action_account_loyalty_to_manage_account_dest)
        ),
        Button(
            title = getFormattedText(R.string.option_store_locator),
            description = getFormattedText(R.string.option_store_locator_description),
            destination = AccountLoyaltyNavigation.NavigateToDestination(R.id.action_account_loyalty_to_store_locator_dest)
        ),
        Button(
            title = getFormattedText(R.string.option_customer_service),
            description = getFAQBrandedText(),
            AccountLoyaltyNavigation.NavigateToDestination(R.id.action_account_loyalty_to_customer_service_dest)
        ),
        Button(
            title = getFormattedText(R.string.text_title_send_feedback),
            description = getFormattedText(R.string.option_send_feedback_description),
            destination = NavigateToSendFeedback
        )
    )

    /**
     * Public, so the member perks card can be built on its own as well as inside
     * getLoggedInOptions. Its title follows the image-card casing rule rather than the branded
     * conversion.
     */
    fun getMemberPerksCard(): ImageCard = ImageCard(
        title = getImageCardTitleFormattedText(R.string.text_member_perks_title),
        description = getFormattedText(R.string.text_member_perks_subtitle),
        background = brandBackgroundProvider.memberPerksBackgroundIdentifier(brand),
        destination = NavigateToDestination(R.id.action_account_loyalty_to_member_perks_dest)
    )

    /**
     * Starts with a SignInButton, which has a title only and leads to NavigationSignIn. The four
     * buttons after it reuse the same resources and targets as the matching signed-in entries.
     */
    fun getLoggedOutOptions(): List<AccountLoyaltyOption> = listOf(
        SignInButton(
            title = getFormattedText(R.string.text_redesign_account_header_button),
            destination = NavigationSignIn
        ),
        Button(
            title = getFormattedText(R.string.option_favorites),
            description = getFormattedText(R.string.text_subtitle_favorites),
            destination = NavigateToDestination(R.id.action_account_loyalty_to_favorites_dest)
        ),
        Button(
            title = getFormattedText(R.string.option_store_locator),
            description = getFormattedText(R.string.option_store_locator_description),
            destination = NavigateToDestination(R.id.action_account_loyalty_to_store_locator_dest)
        ),
        Button(
            title = getFormattedText(R.string.option_customer_service),
            description = getFAQBrandedText(),
            destination = NavigateToDestination(R.id.action_account_loyalty_to_customer_service_dest)
        ),
        Button(
            title = getFormattedText(R.string.text_title_send_feedback),
            description = getFormattedText(R.string.option_send_feedback_description),
            destination = NavigateToSendFeedback
        )
    )

    /**
     * Used for button text and image-card subtitles. The raw string and the brand go to
     * getBrandedTextFromCamelCase, so one resource can read differently per brand.
     */
    private fun getFormattedText(@StringRes resId: Int) =
        getBrandedTextFromCamelCase(getStringOrEmpty(contextRef, resId), brand)

    /**
     * Brand.GAP gets its own customer service subtitle resource, and every other brand shares a
     * generic one. Unlike the other subtitles, this text skips getBrandedTextFromCamelCase.
     */
    private fun getFAQBrandedText() = when (brand) {
        Brand.GAP -> getStringOrEmpty(contextRef, R.string.text_subtitle_customer_service_gap)
        else -> getStringOrEmpty(contextRef, R.string.text_subtitle_customer_service)
    }

    /**
     * Image-card titles bypass the branded conversion. Only Brand.GAP rewrites them to sentence
     * case, and other brands show the resource exactly as written.
     */
    private fun getImageCardTitleFormattedText(@StringRes stringId: Int): String {
        var text = getStringOrEmpty(contextRef, stringId)

        text = when (brand) {
            Brand.GAP -> text.toCase(CaseType.SENTENCE)
            else -> text
        }

        return text
    }
}
