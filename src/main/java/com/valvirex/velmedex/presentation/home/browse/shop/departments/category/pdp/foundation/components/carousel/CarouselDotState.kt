/*
 * Four named dot positions, START, MIDDLE, END and NONE, carrying no data.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.carousel

enum class CarouselDotState {
    START,
    MIDDLE,
    END,
    NONE
}
