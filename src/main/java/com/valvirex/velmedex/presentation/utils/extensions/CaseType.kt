/*
 * Two casing styles, title or sentence, for callers to choose between.
 */
package com.valvirex.velmedex.presentation.utils.extensions

enum class CaseType {
    TITLE,
    SENTENCE
}
