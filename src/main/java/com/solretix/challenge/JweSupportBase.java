package com.solretix.challenge;

import java.util.Collections;
import java.util.Set;

/**
 * This is an abstract base class that holds the supported JWE algorithms and encryption methods.
 * The parameters are set at instantiation.
 *
 * @see Jwe.JweAlgorithm
 * @see Jwe.JweEncryptionMethod
 */
abstract class JweSupportBase implements JweProcessor {

    private final Set<Jwe.JweAlgorithm> supportedAlgorithms;
    private final Set<Jwe.JweEncryptionMethod> supportedEncryptionMethods;
    /**
     * One map per instance; getHeaderMap returns this same object on every call.
     */
    private final JweHeaderMap headerMap = new JweHeaderMap();

    /**
     * Constructor
     *
     * @param supportedAlgorithms         a set of JWE algorithms that this
     *                                    JweSupportBase instance will support
     * @param supportedEncryptionMethods  a set of the specific JWE encryption
     *                                    methods to support
     */
    public JweSupportBase(Set<Jwe.JweAlgorithm> supportedAlgorithms,
                          Set<Jwe.JweEncryptionMethod> supportedEncryptionMethods) {
        // Checked first because Collections.unmodifiableSet would reject null with a
        // NullPointerException instead of this message.
        if(supportedAlgorithms == null) {
            throw new IllegalArgumentException("The supported JWE algorithm set must not be null");
        }
        // Only this set is wrapped read-only, and later changes to the caller's set still show
        // through the view.
        this.supportedAlgorithms = Collections.unmodifiableSet(supportedAlgorithms);

        if(supportedEncryptionMethods == null) {
            throw new IllegalArgumentException("The supported encryption methods must not be null");
        }
        // Stored without copying or wrapping, so the getter hands back the caller's own mutable
        // set.
        this.supportedEncryptionMethods = supportedEncryptionMethods;
    }

    /**
     * The supported JWE algorithms.
     *
     * @return  an unmodifiable view of the algorithms given to the constructor
     */
    @Override
    public Set<Jwe.JweAlgorithm> getSupportedAlgorithms() {
        return supportedAlgorithms;
    }

    /**
     * The supported JWE encryption methods.
     *
     * @return  the encryption methods given to the constructor
     */
    @Override
    public Set<Jwe.JweEncryptionMethod> getSupportedEncryptionMethods() {
        return supportedEncryptionMethods;
    }

    /**
     * The header map created with this instance.
     *
     * @return  the header map
     */
    public JweHeaderMap getHeaderMap() {
        return headerMap;
    }
}
