/*
 * Holds a customer's personalization data, with shortcut flags read from the nested attributes.
 */
package com.valvirex.wallet.personalization.library.domain.personalization.model

data class PersonalizationInfo(
    val customer:Customer,
    val division:String,
    val category:String,
    val cardStatus:String
) {
    /**
     * Reads through customer.attributes, so it always matches the cardHolder value there.
     */
    val isCardHolder: Boolean
        get() = customer.attributes.cardHolder

    // An associate of the company counts as an employee
    val isEmployee: Boolean
        get() = customer.attributes.associate

    data class Customer(
        val firstName: String,
        val attributes: Attributes,
    )

    data class Attributes(
        val totalRewards: Double,
        val cardHolder: Boolean,
        val associate: Boolean,
        val tier: Tier?
    )

    /**
     * Known tiers are singletons, and any other value is kept in Unknown rather than dropped.
     */
    sealed class Tier {
        data object ICON : Tier()
        data object ENTHUSIAST : Tier()
        data object CORE : Tier()
        data class Unknown(val value: String) : Tier()
    }
}
