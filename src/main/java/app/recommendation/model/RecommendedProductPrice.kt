/*
 * Carries a product's price range in a currency, its discount range and price type labels; only
 * the maximum effective and maximum regular prices are public, while minimums, currency, discounts
 * and types stay private and serve equality, hashing and printing.
 */
package app.recommendation.model

import com.google.gson.annotations.SerializedName

/**
 * Prices are Double? and discount percentages Int?, so Gson rejects a discount with a fractional
 * part, such as 12.5, as a syntax error.
 */
class RecommendedProductPrice internal constructor(
    @field:SerializedName(value = "currency") private val currency: String? = null,
    @field:SerializedName(value = "max_effective_price") val maxEffectivePrice: Double? = null,
    @field:SerializedName(value = "min_effective_price") private val minEffectivePrice: Double? = null,
    @field:SerializedName(value = "max_regular_price") val maxRegularPrice: Double? = null,
    @field:SerializedName(value = "min_regular_price") private val minRegularPrice: Double? = null,
    @field:SerializedName(value = "min_discount_percentage") private val minDiscountPercentage: Int? = null,
    @field:SerializedName(value = "max_discount_percentage") private val maxDiscountPercentage: Int? = null,
    @field:SerializedName(value = "price_types") private val priceTypes: List<String>? = null
) {
    /**
     * All eight fields take part, so two prices with the same maxima but a different minimum or
     * currency are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedProductPrice) return false
        if (currency != other.currency) return false
        if (maxEffectivePrice != other.maxEffectivePrice) return false
        if (minEffectivePrice != other.minEffectivePrice) return false
        if (maxRegularPrice != other.maxRegularPrice) return false
        if (minRegularPrice != other.minRegularPrice) return false
        if (minDiscountPercentage != other.minDiscountPercentage) return false
        if (maxDiscountPercentage != other.maxDiscountPercentage) return false
        if (priceTypes != other.priceTypes) return false
        return true
    }

    /**
     * Double? values hash via Double.hashCode, which mixes the high and low halves of the bit
     * pattern, while Int? values hash to themselves, so a discount of 10 contributes 10.
     */
    override fun hashCode(): Int {
        var result = currency?.hashCode() ?: 0
        result = 31 * result + (maxEffectivePrice?.hashCode() ?: 0)
        result = 31 * result + (minEffectivePrice?.hashCode() ?: 0)
        result = 31 * result + (maxRegularPrice?.hashCode() ?: 0)
        result = 31 * result + (minRegularPrice?.hashCode() ?: 0)
        result = 31 * result + (minDiscountPercentage?.hashCode() ?: 0)
        result = 31 * result + (maxDiscountPercentage?.hashCode() ?: 0)
        result = 31 * result + (priceTypes?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, private ones included, under InternalRecommendedProductPrice.
     */
    override fun toString(): String {
        return "InternalRecommendedProductPrice(currency=$currency, maxEffectivePrice=$maxEffectivePrice, minEffectivePrice=$minEffectivePrice, maxRegularPrice=$maxRegularPrice, minRegularPrice=$minRegularPrice, minDiscountPercentage=$minDiscountPercentage, maxDiscountPercentage=$maxDiscountPercentage, priceTypes=$priceTypes)"
    }
}
