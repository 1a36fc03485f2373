/*
 * Adapts the camera's per-frame preview callback by passing every frame buffer, together with its
 * camera, to a FrameProcessingRunnable.
 */
package com.valvirex.velmedex.presentation.home.browse.search.scanner

import android.hardware.Camera

class CameraPreviewCallback(private val mFrameProcessor: FrameProcessingRunnable) :
    Camera.PreviewCallback {

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        mFrameProcessor.setNextFrame(data, camera)
    }
}
