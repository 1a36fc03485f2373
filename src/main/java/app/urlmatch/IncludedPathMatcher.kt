/*
 * Extends DomainMatcher with a check for whether a path matches any pattern in an optional list of
 * included paths. Each answer is remembered per path.
 */
package app.urlmatch

import app.checkout.util.UrlPathUtils

internal abstract class IncludedPathMatcher(
    domains: List<String>,
    private val includedPaths: List<String>?
) : DomainMatcher(domains) {
    /**
     * Caches the match result per path.
     */
    private val cache3 by lazy { hashMapOf<String, Boolean>() }

    protected fun isIncludedPath(path: String): Boolean {

        // A null or empty list includes no path, so this returns false without reading or filling
        // the cache.
        if (includedPaths.isNullOrEmpty()) {
            return false
        }

        var isIncludedPath = cache3[path]
        if (isIncludedPath == null) {
            isIncludedPath = includedPaths.any { includedPath ->
                UrlPathUtils.matchesPath(includedPath, path)
            }
            cache3[path] = isIncludedPath
        }

        return isIncludedPath
    }
}
