package webview2

import android.content.Context
import android.content.Intent
import com.valvirex.velmedex.presentation.webview.WebViewActivity
import java.lang.ref.WeakReference
import inappmessage.InAppMessageWebUriHandler

/**
 * Opens a url in an in app webview.
 */
class WebViewUrlOpener(context: Context) : InAppMessageWebUriHandler {
    /**
     * The weak reference keeps the opener from holding the context alive. Once the context is
     * collected, openUrl does nothing.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    override fun openUrl(url: String) {
        contextRef.get()?.let { context ->
            Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", "")
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }
    }
}
