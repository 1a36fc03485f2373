/*
 * Builds the NavDirections objects that the redesigned account screen navigates with. Actions
 * without arguments are plain ActionOnlyNavDirections built from a resource id. Actions with
 * arguments go through private classes that pair a fixed action id with their constructor values
 * and pack those values into a fresh Bundle each time arguments is read. The web view has two
 * factories: one forwards to the shared NavigationDirections, and the other uses this screen's own
 * action id. Callers only ever see the NavDirections interface, never the private classes.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R
import app.directions.NavigationDirections

class RedesignAccountDirections {
    
    /**
     * The factories live in the companion so callers write RedesignAccountDirections.toX() without
     * an instance, and each call returns a new object.
     */
    companion object {
        /**
         * Argument-free actions carry only the id, and their arguments Bundle is empty, so the
         * destination gets no extras from these.
         */
        fun toAccountSecurity(): NavDirections = 
            ActionOnlyNavDirections(R.id.action_redesign_account_dest_to_account_security_dest)
        
        fun toAddresses(): NavDirections = 
            ActionOnlyNavDirections(R.id.action_redesign_account_dest_to_addressesFragment)
        
        fun toBiometricsPassword(): NavDirections = 
            ActionOnlyNavDirections(R.id.action_redesign_account_dest_to_biometrics_password_dest)
        
        fun toBuyItAgain(): NavDirections = 
            ActionOnlyNavDirections(R.id.action_redesign_account_dest_to_buy_it_again_dest)
        
        fun toCustomerService(): NavDirections = 
            ActionOnlyNavDirections(R.id.action_redesign_account_dest_to_customer_service_dest)
        
        fun toMyOrders(): NavDirections = 
            ActionOnlyNavDirections(R.id.action_redesign_account_dest_to_my_orders_graph)
        
        fun toPaymentMethods(): NavDirections = 
            ActionOnlyNavDirections(R.id.action_redesign_account_dest_to_payment_methods_dest)
        
        fun toStoreLocator(): NavDirections = 
            ActionOnlyNavDirections(R.id.action_redesign_account_dest_to_store_locator_dest)
        
        // Actions with arguments
        fun toWebView(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections = 
            NavigationDirections.toWebView(url, title, screen, videoName)
        
        /**
         * With the defaults, a plain call still writes comesFromPLP as false and comesFromScreen
         * as null into the Bundle.
         */
        fun toMyFavorites(
            comesFromPLP: Boolean = false,
            comesFromScreen: String? = null
        ): NavDirections = 
            ToMyFavoritesAction(comesFromPLP, comesFromScreen)
        
        /**
         * Unlike the other factories, initialTab has no default here, so callers must pass it
         * explicitly, even if only as null.
         */
        fun toMyRewards(initialTab: String?): NavDirections = 
            ToMyRewardsAction(initialTab)
        
        fun toResetPassword(
            isMustResetPassword: Boolean = false,
            showToolbar: Boolean = false
        ): NavDirections = 
            ToResetPasswordAction(isMustResetPassword, showToolbar)
        
        fun toWallet(isCardSummaryDeeplink: Boolean = false): NavDirections = 
            ToWalletAction(isCardSummaryDeeplink)
        
        /**
         * Takes the same four strings as toWebView but navigates with this screen's own web view
         * action id instead of delegating to NavigationDirections.
         */
        fun toWebViewFromArgs(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections = 
            ToWebViewAction(url, title, screen, videoName)
    }
    
    /**
     * Private, so the factory above is the only way to build one; both flags become Bundle entries
     * under keys that the destination reads by name.
     */
    private class ToMyFavoritesAction(
        private val comesFromPLP: Boolean = false,
        private val comesFromScreen: String? = null
    ) : NavDirections {
        
        override val actionId: Int = R.id.action_redesign_account_dest_to_my_favorites_dest
        
        /**
         * This is a getter rather than a stored value, so every read builds a new Bundle and
         * changes to a returned Bundle never reach the action.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putBoolean("comesFromPLP", comesFromPLP)
                    // putString accepts null, so a missing screen is stored as a null entry
                    // instead of being left out.
                    putString("comesFromScreen", comesFromScreen)
                }
            }
        
        /**
         * Gives value equality over both fields, so two instances built with the same arguments
         * are equal even though they are different objects.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToMyFavoritesAction) return false
            if (comesFromPLP != other.comesFromPLP) return false
            if (comesFromScreen != other.comesFromScreen) return false
            return true
        }
        
        override fun hashCode(): Int {
            // Uses the standard 31-multiplier combination. Boolean.hashCode is 1231 for true and
            // 1237 for false, so (false, null) gives 31 * 1237 + 0 = 38347.
            var result = comesFromPLP.hashCode()
            result = 31 * result + (comesFromScreen?.hashCode() ?: 0)
            return result
        }
        
        override fun toString(): String = 
            "ActionRedesignAccountDestToMyFavoritesDest(comesFromPLP=$comesFromPLP, comesFromScreen=$comesFromScreen)"
    }
    
    private class ToMyRewardsAction(
        private val initialTab: String? = null
    ) : NavDirections {
        
        override val actionId: Int = R.id.action_redesign_account_dest_to_my_rewards_dest
        
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("initialTab", initialTab)
                }
            }
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToMyRewardsAction) return false
            return initialTab == other.initialTab
        }
        
        /**
         * A null tab hashes to 0, which keeps hashing consistent with equality, where two null
         * tabs are equal.
         */
        override fun hashCode(): Int = initialTab?.hashCode() ?: 0
        
        override fun toString(): String = 
            "ActionRedesignAccountDestToMyRewardsDest(initialTab=$initialTab)"
    }
    
    private class ToResetPasswordAction(
        private val isMustResetPassword: Boolean = false,
        private val showToolbar: Boolean = false
    ) : NavDirections {
        
        override val actionId: Int = R.id.action_redesign_account_dest_to_reset_password_dest
        
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putBoolean("isMustResetPassword", isMustResetPassword)
                    putBoolean("showToolbar", showToolbar)
                }
            }
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToResetPasswordAction) return false
            if (isMustResetPassword != other.isMustResetPassword) return false
            if (showToolbar != other.showToolbar) return false
            return true
        }
        
        /**
         * For example, (true, false) gives 31 * 1231 + 1237 = 39398, while (false, true) gives 31
         * * 1237 + 1231 = 39578, so swapped flags hash differently.
         */
        override fun hashCode(): Int {
            var result = isMustResetPassword.hashCode()
            result = 31 * result + showToolbar.hashCode()
            return result
        }
        
        override fun toString(): String = 
            "ActionRedesignAccountDestToResetPasswordDest(isMustResetPassword=$isMustResetPassword, showToolbar=$showToolbar)"
    }
    
    private class ToWalletAction(
        private val isCardSummaryDeeplink: Boolean = false
    ) : NavDirections {
        
        /**
         * With a single flag, equality and hashing reduce to that Boolean's own.
         */
        override val actionId: Int = R.id.action_redesign_account_dest_to_wallet_dest
        
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putBoolean("isCardSummaryDeeplink", isCardSummaryDeeplink)
                }
            }
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToWalletAction) return false
            return isCardSummaryDeeplink == other.isCardSummaryDeeplink
        }
        
        override fun hashCode(): Int = isCardSummaryDeeplink.hashCode()
        
        override fun toString(): String = 
            "ActionRedesignAccountDestToWalletDest(isCardSummaryDeeplink=$isCardSummaryDeeplink)"
    }
    
    private class ToWebViewAction(
        private val url: String = "",
        private val title: String = "",
        private val screen: String = "",
        private val videoName: String = ""
    ) : NavDirections {
        
        override val actionId: Int = R.id.action_redesign_account_dest_to_web_view_dest
        
        /**
         * All four strings are written unconditionally, even at their defaults, so the destination
         * finds every key.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("url", url)
                    putString("title", title)
                    putString("screen", screen)
                    putString("videoName", videoName)
                }
            }
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToWebViewAction) return false
            if (url != other.url) return false
            if (title != other.title) return false
            if (screen != other.screen) return false
            if (videoName != other.videoName) return false
            return true
        }
        
        /**
         * Combines the four strings in declaration order; reordering these lines would change the
         * hash values but not equality.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + screen.hashCode()
            result = 31 * result + videoName.hashCode()
            return result
        }
        
        /**
         * Gives readable output listing every argument, but it names the action rather than this
         * class.
         */
        override fun toString(): String = 
            "ActionRedesignAccountDestToWebViewDest(url=$url, title=$title, screen=$screen, videoName=$videoName)"
    }
}
