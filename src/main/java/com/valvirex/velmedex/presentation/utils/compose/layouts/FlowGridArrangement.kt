/*
 * Selects how FlowGrid spaces the items of each row across its width.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

enum class FlowGridArrangement {
    SPACE_EVENLY,
    SPACE_BETWEEN,
}
