package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

/**
 * The wallet's message texts the earn-and-redeem screen builds its results from. A text names its
 * values as {NAME}; formatResourceString puts each pair's first element where its second is named.
 */
enum class WalletStringsTokens(val key: String) {
    VALUE_OF_CASH_CONVERT_SUCCESS_MESSAGE("Your expired cash was converted to"),
    POINTS_TO_WALLET_SUCCESS_MESSAGE_POINTS("points."),
    POINTS_DONATION_SUCCESS_MESSAGE("You donated {POINTS} points to {CHARITY}.");

    fun formatResourceString(values: List<Pair<String, String>>): String =
        values.fold(key) { text, (value, name) -> text.replace("{$name}", value) }
}
