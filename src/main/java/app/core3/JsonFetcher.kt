/*
 * Opens a URL and parses its body as JSON into the requested class, using a new Gson through New
 * Relic's instrumented call.
 */
package app.core3

import app.net.ObjectLoader
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.InputStreamReader
import java.net.URL

@Instrumented
class JsonFetcher<T> : ObjectLoader<T> {

    override fun load(url: String, clazz: Class<T>): T {
        val url = URL(url)
        // The use block closes the reader, and with it the stream, even when parsing throws.
        // Errors then reach the caller.
        return InputStreamReader(url.openStream()).use { reader ->
            GsonInstrumentation.fromJson(Gson(), reader, clazz)
        }
    }
}
