/*
 * Fixes the order in which filter facets are listed for each brand. Each enum entry pairs a
 * constant with a facet id string. getOrderByBrand returns those ids as a list, and a facet's
 * index in that list is its rank. Only GAP and Athleta get an order; every other brand gets an
 * empty list.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.velmedex.framework.utils.Brand

enum class ManualFacetsOrder(val id: String) {
    DEPARTMENT(id = "department"),
    CATEGORY(id = "category"),
    STYLE(id = "style"),
    /**
     * SIZE uses the id "fit-", which differs from FIT's "fit" only by the dash, so comparisons
     * against these ids must be exact to keep size and fit apart.
     */
    SIZE(id = "fit-"),
    COLOR(id = "color"),
    PRICE(id = "price"),
    REVIEW_SCORE(id = "reviewScore"),
    FABRIC_MATERIAL(id = "fabricMaterial"),
    FIT(id = "fit"),
    LEG_SHAPE(id = "legShape"),
    LENGTH(id = "length"),
    NECKLINE(id = "neckline"),
    PANEL_TYPE(id = "panelType"),
    PERFORMANCE_TECHNOLOGY(id = "performanceTechnology"),
    RISE(id = "rise"),
    SLEEVE_LENGTH(id = "sleeveLength"),
    SUSTAINABILITY(id = "sustainability"),
    WASH(id = "wash"),
    ACTIVITY(id = "activity"),
    COLLAR(id = "collar"),
    COLLECTION(id = "collection"),
    COVERAGE(id = "coverage"),
    DESTRUCTION(id = "destruction"),
    DETAILS(id = "details"),
    GENDER(id = "gender"),
    HEEL_HEIGHT(id = "heelHeight"),
    JEWELRY_MATERIAL(id = "jewelryMaterial"),
    NEW_STYLE(id = "newStyle"),
    OCCASION(id = "occasion"),
    PACKAGE_QUANTITY(id = "packageQuantity"),
    PARTNER_BRAND(id = "partnerBrand"),
    PREGNANCY_STAGE(id = "pregnancyStage"),
    STRETCH(id = "stretch"),
    STYLE_SIZE(id = "styleSize"),
    SUPPORT_TYPE(id = "supportType"),
    SWEATER_WEIGHT(id = "sweaterWeight"),
    TYPE(id = "type"),
    WARMTH_RATING(id = "warmthRating");

    companion object {
        /**
         * Builds a new list on every call through a when on brand. Any brand other than GAP or
         * Athleta, such as OldNavy or BananaRepublic, falls to the else branch and gets an empty
         * list, so code using the result must cope with having no order at all.
         */
        fun getOrderByBrand(brand: Brand): List<String> {
            return when (brand) {
                // Lists all 38 entries in their declaration order, so SIZE is fourth and COLOR
                // fifth. An enum entry that is added but not listed here is left out of the GAP
                // order.
                Brand.GAP -> listOf(
                    DEPARTMENT.id,
                    CATEGORY.id,
                    STYLE.id,
                    SIZE.id,
                    COLOR.id,
                    PRICE.id,
                    REVIEW_SCORE.id,
                    FABRIC_MATERIAL.id,
                    FIT.id,
                    LEG_SHAPE.id,
                    LENGTH.id,
                    NECKLINE.id,
                    PANEL_TYPE.id,
                    PERFORMANCE_TECHNOLOGY.id,
                    RISE.id,
                    SLEEVE_LENGTH.id,
                    SUSTAINABILITY.id,
                    WASH.id,
                    ACTIVITY.id,
                    COLLAR.id,
                    COLLECTION.id,
                    COVERAGE.id,
                    DESTRUCTION.id,
                    DETAILS.id,
                    GENDER.id,
                    HEEL_HEIGHT.id,
                    JEWELRY_MATERIAL.id,
                    NEW_STYLE.id,
                    OCCASION.id,
                    PACKAGE_QUANTITY.id,
                    PARTNER_BRAND.id,
                    PREGNANCY_STAGE.id,
                    STRETCH.id,
                    STYLE_SIZE.id,
                    SUPPORT_TYPE.id,
                    SWEATER_WEIGHT.id,
                    TYPE.id,
                    WARMTH_RATING.id
                )

                // Holds the same 38 ids in a different order. COLOR moves ahead of SIZE, and
                // ACTIVITY rises from nineteenth place in the GAP list to sixth, so the same
                // facets rank differently for Athleta.
                Brand.Athleta -> listOf(
                    DEPARTMENT.id,
                    CATEGORY.id,
                    STYLE.id,
                    COLOR.id,
                    SIZE.id,
                    ACTIVITY.id,
                    PRICE.id,
                    REVIEW_SCORE.id,
                    LENGTH.id,
                    LEG_SHAPE.id,
                    RISE.id,
                    SLEEVE_LENGTH.id,
                    SUPPORT_TYPE.id,
                    COVERAGE.id,
                    FIT.id,
                    FABRIC_MATERIAL.id,
                    COLLECTION.id,
                    DETAILS.id,
                    PERFORMANCE_TECHNOLOGY.id,
                    WARMTH_RATING.id,
                    NECKLINE.id,
                    COLLAR.id,
                    DESTRUCTION.id,
                    GENDER.id,
                    HEEL_HEIGHT.id,
                    JEWELRY_MATERIAL.id,
                    NEW_STYLE.id,
                    OCCASION.id,
                    PACKAGE_QUANTITY.id,
                    PANEL_TYPE.id,
                    PARTNER_BRAND.id,
                    PREGNANCY_STAGE.id,
                    STRETCH.id,
                    STYLE_SIZE.id,
                    SUSTAINABILITY.id,
                    SWEATER_WEIGHT.id,
                    TYPE.id,
                    WASH.id
                )

                else -> listOf()
            }
        }
    }
}
