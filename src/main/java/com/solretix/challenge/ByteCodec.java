package com.solretix.challenge;

/**
 * Each method uses bytes offset..offset+3, so offset + 3 must lie inside the array.
 */
public abstract class ByteCodec {

    /**
     * Reads 4 bytes in little-endian order as an Int.
     *
     * @param bytes  Input.
     * @param offset Start pos.
     * @return Created Int.
     */
    public static int readLittleEndianInt(byte[] bytes, int offset) {
        // The lower bytes are masked with 255 to stop sign extension. The top byte needs no mask,
        // since << 24 drops those bits. For example, {0x01, 0, 0, 0x80} reads as 0x80000001.
        return (bytes[offset] & 255)
                | ((bytes[offset + 1] & 255) << 8)
                | ((bytes[offset + 2] & 255) << 16)
                | (bytes[offset + 3] << 24);
    }

    /**
     * Reads 4 bytes in big-endian order as an Int.
     *
     * @param bytes  Input.
     * @param offset Start pos.
     * @return Created Int.
     */
    public static int readBigEndianInt(byte[] bytes, int offset) {
        return (bytes[offset] << 24)
                | ((bytes[offset + 1] & 255) << 16)
                | ((bytes[offset + 2] & 255) << 8)
                | (bytes[offset + 3] & 255);
    }

    /**
     * Writes an Int value as 4 bytes in big-endian order.
     *
     * @param value  Input Int.
     * @param output Output.
     * @param offset Start pos.
     */
    public static void writeBigEndianInt(int value, byte[] output, int offset) {
        // This is the inverse of readBigEndianInt.
        output[offset] = (byte) (value >>> 24);
        output[offset + 1] = (byte) (value >>> 16);
        output[offset + 2] = (byte) (value >>> 8);
        output[offset + 3] = (byte) value;
    }

}
