/*
 * Collects account-screen menu entries in a fixed order through a fluent builder, then wraps the
 * finished list in AccountOptions. Each add method appends one AccountOption, or none, to the
 * builder's mutable list and returns the same builder, so calls chain and the order of calls
 * becomes the order of entries. Text is read at call time from a context held in a WeakReference.
 * The brand is read lazily, once per builder, and only by the section headers. Callers finish with
 * build, which hands over the builder's list.
 */
package account.options

import android.content.Context
import app.account.options2.AccountOption
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.presentation.home.profile.account.model.OptionSeparatorObject
import com.valvirex.velmedex.presentation.home.profile.account.model.SignOutOptionObject
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleOptionModel
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleTextModel
import com.valvirex.velmedex.presentation.home.profile.account.model.SwitchOptionModel
import com.valvirex.velmedex.presentation.home.profile.account.model.TextOptionModel
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import extensions.WeakContextUtils

/**
 * Holds the finished entries; the private constructor means instances come only from
 * Builder.build.
 */
class AccountOptions private constructor(
    val accountOptions: List<AccountOption>
) {

    companion object

    /**
     * Every method except build mutates the one accountOptions list and returns this. A direct
     * chain and a block run through apply therefore both act on the same builder.
     */
    data class Builder(private var accountOptions: MutableList<AccountOption> = mutableListOf()) {

        /**
         * The brand lookup runs on the first read of brand, which only addManageAccount and
         * addNeedHelp do. Its result is then reused for the rest of this builder's life.
         */
        private val brandLazy = lazy { BrandConfig.getInstance().getBrand() }
        private val brand get() = brandLazy.value

        fun addFavorites(contextRef: WeakReference<Context>): Builder {
            // If the context has been collected, get returns null and both strings fall back to
            // empty, but the entry is still added; the same holds for every SimpleOptionModel and
            // TextOptionModel entry below. Ids are fixed per entry kind, from 0 here up to 18 for
            // need help, and no two add methods use the same id.
            accountOptions.add(SimpleOptionModel(
                id = 0,
                optionTitle = contextRef.get()?.getString(R.string.option_favorites) ?: "",
                icon = R.drawable.ic_account_options_favorites,
                description = contextRef.get()?.getString(R.string.option_favorites_description) ?: ""
            ))
            return this
        }

        fun addMyOrders(contextRef: WeakReference<Context>, isActionRequired: Boolean): Builder {
            // isActionRequired is passed as the fourth positional argument, and no description is
            // given, unlike the other SimpleOptionModel entries.
            accountOptions.add(SimpleOptionModel(6,
                contextRef.get()?.getString(R.string.option_my_orders) ?: "",
                R.drawable.ic_account_options_orders,
                isActionRequired))
            return this
        }

        fun addPersonalInformation(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(SimpleOptionModel(15,
                contextRef.get()?.getString(R.string.option_personal_information) ?: "",
                R.drawable.ic_account_personal_information,
                description = contextRef.get()?.getString(R.string.option_personal_information_description) ?: ""))
            return this
        }

        fun addPointsRewards(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(SimpleOptionModel(16,
                contextRef.get()?.getString(R.string.option_points_rewards) ?: "",
                R.drawable.ic_account_point_rewards,
                description = contextRef.get()?.getString(R.string.option_points_rewards_description) ?: ""))
            return this
        }

        fun addPurchaseHistory(contextRef: WeakReference<Context>, isActionRequired: Boolean): Builder {
            // Same shape as addMyOrders plus a description, but with id 7 instead of 6. The
            // providers call exactly one of the two, chosen by isPurchaseHistoryEnabled.
            accountOptions.add(SimpleOptionModel(7,
                contextRef.get()?.getString(R.string.option_purchase_history) ?: "",
                R.drawable.ic_purchase_history,
                isActionRequired,description = contextRef.get()?.getString(R.string.option_purchase_history_description) ?: ""))
            return this
        }

        fun addBuyItAgain(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(SimpleOptionModel(11,
                contextRef.get()?.getString(R.string.option_buy_it_again) ?: "",
                R.drawable.ic_account_options_buy_it_again,
                description = contextRef.get()?.getString(R.string.option_buy_it_again_description) ?: ""))
            return this
        }

        fun addShippingAddress(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(SimpleOptionModel(8,
                contextRef.get()?.getString(R.string.option_shipping_address) ?: "",
                R.drawable.ic_account_options_address,
                description = contextRef.get()?.getString(R.string.option_shipping_address_description) ?: ""))
            return this
        }

        fun addPaymentMethods(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(SimpleOptionModel(9,
                contextRef.get()?.getString(R.string.option_payment_methods) ?: "",
                R.drawable.ic_account_options_payment,
                description = contextRef.get()?.getString(R.string.option_payment_methods_description) ?: ""))
            return this
        }

        fun addWallet(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(SimpleOptionModel(1,
                contextRef.get()?.getString(R.string.option_wallet) ?: "",
                R.drawable.ic_account_options_wallet,description = contextRef.get()?.getString(R.string.option_points_rewards_description) ?: ""))
            return this
        }

        fun addStoreLocator(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(SimpleOptionModel(2,
                contextRef.get()?.getString(R.string.option_store_locator) ?: "",
                R.drawable.ic_account_options_store_locator,
                description = contextRef.get()?.getString(R.string.option_store_locator_description) ?: ""))
            return this
        }

        fun addCustomerService(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(SimpleOptionModel(3,
                contextRef.get()?.getString(R.string.option_customer_service) ?: "",
                R.drawable.ic_account_options_costumer_service,
                description = contextRef.get()?.getString(R.string.option_customer_service_description) ?: ""))
            return this
        }

        fun addSendFeedback(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(SimpleOptionModel(4,
                contextRef.get()?.getString(R.string.option_send_feedback) ?: "",
                R.drawable.ic_account_options_feedback,
                description = contextRef.get()?.getString(R.string.option_send_feedback_description)?: ""))
            return this
        }

        fun addPushNotifications(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(TextOptionModel(5,
                contextRef.get()?.getString(R.string.option_push_notifications) ?: ""))
            return this
        }

        fun addPushNotificationsDescription(contextRef: WeakReference<Context>): Builder {
            // Unlike the entries above, a collected context adds nothing at all rather than an
            // entry with empty text, so the list can come out one shorter. addBiometricsSwitch,
            // addManageAccount and addNeedHelp behave the same way.
            contextRef.get()?.getString(R.string.option_push_notifications_description)?.let {
                accountOptions.add(SimpleTextModel(12, it))
            }
            return this
        }

        fun addSecurity(contextRef: WeakReference<Context>): Builder {
            accountOptions.add(SimpleOptionModel(13,
                contextRef.get()?.getString(R.string.text_option_security) ?: "",
                R.drawable.ic_account_options_security,
                description = contextRef.get()?.getString(R.string.text_option_security_description) ?: ""))
            return this
        }

        fun addBiometricsSwitch(contextRef: WeakReference<Context>, isSelected: Boolean): Builder {
            contextRef.get()?.getString(R.string.option_biometrics)?.let {
                // isSelected comes straight from the caller and sets the switch's starting state.
                accountOptions.add(SwitchOptionModel(id = 14, optionTitle = it, isSelected = isSelected))
            }
            return this
        }

        fun addSignOut(): Builder {
            // SignOutOptionObject is used as a value without being constructed, so repeated calls
            // add the same reference.
            accountOptions.add(SignOutOptionObject)
            return this
        }

        fun addDivider(): Builder {
            // Built with no arguments, unlike the sized separators below, which pass a dimension
            // converted with toInt.
            accountOptions.add(OptionSeparatorObject())
            return this
        }

        fun addManageAccount(contextRef: WeakReference<Context>): Builder {
            // For the two brand codes in the condition the header text is uppercased; every other
            // brand gets the string as written, and both branches use id 17. uppercase applies
            // locale-independent rules, so a title such as "Help" becomes "HELP" whatever the
            // device language.
            if (brand.brandCode == Brand.Athleta.brandCode || brand.brandCode == Brand.BananaRepublic.brandCode) {
                contextRef.get()?.getString(R.string.option_manage_account)?.let {
                    accountOptions.add(SimpleTextModel(17, it.uppercase()))
                }
            } else {
                contextRef.get()?.getString(R.string.option_manage_account)?.let {
                    accountOptions.add(SimpleTextModel(17, it))
                }
            }
            return this
        }

        fun addNeedHelp(contextRef: WeakReference<Context>): Builder {
            // Same brand rule and weak-context behaviour as addManageAccount, with id 18.
            if (brand.brandCode == Brand.Athleta.brandCode || brand.brandCode == Brand.BananaRepublic.brandCode) {
                contextRef.get()?.getString(R.string.option_need_help)?.let {
                    accountOptions.add(SimpleTextModel(18, it.uppercase()))
                }
            } else {
                contextRef.get()?.getString(R.string.option_need_help)?.let {
                    accountOptions.add(SimpleTextModel(18, it))
                }
            }
            return this
        }

        fun addSeparator8(contextRef: WeakReference<Context>):Builder {
            // The four addSeparator methods differ only in the dimension resource they read. toInt
            // truncates toward zero, so a fractional size such as 16.5 would become 16.
            accountOptions.add(
                OptionSeparatorObject(
                    WeakContextUtils.getDimension(
                        contextRef,
                        R.dimen.margin_all_8
                    ).toInt()
                )
            )
            return this
        }

        fun addSeparator16(contextRef: WeakReference<Context>):Builder {
            accountOptions.add(
                OptionSeparatorObject(
                    WeakContextUtils.getDimension(
                        contextRef,
                        R.dimen.margin_all_16
                    ).toInt()
                )
            )
            return this
        }

        fun addSeparator24(contextRef: WeakReference<Context>):Builder {
            accountOptions.add(
                OptionSeparatorObject(
                    WeakContextUtils.getDimension(
                        contextRef,
                        R.dimen.margin_all_24
                    ).toInt()
                )
            )
            return this
        }

        fun addSeparator32(contextRef: WeakReference<Context>):Builder {
            accountOptions.add(
                OptionSeparatorObject(
                    WeakContextUtils.getDimension(
                        contextRef,
                        R.dimen.margin_all_32
                    ).toInt()
                )
            )
            return this
        }

        /**
         * The list is passed as is, not copied, so the built AccountOptions and this builder share
         * it. Adding to the builder after build would also change the built result.
         */
        fun build(): AccountOptions = AccountOptions(accountOptions)
    }
}
