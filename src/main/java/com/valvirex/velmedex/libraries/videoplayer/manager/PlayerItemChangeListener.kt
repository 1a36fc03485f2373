/*
 * SingleVideoPlayerManager calls this when a different player or url starts; the metadata may be
 * null.
 */
package com.valvirex.velmedex.libraries.videoplayer.manager

import com.valvirex.velmedex.libraries.videoplayer.meta.MetaData

fun interface PlayerItemChangeListener {
    fun onPlayerItemChanged(currentItemMetaData: MetaData?)
}
