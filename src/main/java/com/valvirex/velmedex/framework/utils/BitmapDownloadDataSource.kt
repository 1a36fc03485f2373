/*
 * Fetches an image over HTTP, decodes it into a Bitmap, and re-encodes it as JPEG at FULL_QUALITY,
 * returning the bytes or null. Every step runs inside one try block, so any IOException ends in a
 * null result. This includes a malformed URL, because MalformedURLException is an IOException. The
 * finally block always releases the connection. The work blocks on network I/O on the calling
 * thread, so callers must run it off Android's main thread.
 */
package com.valvirex.velmedex.framework.utils

import android.graphics.Bitmap
import com.fullstory.FS
import com.valvirex.velmedex.data.utils.ImageDownloadDataSource
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads an image from the network and converts it to JPEG bytes
 */
public class BitmapDownloadDataSource : ImageDownloadDataSource {

    override fun getImageFromNetwork(url: String): ByteArray? {
        // Declared outside the try so that finally can disconnect whatever was opened; it stays
        // null if URL parsing fails first.
        var urlConnection: HttpURLConnection? = null
        // Assigned only after compression finishes, so a failure at any earlier step returns null.
        var imageByteArray: ByteArray? = null
        try {
            val imageUrl = URL(url)

            // The connection passes through two instrumentation wrappers before it is cast to
            // HttpURLConnection.
            urlConnection = (URLConnectionInstrumentation.openConnection(
                FS.urlconnection_wrapInstance(imageUrl.openConnection())
            ) as HttpURLConnection)
            urlConnection.apply {
                // Enables reading the response body; connect() then opens the link and throws
                // IOException on network failure.
                doInput = true
                connect()
            }

            val inputStream: InputStream = urlConnection.inputStream
            val bitmap = BitmapFactoryInstrumentation.decodeStream(inputStream)
            val byteArrayOutputStream = ByteArrayOutputStream()
            // JPEG has no alpha channel, so transparent source pixels lose their transparency; a
            // quality of 100 is the highest setting.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, FULL_QUALITY, byteArrayOutputStream) ?: return null
            imageByteArray = byteArrayOutputStream.toByteArray()
        } catch (exception: IOException) {
            // I/O failures yield a null result
        } finally {
            // Runs on both success and failure; the safe call handles the case where URL parsing
            // threw before any connection existed.
            urlConnection?.disconnect()
        }

        return imageByteArray
    }

}
