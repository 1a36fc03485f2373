/*
 * Pairs a View with the hotspot it shows and the HotspotMeasures kept as its constraint measures.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.model

import android.view.View

import androidx.annotation.Keep

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.HotspotMeasures

@Keep
data class HotspotViewItem(
    val view: View,
    val hotspot: Hotspot,
    val constraintMeasures: HotspotMeasures
)
