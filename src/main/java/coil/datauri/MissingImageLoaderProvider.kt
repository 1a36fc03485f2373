/*
 * Default ImageLoader factory that throws IllegalStateException whenever it is invoked.
 */
package coil.datauri

import coil.ImageLoader

internal object MissingImageLoaderProvider : () -> ImageLoader {
    override fun invoke(): ImageLoader {
        error("Coil ImageLoader not found")
    }
}
