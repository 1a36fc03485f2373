/*
 * Wraps a SpannableStringBuilder so that appends and span changes can be chained, since both
 * return the wrapper. build hands back the live builder, which later edits still change, while
 * buildCopy returns a separate SpannableStringBuilder.
 */
package com.valvirex.velmedex.common.utils

import android.text.SpannableStringBuilder

class SpannableStringBuilderWrapper(private val builder: SpannableStringBuilder = SpannableStringBuilder()) {

    fun append(text: CharSequence?) = apply {
        builder.append(text)
    }

    // Helper method for setting a span
    fun setSpan(what: Any, start: Int, end: Int, flags: Int) = apply {
        builder.setSpan(what, start, end, flags)
    }

    // Retrieve spans from the builder
    fun <T> getSpans(start: Int, end: Int, type: Class<T>): Array<out T> = builder.getSpans(start, end, type)

    fun build() = builder

    fun buildCopy() = SpannableStringBuilder(builder)

    fun clear() {
        builder.clear()
    }

    fun clearSpans() {
        // Querying with Any over the full length collects every span, so all styling is removed
        // while the text stays.
        builder.getSpans(0, builder.length, Any::class.java).forEach { span ->
            builder.removeSpan(span)
        }
    }
}
