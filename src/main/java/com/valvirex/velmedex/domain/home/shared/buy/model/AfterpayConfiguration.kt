/*
 * A sealed hierarchy with three cases: an unavailable singleton, a minimum-and-maximum range, or a
 * minimum alone. Because it is sealed, a `when` over it can cover every case.
 */
package com.valvirex.velmedex.domain.home.shared.buy.model

sealed class AfterpayConfiguration {

    object AfterpayConfigurationNotAvailable : AfterpayConfiguration()

    data class AfterpayAmountsConfiguration(
        val currency: String?,
        val minimumAmount: Double,
        val maximumAmount: Double
    ) : AfterpayConfiguration()

    /**
     * The product page's configuration: a minimum amount only.
     */
    data class AfterpayConfigurationPDP(
        val currency: String?,
        val minimumAmount: Double
    ) : AfterpayConfiguration()
}
