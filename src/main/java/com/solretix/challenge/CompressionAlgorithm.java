/*
 * Names a compression algorithm by one non-null string. Equality, hashing, toString and the JSON
 * form all come from that string, so two instances built from the same name are interchangeable.
 */
package com.solretix.challenge;

import java.io.Serializable;

public final class CompressionAlgorithm implements com.solretix.dependencies.internal.minidev.json.JSONAware, Serializable {
    public static final CompressionAlgorithm DEFLATE = new CompressionAlgorithm("DEF");
    private final String name;

    @Override
    public final String toString() {
        return this.name;
    }

    /**
     * Rejecting null here is what lets hashCode and equals use name without their own null checks.
     */
    public CompressionAlgorithm(String name) {
        if (name != null) {
            this.name = name;
            return;
        }
        throw new IllegalArgumentException("The compression algorithm name must not be null");
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj != null && obj instanceof CompressionAlgorithm && toString().equals(obj.toString());
    }

    @Override
    public final String toJSONString() {
        // Writes the escaped name in double quotes, so DEFLATE serializes as the JSON string
        // "DEF".
        return '\"' + com.solretix.dependencies.internal.minidev.json.JSONObject.escape(this.name) + '\"';
    }
}
