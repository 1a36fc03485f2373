/*
 * Holds an optional mobile layout configuration, null when none is given.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class Layout(val mobile: LayoutConfig? = null)
