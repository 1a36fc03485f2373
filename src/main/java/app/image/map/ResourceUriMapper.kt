/*
 * Rewrites an android.resource URI of the form package/type/name into package/id by looking the
 * name up in that package's resources, and returns null for any other URI.
 */
package app.image.map

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

class ResourceUriMapper : Mapper<Uri, Uri> {

    override fun map(data: Uri, options: Options): Uri? {
        if (!isAndroidResourceUri(data)) return null

        val path = data.pathSegments
        val authority = data.authority.orEmpty()
        val resources =
            options.context.packageManager.getResourcesForApplication(authority)
        // The first segment is the resource type and the second is its name.
        val id = resources.getIdentifier(path[1], path[0], authority)
        // getIdentifier returns 0 when no resource matches, so check throws IllegalStateException.
        check(id != 0) { "Invalid android.resource URI: $data" }

        return "android.resource://$authority/$id".toUri()
    }

    // Expects android.resource://<package>/<type>/<name>
    private fun isAndroidResourceUri(data: Uri): Boolean {
        // Exactly two segments are required, which rules out URIs that already end in a numeric
        // id.
        return data.scheme == "android.resource" &&
            !data.authority.isNullOrBlank() &&
            data.pathSegments.size == 2
    }

}
