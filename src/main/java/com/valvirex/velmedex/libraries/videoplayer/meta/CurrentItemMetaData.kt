package com.valvirex.velmedex.libraries.videoplayer.meta

import android.view.View

/**
 * The position and view of the item whose video plays.
 */
data class CurrentItemMetaData(
    val positionOfItem: Int,
    val currentItemView: View
) : MetaData
