package com.valvirex.velmedex.libraries.videoplayer.meta

/**
 * What a VideoPlayerManager is told about the item whose video it plays.
 */
interface MetaData
