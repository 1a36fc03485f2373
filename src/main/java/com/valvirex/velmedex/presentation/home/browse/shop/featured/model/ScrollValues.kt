/*
 * Holds two mutable integers, index and topView, which can change after construction.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.model

data class ScrollValues(var index: Int, var topView: Int)
