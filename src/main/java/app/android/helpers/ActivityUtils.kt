/*
 * Context extensions that find the Activity behind a context and open a URL with a view intent,
 * reporting the outcome through callbacks.
 */
package app.android.helpers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.raltetia.core.ui.UiEvent

/**
 * Each step unwraps one ContextWrapper through baseContext; tailrec turns this into a loop, so
 * deep wrapper chains don't grow the stack.
 */
internal tailrec fun Context.findActivity(): Activity {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> throw IllegalStateException("Permissions should be called in the context of an Activity")
    }
}

@SuppressLint("QueryPermissionsNeeded")
internal fun Context.openUrl(
    url: String,
    successCallback: (() -> Unit)?,
    errorCallback: (UiEvent.UrlError) -> Unit,
) {
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(url)
    )
    try {
        // catch failure to open the url
        ContextCompat.startActivity(this, intent, null)
        // Runs only after startActivity returns; if this callback itself throws, the catch below
        // also calls errorCallback.
        successCallback?.invoke()
    } catch (exception: Exception) {
        errorCallback.invoke(UiEvent.UrlError(exception))
    }
}
