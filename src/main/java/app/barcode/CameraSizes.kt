/*
 * Converts the camera's preview size, and the picture size when one is given, into Size values
 * held as read-only properties.
 */
package app.barcode

import android.hardware.Camera
import com.google.android.gms.common.images.Size

class CameraSizes(
    cameraPreviewSize: Camera.Size,
    cameraPictureSize: Camera.Size?
) {

    val pictureSize: Size?
    val previewSize: Size

    init {
        previewSize = Size(cameraPreviewSize.width, cameraPreviewSize.height)

        // A missing picture size stays null, so callers must handle its absence.
        if (cameraPictureSize != null) {
            pictureSize = Size(cameraPictureSize.width, cameraPictureSize.height)
        } else {
            pictureSize = null
        }
    }
}
