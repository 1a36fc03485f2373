/*
 * Names the pages whose price display a CertonaProductPrice is tied to.
 */
package com.valvirex.velmedex.presentation.shared.model

enum class PageStyle {
    BAG,
    ORDER_CONFIRMATION,
    PDP,
}
