/*
 * Checks a header's critical parameters against "b64" and a caller-supplied set of allowed names.
 */
package com.solretix.challenge;

import java.util.Collections;
import java.util.Set;

public final class EncodingValidator {
    /**
     * Empty by default, so only "b64" passes until a caller assigns a set.
     */
    public Set<String> allowedValues = Collections.emptySet();

    // "b64" is always accepted; any other critical parameter must be in allowedValues.
    public final boolean isAllowedEncoding(HeaderParams headerParams) {
        Set<String> set = headerParams.criticalParams;
        // No critical parameter set means there is nothing to reject.
        if (set == null) {
            return true;
        }
        for (String str : set) {
            if (!Collections.singleton("b64").contains(str) && !Collections.unmodifiableSet(this.allowedValues).contains(str)) {
                return false;
            }
        }
        return true;
    }
}
