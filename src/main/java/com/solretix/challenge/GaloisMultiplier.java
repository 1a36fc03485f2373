/*
 * Square-and-multiply over a 128-bit GCM hash subkey in GF(2^128). init must run first to load the
 * subkey as two 64-bit words. multiply then walks the bits of power, folding the running square
 * into a running product, and writes the product as 16 big-endian bytes.
 */
package com.solretix.challenge;

public final class GaloisMultiplier implements AppComponent {
    private long[] hashSubkey;

    @Override
    public final void init(byte[] key) {
        long[] words = new long[2];
        int offset = 0;
        for (int index = 0; index < 2; index++) {
            // Joins two big-endian ints from the first 16 key bytes, masking each to 32 bits so
            // the low int's sign does not spill into the high half.
            words[index] = (4294967295L & ((long) ByteCodec.readBigEndianInt(key, offset + 4))) | ((4294967295L & ((long) ByteCodec.readBigEndianInt(key, offset))) << 32);
            offset += 8;
        }
        this.hashSubkey = words;
    }

    @Override
    public final void multiply(long power, byte[] output) {
        long remaining = power;
        long[] result = new long[2];
        int offset = 0;
        // Top bit of word 0 set and all else zero is the element 1 in GCM's reflected bit order,
        // so a power of zero or below writes 1.
        result[0] = Long.MIN_VALUE;
        if (remaining > 0) {
            long[] subkey = this.hashSubkey;
            long[] square = null;
            if (subkey != null) {
                square = new long[subkey.length];
                // Squaring works on a copy, so the stored subkey is unchanged between calls.
                System.arraycopy(subkey, 0, square, 0, subkey.length);
            }
            do {
                // Power 5, binary 101, folds in the squares at H and H^4.
                if ((1 & remaining) != 0) {
                    GcmMath.multiply(result, square);
                }
                // Square in GF(2^128): spread the bits, then reduce.
                long[] expanded = new long[4];
                BitExpansion.expand(square[0], expanded, 0);
                BitExpansion.expand(square[1], expanded, 2);
                long word0 = expanded[0];
                long word1 = expanded[1];
                long word2 = expanded[2];
                long word3 = expanded[3];
                // Reduces the 256-bit square modulo x^128 + x^7 + x^2 + x + 1; the shifts by 1, 2
                // and 7, and by 63, 62 and 57, are those low terms in reflected form.
                long folded = word2 ^ ((word3 << 63) ^ (word3 << 62) ^ (word3 << 57));
                square[0] = word0 ^ (folded ^ (folded >>> 1) ^ (folded >>> 2) ^ (folded >>> 7));
                square[1] = word1 ^ (word3 ^ (word3 >>> 1) ^ (word3 >>> 2) ^ (word3 >>> 7)) ^ ((folded << 63) ^ (folded << 62) ^ (folded << 57));
                remaining >>>= 1;
            } while (remaining > 0);
        }
        for (int index = 0; index < 2; index++) {
            long word = result[index];
            ByteCodec.writeBigEndianInt((int) (word >>> 32), output, offset);
            ByteCodec.writeBigEndianInt((int) word, output, offset + 4);
            offset += 8;
        }
    }
}
