/*
 * Downloads an image over HTTP and decodes it into a Bitmap, returning it re-encoded as JPEG
 * bytes. It returns null when the download throws an IOException or the data cannot be decoded.
 * The connection is wrapped by FullStory's FS helper and New Relic instrumentation before it
 * connects.
 */
package app.core3

import android.graphics.Bitmap
import app.net.ByteFetcher
import com.fullstory.FS
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

@Instrumented
class BitmapDownloader : ByteFetcher {

    override fun fetchBytes(url: String): ByteArray? {
        var connection: HttpURLConnection? = null
        var bytes: ByteArray? = null
        try {
            val url = FS.urlconnection_wrapInstance(URL(url).openConnection())
            connection = URLConnectionInstrumentation.openConnection(url) as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input: InputStream = connection.inputStream
            // A stream that does not decode as an image ends the call with null, and the finally
            // block still runs.
            val myBitmap: Bitmap = BitmapFactoryInstrumentation.decodeStream(input) ?: return null
            val byteArrayOutputStream = ByteArrayOutputStream()
            // The output is JPEG at quality 100 whatever the source format was, so a PNG download
            // comes back as JPEG bytes.
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            bytes = byteArrayOutputStream.toByteArray()
        } catch (ex: IOException) {
            // Failed downloads return null
        } finally {
            // Only IOException is caught, so other exceptions reach the caller after this
            // disconnect.
            connection?.disconnect()
        }
        return bytes
    }
}
