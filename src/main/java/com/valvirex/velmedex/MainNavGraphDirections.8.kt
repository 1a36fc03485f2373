/*
 * Each private data class pairs one navigation action id with its arguments: a NavDirections
 * consumer reads actionId to pick the destination and arguments to fill it. The arguments getter
 * builds a fresh Bundle on every read, so changing a returned Bundle does not affect the data
 * class. Booleans and strings go in directly, while object-typed values are stored as Parcelable
 * or Serializable depending on what their declared class implements. Bundle keys must match the
 * argument names the receiving destination reads.
 */
package com.valvirex.velmedex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import java.io.Serializable

// Global navigation actions that build the argument bundles for the promo rewards, search,
// session, email triage and wallet destinations.
class MainNavGraphDirections private constructor() {

    /**
     * Both values are required, so this action has no defaults, unlike the search, session and
     * wallet actions.
     */
    private data class ActionGlobalPromoRewardsFragment(
        val scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
        val screen: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_promo_rewards_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs against the declared class, not the runtime value, so the same
                // branch is taken on every call; an enum takes the Serializable branch because
                // java.lang.Enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(
                        PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java
                    )
                ) {
                    // The cast cannot fail here, because the class check above proved the type
                    // implements Parcelable.
                    result.putParcelable("scenario", this.scenario as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java
                    )) {
                    result.putSerializable("scenario", this.scenario as Serializable)
                } else {
                    // This throw happens when arguments is read, not when the action is
                    // constructed.
                    throw UnsupportedOperationException(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("screen", this.screen)
                return result
            }
    }

    /**
     * Same fields and keys as ActionGlobalSearchDest; only the action id differs, so a change to
     * one argument list should be matched in the other.
     */
    private data class ActionGlobalSearchDarkDest(
        val fromProductList: Boolean = false,
        val searchText: String? = null,
        val searchSource: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_search_dark_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromProductList", this.fromProductList)
                // A null searchText is still written under its key, so the receiver finds the key
                // present with a null value.
                result.putString("searchText", this.searchText)
                result.putString("searchSource", this.searchSource)
                return result
            }
    }

    private data class ActionGlobalSearchDest(
        val fromProductList: Boolean = false,
        val searchText: String? = null,
        val searchSource: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_search_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromProductList", this.fromProductList)
                result.putString("searchText", this.searchText)
                result.putString("searchSource", this.searchSource)
                return result
            }
    }

    /**
     * With no arguments given, this opens a regular authenticated sign-in on the authenticated
     * sign-in tab, with navigateToHome false.
     */
    private data class ActionGlobalSessionDest(
        val sessionType: SessionFragment.Companion.SessionType =
                SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
        val preselectedTab: SessionFragment.Companion.SessionTabs =
                SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
        val navigateToHome: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_session_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // No else branch throws here, unlike the promo and email triage actions, so a type
                // that is neither Parcelable nor Serializable leaves sessionType out of the
                // bundle.
                if (Parcelable::class.java.isAssignableFrom(
                        SessionFragment.Companion.SessionType::class.java
                    )
                ) {
                    result.putParcelable("sessionType", this.sessionType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        SessionFragment.Companion.SessionType::class.java
                    )) {
                    result.putSerializable("sessionType", this.sessionType as Serializable)
                }
                // The storage form is chosen separately for the tab type, so sessionType and
                // preselectedTab may end up stored in different forms.
                if (Parcelable::class.java.isAssignableFrom(
                        SessionFragment.Companion.SessionTabs::class.java
                    )
                ) {
                    result.putParcelable("preselectedTab", this.preselectedTab as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        SessionFragment.Companion.SessionTabs::class.java
                    )
                ) {
                    result.putSerializable("preselectedTab", this.preselectedTab as Serializable)
                }
                result.putBoolean("navigateToHome", this.navigateToHome)
                return result
            }
    }

    /**
     * The single required argument means the bundle holds only comingFromType.
     */
    private data class ActionGlobalToLannoTraDest(
        val comingFromType: CardApplyDataHelperImpl.ComingFromType
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_email_triage_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(
                        CardApplyDataHelperImpl.ComingFromType::class.java
                    )
                ) {
                    result.putParcelable("comingFromType", this.comingFromType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        CardApplyDataHelperImpl.ComingFromType::class.java
                    )) {
                    result.putSerializable("comingFromType", this.comingFromType as Serializable)
                } else {
                    // The full class name in the message makes the offending type visible in the
                    // stack trace.
                    throw UnsupportedOperationException(CardApplyDataHelperImpl.ComingFromType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The flag defaults to false, so the wallet opens without the card summary deep link unless a
     * caller sets it.
     */
    private data class ActionGlobalWallet(
        val isCardSummaryDeeplink: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_wallet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is stored as a primitive boolean, so a receiver calling getBoolean on a
                // bundle without this key would also read false.
                result.putBoolean("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
                return result
            }
    }
}
