/*
 * Forwards each camera preview frame and its Camera to the frame processor's onFrame.
 */
package app.barcode

import android.hardware.Camera

class PreviewFrameCallback(private val mFrameProcessor: CameraFrameProcessor) :
    Camera.PreviewCallback {

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        mFrameProcessor.onFrame(data, camera)
    }
}
