/*
 * Defines two banner styles, each mapped to a short string value.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.model

enum class BannerMessageType(val value: String) {
    INFORMATIVE_BLUE("info"),
    ALERT_RED("alert")
}
