/*
 * Opens a map URL for a coordinate pair or a free-text address by sending an ACTION_VIEW intent
 * from the Context last given to setContext. Once that weakly held Context is collected, both
 * methods return without doing anything. setContext must be called first, because reading an
 * uninitialized lateinit field throws.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.lang.ref.WeakReference

class MapNavigator {
    private lateinit var context: WeakReference<Context>

    fun setContext(context: Context) {
        this.context = WeakReference(context)
    }

    fun openMapAt(latitude: Double, longitude: Double) {
        val context: Context = this.context.get() ?: return
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            data = Uri.parse("https://maps.google.com/maps?daddr=$latitude,$longitude")
        }
        // Starts the activity only if some activity resolves the intent; otherwise nothing
        // happens.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent);
        }
    }

    fun openMapAddress(address: String) {
        val context: Context = this.context.get() ?: return
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The address is percent-encoded so spaces and punctuation stay inside the query
            // value.
            data = Uri.parse("https://maps.google.com/maps?daddr=${Uri.encode(address)}")
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent);
        }
    }


}
