/*
 * Pairs a page type with a path; HOME with path "x" gives identifyingURL "/home/x".
 */
package com.garnora.granifysdk.models

class PageIdentifier(val pageType: PageType, val path: String) {
    internal val identifyingURL: String
        get() = "/${pageType.description}/${path}"

    override fun toString(): String {
        return "pageType=${pageType.description}, path=${path}"
    }
}
