/*
 * Holds the dp sizes, margins, count and adjustments that ScrollImageIndicator turns into pixel
 * dimensions.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

class ScrollImageIndicatorConfig( val width: Int, val height: Int, val margins: Int,
                                  val marginAdjust: Float, val count: Int, val valueAdjust: Int)
