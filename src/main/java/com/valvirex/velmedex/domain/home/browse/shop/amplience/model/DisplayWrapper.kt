/*
 * Wraps optional DisplayPages, which stays null when the constructor argument is omitted.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.DisplayPages

data class DisplayWrapper(
    val displayPages: DisplayPages? = null
)
