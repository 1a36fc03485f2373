/*
 * Names the screen a navigation started from; id() yields the constant's name.
 */
package com.valvirex.velmedex.presentation.home.shared.model

enum class ScreenDirections {
    COMES_FROM_HOME,
    COMES_FROM_PLP,
    COMES_FROM_FAVORITES,
    COMES_FROM_SHOP_RECOMMENDATIONS;

    fun id(): String {
        return name
    }
}
