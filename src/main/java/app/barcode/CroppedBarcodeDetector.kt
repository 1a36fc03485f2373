/*
 * Wraps another barcode detector so it only sees a middle region of each frame. detect reads the
 * frame's grayscale bytes as a YuvImage, compresses the chosen rectangle to JPEG, decodes that
 * back into a bitmap and builds a new Frame from it with the original rotation. The delegate's
 * result is returned unchanged. Operational status and focus calls go straight to the delegate,
 * and the wrapper holds no state beyond it.
 */
package app.barcode

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.ByteArrayOutputStream

/**
 * Crops the center of each frame and hands the cropped image to the wrapped detector.
 */
@Instrumented
class CroppedBarcodeDetector(private val delegate: Detector<Barcode>) : Detector<Barcode>() {

    override fun detect(frame: Frame): SparseArray<Barcode> {
        val frameWidth = frame.metadata.width
        val frameHeight = frame.metadata.height
        // These fractions keep the middle 40% of the width and 34% of the height; for a 640x480
        // frame the rectangle is (192, 158) to (448, 321), because toInt truncates each edge.
        val croppedFrameLeft = 0.30
        val croppedFrameTop = 0.33
        val croppedFrameRight = 0.70
        val croppedFrameBottom = 0.67

        // The bytes are read as NV21 with null strides, so the array must hold data laid out for
        // frameWidth by frameHeight.
        val yuvImage = YuvImage(
            frame.grayscaleImageData.array(),
            ImageFormat.NV21,
            frameWidth, frameHeight,
            null)

        val out = ByteArrayOutputStream()
        val rect = Rect((frameWidth * croppedFrameLeft).toInt(),
            (frameHeight * croppedFrameTop).toInt(),
            (frameWidth * croppedFrameRight).toInt(),
            (frameHeight * croppedFrameBottom).toInt())

        // The JPEG round trip is what turns the cropped YUV region into a bitmap the Frame builder
        // accepts; quality 100 keeps compression loss low.
        yuvImage.compressToJpeg(rect, 100, out)

        val imageBytes = out.toByteArray()
        val bmp = BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.size)

        // Barcode positions the delegate reports are relative to the cropped bitmap, not the
        // original frame.
        val croppedFrame = Frame.Builder()
            .setBitmap(bmp)
            .setRotation(frame.metadata.rotation)
            .build()

        return delegate.detect(croppedFrame)
    }

    override fun isOperational(): Boolean {
        return delegate.isOperational
    }

    override fun setFocus(id: Int): Boolean {
        return delegate.setFocus(id)
    }
}
