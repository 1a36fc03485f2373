/*
 * Defines the closed set of row kinds a wallet list can show, each a plain value holder with no
 * behavior. Because the class is sealed, a `when` over WalletItem can cover every kind without an
 * else branch. Each row except the header, the separator and the shop-and-earn entry carries an
 * Int actionCode.
 */
package com.valvirex.velmedex.presentation.home.shared

import android.text.Spannable
import androidx.annotation.Keep

@Keep
sealed class WalletItem {
    @Keep
    data class GeneralHeader(
        val text: String
    ) : WalletItem()

    @Keep
    object WalletSeparator : WalletItem()

    @Keep
    data class RewardOption(
        val title: String,
        val subtitle: String,
        val barColor: Int,
        val amount: String? = null,
        val actionCode: Int,
    ) : WalletItem()

    @Keep
    data class SimpleOption(
        val title: String,
        val subtitle: String? = null,
        val iconId: Int? = null,
        val iconTintColor: Int? = null,
        val subtitleLeftAccessory: String? = null,
        val actionCode: Int,
    ) : WalletItem()

    @Keep
    data class BarclaysCardItem(
        val id: String,
        val name: String,
        val icon: Int,
        val number: String,
        val currentBalance: String,
        val accountId: String,
        val actionCode: Int,
        val isBrandTile: Boolean = false,
        val nextPayment: String?,
        val availableValue: String,
        val currentBalanceCTAText: String,
        val availableCreditCTAText: String,
        val makePaymentCTAText: String,
    ) : WalletItem()

    @Keep
    data class ManageGapIncCardsOption(
        val actionCode: Int
    ) : WalletItem()

    @Keep
    data class BarclaysStateOption(
        val title: String,
        val subtitle: String? = null,
        val iconId: Int,
        val actionCode: Int,
    ) : WalletItem()

    @Keep
    data class ShopAndEarnOption(
        val description: Spannable,
        val firstIconRes: Int,
        val firstTextRes: CharSequence,
        val secondIconRed: Int,
        val secondTextRes: CharSequence,
        val thirdIconRes: Int,
        val thirdTextRes: CharSequence,
        val joinActionCode: Int,
        val shopAndEarnTitle: String,
    ) : WalletItem()

}
