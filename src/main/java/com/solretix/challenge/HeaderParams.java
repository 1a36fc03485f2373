package com.solretix.challenge;

import java.util.Set;

/**
 * A header's parameters as EncodingValidator reads them: the names it marks critical.
 */
public class HeaderParams {
    public Set<String> criticalParams;
}
