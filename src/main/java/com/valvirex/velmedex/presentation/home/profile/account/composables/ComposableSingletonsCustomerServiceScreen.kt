/*
 * Stores one composable lambda that renders CustomerServiceScreen from a fixed, ordered list of
 * CustomerServiceOptions entries. The list mixes section titles, a phone option, web links, a
 * privacy-choices entry, a delete-account link, an app version row and EmptySpace separators. The
 * lambda itself is created once with the object, but listOf runs again each time the lambda body
 * executes.
 */
package com.valvirex.velmedex.presentation.home.profile.account.composables

import androidx.compose.runtime.Composable
import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceOptions

object `ComposableSingletons$CustomerServiceScreenKt` {
    /**
     * The screen receives the entries in list order. The two EmptySpace entries separate the
     * contact group, the about group and the final delete-account and version rows.
     */
    internal val `lambda$_1479711013`: @Composable () -> Unit = {
        CustomerServiceScreen(
            data = listOf(
                CustomerServiceOptions.TitleSection(text = "Contact Us"),
                CustomerServiceOptions.PhoneCallOption(text = "Give Us a Call", phone = "1-800-123-4567"),
                CustomerServiceOptions.EmptySpace,
                CustomerServiceOptions.TitleSection(text = "About"),
                CustomerServiceOptions.WebUrlOption(text = "FAQ", url = "https://www.dummy.com"),
                CustomerServiceOptions.WebUrlOption(
                    text = "Buy Online, Pickup In-Store",
                    url = "https://www.dummy.com"
                ),
                CustomerServiceOptions.WebUrlOption(text = "Privacy Policy", url = "https://www.dummy.com"),
                CustomerServiceOptions.PrivacyChoicesOption(text = "Your Privacy Choices"),
                CustomerServiceOptions.WebUrlOption(text = "Your California Rights", url = "https://www.dummy.com"),
                CustomerServiceOptions.WebUrlOption(text = "Terms & Conditions", url = "https://www.dummy.com"),
                CustomerServiceOptions.EmptySpace,
                CustomerServiceOptions.DeleteAccountOption(text = "Delete Account", url = "https://www.dummy.com"),
                CustomerServiceOptions.AppVersionOption(appVersion = "Version 14.4.0 (460)")
            )
        )
    }
}
