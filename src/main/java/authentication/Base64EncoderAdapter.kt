/*
 * Adapts a BytesEncoder to the ByteEncoder interface by delegating encode unchanged.
 */
package authentication

import authorize.ByteEncoder
import app.storage.BytesEncoder

class Base64EncoderAdapter(private val base64Encoder: BytesEncoder) : ByteEncoder {
    override fun encode(bytesToEncode: ByteArray): String {
        return base64Encoder.encode(bytesToEncode)
    }
}
