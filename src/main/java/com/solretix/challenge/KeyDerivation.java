/*
 * Contract for deriving key bytes from a JWE header and four encoded parts, failing with
 * JweException.
 */
package com.solretix.challenge;

public interface KeyDerivation extends JweProcessor {
    byte[] deriveKey(Jwe.HeaderData header, codec.EncodedPart first, codec.EncodedPart second, codec.EncodedPart third, codec.EncodedPart fourth) throws Jwe.JweException;
}
