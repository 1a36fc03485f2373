/*
 * Pairs an enabled flag with the text for one content entry.
 */
package com.valvirex.velmedex.domain.home.dynamic.model

data class DynamicContentModel(
    val enabled: Boolean,
    val dynamic_text: DynamicText
)
