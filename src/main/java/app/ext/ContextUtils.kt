/*
 * Small Context helpers. They find the hosting FragmentActivity by unwrapping wrappers, read theme
 * attributes and the accessibility flag, and show a toast; none of them share state.
 */
package app.ext

import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

fun Context.getActivity(): FragmentActivity? {
    // FragmentActivity is itself a ContextWrapper, so it must be matched first; otherwise the walk
    // would pass it and end with null at the base context.
    return when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

fun Context.isAccessibilityEnabled() =
    (this.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isEnabled
        ?: false

fun Context.getAttrResourceId(@AttrRes attribute: Int) = TypedValue().run {
    theme.resolveAttribute(attribute, this, true)
    resourceId
}

fun Context.getColorFromAttr(@AttrRes color: Int) = ContextCompat.getColor(this, getAttrResourceId(color))

fun Context.getDimension2(@DimenRes dimen: Int) = resources.getDimension(dimen)

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) =
        Toast.makeText(this, message, duration).show()
