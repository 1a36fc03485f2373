/*
 * Names the four directions TooltipDimensions uses to place tooltip boxes.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.components

enum class TooltipDirection {
    LEFT,
    UP,
    RIGHT,
    DOWN;
}
