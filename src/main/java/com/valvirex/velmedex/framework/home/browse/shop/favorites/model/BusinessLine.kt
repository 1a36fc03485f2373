/*
 * Fixed two-constant enum; ordinal order is FACTORY then SPECIALTY.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

enum class BusinessLine {
        FACTORY,
        SPECIALTY
    }
