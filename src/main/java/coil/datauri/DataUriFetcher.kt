/*
 * Lets Coil load images embedded in data URIs. The factory claims a Uri only if its scheme is data
 * and its media type is one of four listed types. The fetcher then Base64-decodes everything after
 * the first comma into an in-memory image source. The factory check and the reported MIME type
 * both come from the same extractMimeType parsing.
 */
package coil.datauri

import android.net.Uri
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import okio.ByteString.Companion.decodeBase64
import okio.buffer
import okio.source
import java.io.ByteArrayInputStream

class DataUriFetcher(
    private val data: Uri,
    private val options: Options
) : Fetcher {
    override suspend fun fetch(): FetchResult {
        val uriString = data.toString()

        // If the URI has no comma, substringAfter returns the whole string. decodeBase64 returns
        // null on invalid input, which is turned into an IllegalArgumentException.
        val image = uriString.substringAfter(',').decodeBase64()
            ?: throw IllegalArgumentException("Data URI payload is not valid Base64.")


        return SourceResult(
            source = ImageSource(
                source = ByteArrayInputStream(image?.toByteArray()).source().buffer(),
                context = options.context,
                metadata = null
            ),
            mimeType = data.extractMimeType(),
            dataSource = DataSource.MEMORY
        )
    }

    class DataUriFactory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            // Returning null leaves unsupported URIs to other fetchers.
            return if (isDataUri(data)) DataUriFetcher(data, options) else null
        }

        private fun isDataUri(uri: Uri): Boolean {
            return uri.scheme == "data" && isSupportedMimeType(uri.extractMimeType())
        }

        private fun isSupportedMimeType(mimeType: String): Boolean {
            return SUPPORTED_MIME_TYPES.contains(mimeType)
        }
    }

    companion object {
        private val SUPPORTED_MIME_TYPES: Array<String> = arrayOf(
            "image/png",
            "image/jpg",
            "image/jpeg",
            "image/svg+xml"
        )

        // The media type sits between the scheme's ':' and the first ';'
        private fun Uri.extractMimeType(): String {
            val uriString = toString()

            // data:image/png;base64,... yields image/png. With no ';', everything after ':' is
            // returned, and that fails the supported-type check.
            return uriString.substringAfter(':').substringBefore(';')
        }
    }
}
