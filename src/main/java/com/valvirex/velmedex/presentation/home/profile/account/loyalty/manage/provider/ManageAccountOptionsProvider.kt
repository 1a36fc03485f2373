/*
 * Builds the ordered list of rows for the account management screen, with each label read from
 * string resources through a weakly held Context and styled per brand. getManageAccountOptions
 * drives the work: it calls getFormattedText for every label and getPersonalInformationUrl once
 * for the personal information row. All strings are therefore resolved when the list is built, not
 * when a row is shown.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.provider

import android.content.Context

import androidx.annotation.StringRes

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountNavigation
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountOption
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

import java.lang.ref.WeakReference

class ManageAccountOptionsProvider(
    context: Context,
    private val currentBrand: Brand
) {

    /**
     * Holds the Context weakly, so this provider does not by itself keep it from being collected;
     * every string lookup goes through this reference.
     */
    private val contextRef = WeakReference(context)

    /**
     * The order is fixed: four navigation rows, then biometrics only when supported, then
     * notifications, with sign out last. For example, false yields six rows and true yields seven,
     * with biometrics in fifth place.
     */
    fun getManageAccountOptions(isBiometricsSupported: Boolean): List<ManageAccountOption> {
        val options = mutableListOf<ManageAccountOption>()
        options.addAll(
            listOf(
                ManageAccountOption.GeneralRowOption(
                    title = getFormattedText(R.string.option_payment_methods),
                    description = getFormattedText(R.string.option_payment_methods_description),
                    destination = ManageAccountNavigation.NavigateToDestination(R.id.action_manage_account_dest_to_payment_methods_dest)
                ),
                ManageAccountOption.GeneralRowOption(
                    title = getFormattedText(R.string.option_shipping_address),
                    description = getFormattedText(R.string.option_shipping_address_description),
                    destination = ManageAccountNavigation.NavigateToDestination(R.id.action_manage_account_dest_to_shipping_addresses_dest)
                ),
                ManageAccountOption.GeneralRowOption(
                    title = getFormattedText(R.string.option_personal_information),
                    description = getFormattedText(R.string.option_personal_information_description),
                    destination = ManageAccountNavigation.NavigateToPersonalInformation(
                        url = getPersonalInformationUrl()
                    )

                ),
                ManageAccountOption.GeneralRowOption(
                    title = getFormattedText(R.string.text_option_security),
                    description = getFormattedText(R.string.text_option_security_alt_description),
                    destination = ManageAccountNavigation.NavigateToDestination(R.id.action_manage_account_dest_to_account_security_dest)
                )
            )
        )
        if (isBiometricsSupported) {
            options.add(ManageAccountOption.BiometricsOption(title = getFormattedText(R.string.option_biometrics)))
        }
        // The notifications row is always built underlined; nothing passed in here changes it.
        options.addAll(
            listOf(
                ManageAccountOption.NotificationsOption(
                    title = getFormattedText(R.string.option_push_notifications),
                    ctaTitle = getFormattedText(R.string.option_notification_settings),
                    isUnderlined = true
                ),
                ManageAccountOption.SignOutOption(title = getFormattedText(R.string.option_sign_out))
            )
        )
        return options
    }

    /**
     * Only GAP labels are converted to sentence case; every other brand gets the resource text
     * unchanged.
     */
    private fun getFormattedText(@StringRes textId: Int): String {
        val original = contextRef.getStringOrEmpty(textId)
        return when (currentBrand) {
            Brand.GAP -> original.toCase(CaseType.SENTENCE)
            else -> original
        }
    }

    private fun getPersonalInformationUrl(): String {
        // Matches on brandCode rather than on the Brand value itself. Any code that matches none
        // of the three branches, GAP included, gets the GAP URL resource.
        return when (currentBrand.brandCode) {
            Brand.BananaRepublic.brandCode -> {
                contextRef.getStringOrEmpty(R.string.signed_url_edit_account_br)
            }
            Brand.OldNavy.brandCode -> {
                contextRef.getStringOrEmpty(R.string.signed_url_edit_account_on)
            }
            Brand.Athleta.brandCode -> {
                contextRef.getStringOrEmpty(R.string.signed_url_edit_account_at)
            }
            else -> {
                contextRef.getStringOrEmpty(R.string.signed_url_edit_account_gap)
            }
        }
    }
}
