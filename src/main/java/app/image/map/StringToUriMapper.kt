/*
 * Parses any string into a Uri and rejects no input.
 */
package app.image.map

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

class StringToUriMapper : Mapper<String, Uri> {

    override fun map(data: String, options: Options): Uri {
        return data.toUri()
    }
}
