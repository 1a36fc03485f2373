package com.valvirex.velmedex.presentation.home.browse.shop.filter

import androidx.annotation.Keep
import app.core3.QueryUtils
import app.extensions.getUsLocale
import app.ext.valueOrDefault
import browse.filter.HorizontalFilterTag

@Keep
enum class FilterKey {
    STYLE,
    CATEGORY,
    SIZE,
    COLOR,
    COLLECTION,
    OCCASION,
    RISE,
    ACTIVITY,
    PRICE,
    WASH,
    LENGTH,
    LEGSHAPE,
    DEPARTMENT,
    CLEAR_ALL,
    FLEX_FACETS,
    REVIEWSCORE,
    SORTBY,
    FIT,
    STRETCH,
    COVERAGE,
    PERFORMANCETECHNOLOGY,
    DETAILS,
    FABRICMATERIAL,
    DESTRUCTION,
    NECKLINE,
    SUPPORTTYPE,
    PREGNANCYSTAGE,
    PANELTYPE,
    SLEEVELENGTH,
    BRATYPE,
    SLEEVETYPE,
    POPULARSEARCHES,
    PACKAGEQUANTITY,
    ITEMTYPE,
    TEAM,
    INSEAM,
    NONE;

    companion object {
        /**
         * The match is exact against the lowercase id, so "style" finds STYLE but "STYLE" or an
         * unknown id returns NONE.
         */
        fun findById(id: String): FilterKey {
            return values().find { it.id() == id } ?: NONE
        }
    }

    /**
     * This is the lowercased enum name, e.g. FLEX_FACETS gives "flex_facets". It uses the locale
     * from getUsLocale, not the device's.
     */
    fun id(): String = name.toLowerCase(getUsLocale())

    /**
     * Only REVIEWSCORE has a camel-case name. Every other key falls back to its lowercase id.
     */
    private fun paramNameForSpecialFilters(): String {
        return when (this) {
            REVIEWSCORE -> "reviewScore"
            else -> id()
        }
    }

    /**
     * Returns an empty string for CLEAR_ALL, SORTBY and NONE, and for SIZE when the tag has no
     * parentGroup.
     */
    fun getParam(filterTag: HorizontalFilterTag, isBloomReach: Boolean): String {
        var paramValue = ""

        when (this) {
            STYLE -> paramValue = QueryUtils.buildQueryParam(id(), filterTag.value)
            // CATEGORY is sent under the style parameter name, not under its own id.
            CATEGORY -> paramValue = QueryUtils.buildQueryParam(STYLE.id(), filterTag.value)
            COLOR -> paramValue = QueryUtils.buildQueryParam(COLOR.id(), filterTag.value)
            SIZE -> {
                // Size is the only branch that uses isBloomReach and the tag's parent group.
                paramValue = filterTag.parentGroup?.let {
                    QueryUtils.buildSizeQueryParam(it, filterTag.value, isBloomReach)
                } ?: ""
            }
            COLLECTION -> paramValue = QueryUtils.buildQueryParam(COLLECTION.id(), filterTag.value)
            OCCASION -> paramValue = QueryUtils.buildQueryParam(OCCASION.id(), filterTag.value)
            RISE -> paramValue = QueryUtils.buildQueryParam(RISE.id(), filterTag.value)
            ACTIVITY -> paramValue = QueryUtils.buildQueryParam(ACTIVITY.id(), filterTag.value)
            PRICE -> paramValue = QueryUtils.buildQueryParam(PRICE.id(), filterTag.value)
            DEPARTMENT -> paramValue = QueryUtils.buildQueryParam(DEPARTMENT.id(), filterTag.value)
            // The name is the tag's queryName passed through valueOrDefault, with "reviewScore" as
            // the default.
            REVIEWSCORE -> paramValue = QueryUtils.buildQueryParam(
                filterTag.queryName.valueOrDefault(
                    paramNameForSpecialFilters()
                ), filterTag.value
            )

            FIT -> paramValue = QueryUtils.buildQueryParam(FIT.id(), filterTag.value)
            STRETCH -> paramValue = QueryUtils.buildQueryParam(STRETCH.id(), filterTag.value)
            COVERAGE -> paramValue = QueryUtils.buildQueryParam(COVERAGE.id(), filterTag.value)
            WASH -> paramValue = QueryUtils.buildQueryParam(WASH.id(), filterTag.value)
            LENGTH -> paramValue = QueryUtils.buildQueryParam(LENGTH.id(), filterTag.value)
            LEGSHAPE -> paramValue = QueryUtils.buildQueryParam(LEGSHAPE.id(), filterTag.value)
            PERFORMANCETECHNOLOGY -> paramValue =
                QueryUtils.buildQueryParam(PERFORMANCETECHNOLOGY.id(), filterTag.value)

            DETAILS -> paramValue = QueryUtils.buildQueryParam(DETAILS.id(), filterTag.value)
            FABRICMATERIAL -> paramValue = QueryUtils.buildQueryParam(FABRICMATERIAL.id(), filterTag.value)
            DESTRUCTION -> paramValue = QueryUtils.buildQueryParam(DESTRUCTION.id(), filterTag.value)
            NECKLINE -> paramValue = QueryUtils.buildQueryParam(NECKLINE.id(), filterTag.value)
            SUPPORTTYPE -> paramValue = QueryUtils.buildQueryParam(SUPPORTTYPE.id(), filterTag.value)
            PREGNANCYSTAGE -> paramValue = QueryUtils.buildQueryParam(PREGNANCYSTAGE.id(), filterTag.value)
            PANELTYPE -> paramValue = QueryUtils.buildQueryParam(PANELTYPE.id(), filterTag.value)
            SLEEVELENGTH -> paramValue = QueryUtils.buildQueryParam(SLEEVELENGTH.id(), filterTag.value)
            BRATYPE -> paramValue = QueryUtils.buildQueryParam(BRATYPE.id(), filterTag.value)
            SLEEVETYPE -> paramValue = QueryUtils.buildQueryParam(SLEEVETYPE.id(), filterTag.value)
            POPULARSEARCHES -> paramValue = QueryUtils.buildQueryParam(POPULARSEARCHES.id(), filterTag.value)
            PACKAGEQUANTITY -> paramValue = QueryUtils.buildQueryParam(PACKAGEQUANTITY.id(), filterTag.value)
            // The parameter name comes from the tag's queryName rather than from this key's id.
            FLEX_FACETS -> paramValue =
                QueryUtils.buildQueryParam(filterTag.queryName.toString(), filterTag.value)
            else -> {
                // do nothing
            }
        }

        return paramValue
    }
}
