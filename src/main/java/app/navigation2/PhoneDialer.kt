package app.navigation2

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.lang.ref.WeakReference

class PhoneDialer {
    private lateinit var contextRef: WeakReference<Context>

    fun setContext(context: Context) {
        contextRef = WeakReference(context)
    }

    /**
     * setContext must run first. Opens the dialer with the number filled in; returns without
     * dialing when the Context has been collected.
     */
    fun dial(phoneNumber: String) {
        val context: Context = contextRef.get() ?: return
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }
}
