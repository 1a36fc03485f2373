/*
 * Three zoom levels, NORMAL, PARTIAL and FULL, declared in that order.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.carousel

enum class ZoomMode {
    NORMAL, PARTIAL, FULL
}
