/*
 * Tags each TextSegment.Link with one of two fixed link kinds.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model

enum class LinkType {
    SignIn, JoinNow
}
