package app.image.map

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

class ResourceIdMapper : Mapper<Int, Uri> {

    override fun map(data: Int, options: Options): Uri? {
        if (!hasResourceEntry(data, options.context)) return null

        val packageNameName = options.context.packageName
        return "android.resource://$packageNameName/$data".toUri()
    }

    private fun hasResourceEntry(data: Int, context: Context): Boolean {
        return try {
            // An unknown ID throws NotFoundException, which is treated as having no entry.
            context.resources.getResourceEntryName(data) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }

}
