/*
 * The A/B test variants that choose which product fields recommendation tiles show.
 */
package com.valvirex.velmedex.presentation.productrecommendation

enum class ProductRecommendationPDPABTest {
    NONE,
    PRODUCTNAME,
    PRODUCTNAME_PRICE,
    PRODUCTNAME_PRICE_MARKETINGFLAG,
    PRODUCTNAME_MARKETINGFLAG
}
