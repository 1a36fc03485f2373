/*
 * Opens a messaging app addressed to phoneNumber through an ACTION_SENDTO smsto: intent,
 * prefilling the text only when message is not null. setContext must be called first, and nothing
 * happens once the weakly held Context has been collected.
 */
package app.navigation2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.lang.ref.WeakReference

class SmsSender {
    private lateinit var contextRef: WeakReference<Context>

    fun setContext(context: Context) {
        contextRef = WeakReference(context)
    }

    fun sendSms(phoneNumber: String, message: String?) {
        val context: Context? = contextRef.get()
        if (context == null) {
            return
        }
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            data = Uri.parse("smsto:$phoneNumber")
            if (message != null) {
                putExtra("sms_body", message)
            }
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            return
        }
    }
}
