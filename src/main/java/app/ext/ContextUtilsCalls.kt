package app.ext

import android.content.Context
import android.widget.Toast
import androidx.annotation.AttrRes

/**
 * Call form of the Context helpers, taking the context as the first argument.
 */
object ContextUtils {

    fun getAttrResourceId(context: Context, @AttrRes attribute: Int): Int = context.getAttrResourceId(attribute)

    fun getColorFromAttr(context: Context, @AttrRes color: Int): Int = context.getColorFromAttr(color)

    fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) =
        context.showToast(message, duration)
}
