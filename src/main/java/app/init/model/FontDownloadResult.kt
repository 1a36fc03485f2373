/*
 * Carries the outcome of a font download: the update status plus an optional stream and ETag, with
 * equality and hashing over all three.
 */
package app.init.model

import java.io.InputStream

class FontDownloadResult(
    val updatedStatus: FontUpdateStatus,
    val fontInputStream: InputStream? = null,
    val eTag: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontDownloadResult) return false

        if (updatedStatus != other.updatedStatus) return false
        if (fontInputStream != other.fontInputStream) return false
        if (eTag != other.eTag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = updatedStatus.hashCode()
        // A null stream or ETag adds 0, so with both null the hash is 31 * 31 * the status hash.
        result = 31 * result + (fontInputStream?.hashCode() ?: 0)
        result = 31 * result + (eTag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IconItemModel(updatedStatus=$updatedStatus, fontInputStream=$fontInputStream, eTag=$eTag)"
    }
}
