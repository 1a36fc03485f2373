/*
 * Turns a local file URI into a File, returning null for asset URIs, non-file schemes, relative
 * paths and URIs with a null contentType.
 */
package app.image.map

import android.net.Uri
import coil.request.Options
import app.image.util.contentType
import app.image.util.isAssetUri
import java.io.File

class UriToFileMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: Options): File? {
        if (!isValidFileUri(data)) return null

        // Drops the scheme so File receives only the path text; a valid bare /data/a.png is used
        // unchanged.
        val uri = if (data.scheme != null) {
            data.buildUpon()
                .scheme(null)
                .build()
        } else {
            data
        }

        return File(uri.toString())
    }

    private fun isValidFileUri(data: Uri): Boolean {
        if (isAssetUri(data)) return false

        val scheme = data.scheme
        if (scheme != null && scheme != "file") return false

        val path = data.path.orEmpty()
        return path.startsWith('/') && data.contentType != null
    }

}
