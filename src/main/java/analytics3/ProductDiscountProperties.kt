/*
 * Builds the product discount tracking properties from three discount lists, or returns null if
 * any list is missing.
 */
package analytics3

fun buildDiscountProperties(
        productPlccLevelDiscount: List<String>?,
        productOrderLevelDiscount: List<String>?,
        productLineAndBrandLevelDiscount: List<String>?
): Map<String, Any>? {
    // All three lists must be non-null. An empty list still counts as present and goes into the
    // map as it is.
    return if(productPlccLevelDiscount != null && productOrderLevelDiscount != null && productLineAndBrandLevelDiscount != null) {
        mapOf(
            "product_line_and_brand_level_discount_app" to productLineAndBrandLevelDiscount,
            "product_order_level_discount_app" to productOrderLevelDiscount,
            "product_plcc_level_discount_app" to productPlccLevelDiscount
        )
    } else {
        null
    }
}
