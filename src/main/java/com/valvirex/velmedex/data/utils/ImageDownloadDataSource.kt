package com.valvirex.velmedex.data.utils

/**
 * Downloads the image at a URL; null when it can't be had.
 */
interface ImageDownloadDataSource {
    fun getImageFromNetwork(url: String): ByteArray?
}
