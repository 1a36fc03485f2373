/*
 * Maps names to files inside a fixed subdirectory of filesDir, which is created on demand, and
 * builds typefaces from asset paths through FS.
 */
package app.android.helpers

import android.content.Context
import android.graphics.Typeface
import com.fullstory.FS
import java.io.File

internal fun Context.getPrivateFile(name: String): File {
    return getWidgetDirectory().let { File(it, name) }
}

private fun Context.getWidgetDirectory(): File {
    return File(filesDir, "rokt_widget").apply {
        // The result of mkdir is ignored; it is false when the directory already exists.
        mkdir()
    }
}

internal fun Context.createTypefaceFromAsset(path: String): Typeface {
    return FS.typefaceCreateFromAsset(assets, path)
}
