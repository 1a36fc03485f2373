/*
 * Assembles the ordered list of rows shown on the account screen: titled options with icons and
 * subtitles, text rows, a switch, a sign-out row and spacers. Callers chain Builder methods, each
 * of which appends one row to a shared mutable list and returns the same Builder, and then call
 * build to wrap that list. Row order on screen is call order. Text comes from string resources
 * read through a weak Context reference, and brand checks decide capitalization for a few rows.
 */
package com.valvirex.velmedex.presentation.home.profile.account.options.impl

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.extensions.getDimensionOrZero
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.model.OptionSeparatorObject
import com.valvirex.velmedex.presentation.home.profile.account.model.SignOutOptionObject
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleOptionModel
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleTextModel
import com.valvirex.velmedex.presentation.home.profile.account.model.SwitchOptionModel
import com.valvirex.velmedex.presentation.home.profile.account.model.TextOptionModel
import com.valvirex.velmedex.presentation.home.profile.account.options.AccountOptionViewType
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType.SENTENCE
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.velmedex.presentation.utils.extensions.adjustWordsToUpperForGap
import com.valvirex.common.utils.extensions.toUnderLineSpannable
import java.lang.ref.WeakReference

/**
 * The constructor is private, so Builder.build is the only way to create one; accountOptions is
 * typed read-only but is the builder's own mutable list.
 */
class AccountOptions private constructor(val accountOptions: List<AccountOptionViewType>) {

    /**
     * Row identifiers passed as the first argument of each row model; each value from 0 to 17 is
     * distinct, so rows can be told apart by it.
     */
    companion object {
        const val OPTION_FAVORITES = 0
        const val OPTION_WALLET = 1
        const val OPTION_STORE_LOCATOR = 2
        const val OPTION_CUSTOMER_SERVICE = 3
        const val OPTION_FEEDBACK = 4
        const val OPTION_PUSH_NOTIFICATIONS = 5
        const val OPTION_MY_ORDERS = 6
        const val OPTION_PURCHASE_HISTORY = 7
        const val OPTION_SHIPPING_ADDRESS = 8
        const val OPTION_PAYMENT_METHODS = 9
        const val OPTION_SIGN_OUT = 10 // Single object for sign out
        /**
         * Used by pushNotificationsDescription instead of a row-specific id, unlike manageAccount
         * and needHelp, which also build SimpleTextModel rows but with their own ids.
         */
        const val OPTION_SIMPLE_TEXT = 11
        const val OPTION_SECURITY = 12
        const val OPTION_BIOMETRICS = 13
        const val OPTION_PERSONAL_INFORMATION = 14
        const val OPTION_POINTS_AND_REWARDS = 15
        const val OPTION_MANAGE_ACCOUNT = 16
        const val OPTION_NEED_HELP = 17
    }

    /**
     * The default is a new ArrayList per Builder. Because this is a data class with a var list, a
     * caller may also pass in or swap an existing list, and later calls then append to that list.
     */
    data class Builder(var accountOptions: MutableList<AccountOptionViewType> = ArrayList()) {

        /**
         * Read from BrandManager once, on first use by manageAccount or needHelp, and reused for
         * the rest of this Builder's life; pushNotifications does not use it and reads the brand
         * anew on each call.
         */
        private val currentBrand by lazy { BrandManager.INSTANCE.getCurrentBrand() }

        /**
         * Appends the favorites row with the action flag false; unlike most rows, its title skips
         * sentence casing and only the subtitle is converted. Example:
         * Builder().favorites(ref).signOut().build().accountOptions has two entries, with
         * favorites first.
         */
        fun favorites(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                SimpleOptionModel(
                    OPTION_FAVORITES,
                    contextRef.getStringOrEmpty(R.string.option_favorites),
                    R.drawable.ic_account_options_favorites,
                    false,
                    contextRef.getStringOrEmpty(R.string.option_favorites_description)
                        .toCase(SENTENCE)
                )
            )
            // Returning this lets calls chain; every builder method follows this pattern.
            return this
        }

        /**
         * The wallet row's subtitle is the points-and-rewards description string, the same one
         * pointsRewards uses, and its title keeps the resource's own casing.
         */
        fun wallet(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                SimpleOptionModel(
                    OPTION_WALLET,
                    contextRef.getStringOrEmpty(R.string.option_wallet),
                    R.drawable.ic_account_options_wallet,
                    false,
                    contextRef.getStringOrEmpty(R.string.option_points_rewards_description)
                        .toCase(SENTENCE)
                )
            )
            return this
        }

        /**
         * The only titled option whose action flag is set by the caller; every other
         * SimpleOptionModel here passes false in that position.
         */
        fun purchaseHistory(contextRef: WeakReference<Context>, isActionRequired: Boolean): Builder {
            accountOptions.add(
                SimpleOptionModel(
                    OPTION_PURCHASE_HISTORY,
                    contextRef.getStringOrEmpty(R.string.option_purchase_history)
                        .toCase(SENTENCE),
                    R.drawable.ic_purchase_history,
                    isActionRequired,
                    contextRef.getStringOrEmpty(R.string.option_purchase_history_description)
                        .toCase(SENTENCE)
                )
            )
            return this
        }

        /**
         * The description is sentence-cased first and then passed with the FAQ string to
         * adjustWordsToUpperForGap, so that step's output is the final subtitle text.
         */
        fun customerService(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                SimpleOptionModel(
                    OPTION_CUSTOMER_SERVICE,
                    contextRef.getStringOrEmpty(R.string.option_customer_service).toCase(SENTENCE),
                    R.drawable.ic_account_options_costumer_service,
                    false,
                    contextRef.getStringOrEmpty(R.string.option_customer_service_description)
                        .toCase(SENTENCE)
                        .adjustWordsToUpperForGap(
                            contextRef.getStringOrEmpty(R.string.option_customer_service_faq)
                        )
                )
            )
            return this
        }

        /**
         * Has the same shape as storeLocator, shippingAddresses, paymentMethods, security,
         * personalInformation and pointsRewards: title and subtitle both sentence-cased, a fixed
         * icon and the action flag false.
         */
        fun feedback(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                SimpleOptionModel(
                    OPTION_FEEDBACK,
                    contextRef.getStringOrEmpty(R.string.option_send_feedback).toCase(SENTENCE),
                    R.drawable.ic_account_options_feedback,
                    false,
                    contextRef.getStringOrEmpty(R.string.option_send_feedback_description)
                        .toCase(SENTENCE)
                )
            )
            return this
        }

        fun storeLocator(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                SimpleOptionModel(
                    OPTION_STORE_LOCATOR,
                    contextRef.getStringOrEmpty(R.string.option_store_locator).toCase(SENTENCE),
                    R.drawable.ic_account_options_store_locator,
                    false,
                    contextRef.getStringOrEmpty(R.string.option_store_locator_description)
                        .toCase(SENTENCE)
                )
            )
            return this
        }

        fun shippingAddresses(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                SimpleOptionModel(
                    OPTION_SHIPPING_ADDRESS,
                    contextRef.getStringOrEmpty(R.string.option_shipping_address)
                        .toCase(SENTENCE),
                    R.drawable.ic_account_options_address,
                    false,
                    contextRef.getStringOrEmpty(R.string.option_shipping_address_description)
                        .toCase(SENTENCE)
                )
            )
            return this
        }

        fun paymentMethods(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                SimpleOptionModel(
                    OPTION_PAYMENT_METHODS,
                    contextRef.getStringOrEmpty(R.string.option_payment_methods).toCase(SENTENCE),
                    R.drawable.ic_account_options_payment,
                    false,
                    contextRef.getStringOrEmpty(R.string.option_payment_methods_description)
                        .toCase(SENTENCE)
                )
            )
            return this
        }

        fun security(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                SimpleOptionModel(
                    OPTION_SECURITY,
                    contextRef.getStringOrEmpty(R.string.text_option_security).toCase(SENTENCE),
                    R.drawable.ic_account_options_security,
                    false,
                    contextRef.getStringOrEmpty(R.string.text_option_security_description)
                        .toCase(SENTENCE)
                )
            )
            return this
        }

        fun personalInformation(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                SimpleOptionModel(
                    OPTION_PERSONAL_INFORMATION,
                    contextRef.getStringOrEmpty(R.string.option_personal_information)
                        .toCase(SENTENCE),
                    R.drawable.ic_account_personal_information,
                    false,
                    contextRef.getStringOrEmpty(R.string.option_personal_information_description)
                        .toCase(SENTENCE)
                )
            )
            return this
        }

        fun pointsRewards(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                SimpleOptionModel(
                    OPTION_POINTS_AND_REWARDS,
                    contextRef.getStringOrEmpty(R.string.option_points_rewards).toCase(SENTENCE),
                    R.drawable.ic_account_point_rewards,
                    false,
                    contextRef.getStringOrEmpty(R.string.option_points_rewards_description)
                        .toCase(SENTENCE)
                )
            )
            return this
        }

        /**
         * Adds a text-only header row. For Brand.Athleta and Brand.BananaRepublic the title is
         * upper-cased with Kotlin's locale-independent uppercase, so a title "my account" becomes
         * "MY ACCOUNT"; every other brand gets the sentence-cased text.
         */
        fun manageAccount(contextRef: WeakReference<Context>): Builder {
            // Matches on brandCode rather than on the Brand object, so any brand value carrying
            // one of these two codes takes the upper-case branch.
            when (currentBrand.brandCode) {
                Brand.Athleta.brandCode, Brand.BananaRepublic.brandCode -> {
                    // The safe calls skip the row only if the string lookup yields null; when a
                    // string is returned, exactly one row is appended.
                    contextRef.getStringOrEmpty(R.string.option_manage_account)
                        ?.uppercase()
                        ?.let {
                            accountOptions.add(
                                SimpleTextModel(
                                    id = OPTION_MANAGE_ACCOUNT,
                                    description = it
                                )
                            )
                        }
                }
                else -> {
                    contextRef.getStringOrEmpty(R.string.option_manage_account)
                        ?.let {
                            accountOptions.add(
                                SimpleTextModel(
                                    id = OPTION_MANAGE_ACCOUNT,
                                    description = it.toCase(SENTENCE)
                                )
                            )
                        }
                }
            }
            return this
        }

        /**
         * Mirrors manageAccount with OPTION_NEED_HELP, except that the upper-case branch reads the
         * string directly from the Context.
         */
        fun needHelp(contextRef: WeakReference<Context>): Builder {
            when (currentBrand.brandCode) {
                Brand.Athleta.brandCode, Brand.BananaRepublic.brandCode -> {
                    // If the weakly held Context has been collected, get() returns null and this
                    // branch appends nothing, leaving the list one row shorter.
                    contextRef.get()
                        ?.getString(R.string.option_need_help)
                        ?.uppercase()
                        ?.let {
                            accountOptions.add(
                                SimpleTextModel(
                                    id = OPTION_NEED_HELP,
                                    description = it
                                )
                            )
                        }
                }
                else -> {
                    contextRef.getStringOrEmpty(R.string.option_need_help)
                        ?.let {
                            accountOptions.add(
                                SimpleTextModel(
                                    id = OPTION_NEED_HELP,
                                    description = it.toCase(SENTENCE)
                                )
                            )
                        }
                }
            }
            return this
        }

        /**
         * Appends the biometrics toggle; isSelected passes straight into SwitchOptionModel, and
         * the title is sentence-cased.
         */
        fun biometricsSwitch(
            contextRef: WeakReference<Context>,
            isSelected: Boolean
        ): Builder {
            contextRef.getStringOrEmpty(R.string.option_biometrics)?.let {
                accountOptions.add(
                    SwitchOptionModel(
                        OPTION_BIOMETRICS,
                        it.toCase(SENTENCE),
                        0,
                        isSelected
                    )
                )
            }
            return this
        }

        /**
         * The title keeps its resource casing. The settings text is sentence-cased and turned into
         * an underlined spannable only when the current brand equals Brand.GAP; otherwise the raw
         * string is passed.
         */
        fun pushNotifications(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                TextOptionModel(
                    OPTION_PUSH_NOTIFICATIONS,
                    contextRef.getStringOrEmpty(R.string.option_push_notifications),
                    if (BrandManager.INSTANCE.getCurrentBrand() == Brand.GAP) {
                        contextRef.getStringOrEmpty(R.string.option_notification_settings)
                            .toCase(SENTENCE).toUnderLineSpannable()
                    } else {
                        contextRef.getStringOrEmpty(R.string.option_notification_settings)
                    }
                )
            )
            return this
        }

        /**
         * Adds a sentence-cased explanatory text row; it sits next to the push notification row
         * only if the caller invokes it right after pushNotifications, because placement depends
         * purely on call order.
         */
        fun pushNotificationsDescription(contextRef: WeakReference<Context>): Builder {
            contextRef.getStringOrEmpty(R.string.option_push_notifications_description)
                ?.let {
                    accountOptions.add(
                        SimpleTextModel(
                            id = OPTION_SIMPLE_TEXT,
                            description = it.toCase(SENTENCE)
                        )
                    )
                }
            return this
        }

        /**
         * SignOutOptionObject is referenced as a single shared instance, so calling signOut twice
         * appends the same object twice.
         */
        fun signOut(): Builder {
            accountOptions.add(
                SignOutOptionObject
            )
            return this
        }

        /**
         * Default-height spacer; each call creates a new separator instance, unlike signOut.
         */
        fun separator(): Builder {
            accountOptions.add(
                OptionSeparatorObject()
            )
            return this
        }

        /**
         * The dimension resource is resolved through the Context and then truncated by toInt, so a
         * resolved 31.5 becomes 31; a zero result gives a spacer with zero height.
         */
        fun separatorTwentyFourDP(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                OptionSeparatorObject(
                    height = contextRef.getDimensionOrZero(R.dimen.margin_all_24).toInt()
                )
            )
            return this
        }

        /**
         * Uses the same conversion as separatorTwentyFourDP with the margin_all_8 resource; the
         * eight, sixteen and thirty-two variants differ only in that key.
         */
        fun separatorEightDp(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                OptionSeparatorObject(
                    height = contextRef.getDimensionOrZero(R.dimen.margin_all_8).toInt()
                )
            )
            return this
        }

        fun separatorSixteenDp(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                OptionSeparatorObject(
                    height = contextRef.getDimensionOrZero(R.dimen.margin_all_16).toInt()
                )
            )
            return this
        }

        fun separatorThirtyTwoDp(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(
                OptionSeparatorObject(
                    height = contextRef.getDimensionOrZero(R.dimen.margin_all_32).toInt()
                )
            )
            return this
        }

        /**
         * Wraps the builder's list without copying it, so rows appended through this Builder after
         * build also appear in the built object's accountOptions.
         */
        fun build(): AccountOptions {
            return AccountOptions(accountOptions)
        }
    }
}
