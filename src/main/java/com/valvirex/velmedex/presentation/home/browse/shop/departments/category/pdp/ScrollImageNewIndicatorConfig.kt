/*
 * Holds dp sizes and a pixel adjustment that ScrollNewImageIndicator scales into indicator
 * dimensions.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

class ScrollImageNewIndicatorConfig(val width: Int, val height: Int, val marginAdjust: Float)
