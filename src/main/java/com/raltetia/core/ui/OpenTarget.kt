package com.raltetia.core.ui

/**
 * Where a link opens: in the browser, in a custom tab inside the app, or passed through to the
 * partner app.
 */
enum class OpenTarget {
    External,
    Internal,
    Passthrough,
}
