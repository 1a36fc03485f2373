package app.barcode

import android.graphics.ImageFormat
import android.hardware.Camera
import android.os.SystemClock
import app.logging.Logger
import com.valvirex.velmedex.presentation.home.browse.search.scanner.ScannerLogger
import com.google.android.gms.common.images.Size
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import java.nio.ByteBuffer
import java.util.HashMap

/**
 * onFrame runs on the camera thread and run() on the processing thread. lock guards pendingBuffer,
 * running and the frame fields. Only the latest unprocessed frame is kept.
 */
class CameraFrameProcessor (
    private val mCamera: Camera,
    private val mBytesToByteBuffer: HashMap<ByteArray, ByteBuffer>,
    mDetector: Detector<*>?,
    private var size: Size
) : Runnable {

    private var detector: Detector<*>? = mDetector

    private val logger = Logger.forClass(ScannerLogger::class.java)
    /**
     * Frame timestamps count milliseconds from construction, not from boot.
     */
    private val startTime: Long = SystemClock.elapsedRealtime()
    private var currentBuffer: ByteBuffer? = null
    private var pendingBuffer: ByteBuffer? = null
    private var frameId: Int = 0
    private val lock = java.lang.Object()
    private var frame: Frame? = null
    private var running = true
    private var rotation: Int = 0
    private var timestamp: Long = 0

    /**
     * Waits until there's a frame ready from the camera.
     *
     * @return true if there is a frame available to process, false otherwise.
     */
    private fun waitForFrame(): Boolean {
        while (true) {
            synchronized(lock) {
                // Looping rechecks the condition after spurious wakeups.
                while (running && pendingBuffer == null) {
                    try {
                        lock.wait()
                    } catch (e: InterruptedException) {
                        logError(
                            "Frame processing loop terminated",
                            e
                        )
                        return false
                    }

                }

                // Stopping wins even if a buffer is pending. That buffer is not returned to the
                // camera here.
                if (!running) {
                    return false
                }

                // The frame is built under the lock, so its id, timestamp and rotation match the
                // buffer taken.
                frame = Frame.Builder()
                    .setImageData(pendingBuffer, size.width, size.height, ImageFormat.NV21)
                    .setId(frameId)
                    .setTimestampMillis(timestamp)
                    .setRotation(rotation)
                    .build()

                // Moving the buffer out of pendingBuffer stops onFrame from handing it back to the
                // camera while detection still reads it.
                currentBuffer = pendingBuffer
                pendingBuffer = null
            }
            return true
        }
    }

    private fun logError(message: String, e: Exception?) {
        if (e != null) {
            logger.logError(e, message)
        } else {
            logger.log(message)
        }
    }

    /**
     * Releases the underlying receiver.
     */
    fun releaseDetector() {
        detector?.release()
        detector = null
    }

    fun setRunning(running: Boolean) = synchronized(lock) {
        this.running = running
        // Wakes waitForFrame, so setRunning(false) ends run() even when no frame arrives.
        lock.notifyAll()
    }

    fun setRotation(rotation: Int) = synchronized(lock) {
        this.rotation = rotation
    }

    /**
     * Callback for the camera.  This is called whenever the camera has a new frame available to
     * show.
     *
     * @param data  the new frame.
     * @param camera the camera.
     */
    fun onFrame(data: ByteArray?, camera: Camera) = synchronized(lock) {
            // Hand the still unprocessed pending buffer back to the camera before replacing it.
            pendingBuffer?.let {
                // Recycling the replaced buffer keeps the camera's buffer pool from draining when
                // detection is slower than capture.
                camera.addCallbackBuffer(it.array())
            }
            pendingBuffer = null
            // ByteArray keys compare by identity, so only the exact arrays registered in the map
            // are accepted. Null or unknown data is dropped.
            if (mBytesToByteBuffer.containsKey(data)) {
                timestamp = SystemClock.elapsedRealtime() - startTime
                frameId += 1
                pendingBuffer = mBytesToByteBuffer[data]
                lock.notifyAll()
            } else {
                logError(
                    "Skipping frame.  Could not find ByteBuffer associated with the image data from the camera.", null
                )
            }
        }

    /**
     * As long as the processing thread is active, this executes detection on frames continuously.
     * The next pending frame is either immediately available or hasn't been received yet.  Once it
     * is available, we transfer the frame info to local variables and run detection on that frame.
     * It immediately loops back for the next frame without pausing.
     *
     *
     * If detection takes longer than the time in between new frames from the camera, this will
     * mean that this loop will run without ever waiting on a frame, avoiding any context switching
     * or frame acquisition time latency.
     */
    override fun run() {
        while (waitForFrame()) {
            try {
                // Catching keeps one failing detection from ending the loop. With the detector
                // released, frames are only recycled.
                detector?.receiveFrame(frame)
            } catch (e: Exception) {
                logError("Exception thrown from receiver.", e)
            } finally {
                // Runs even after an exception, so every processed buffer goes back to the camera.
                currentBuffer?.let {
                    mCamera.addCallbackBuffer(it.array())
                }
            }
        }
    }
}
