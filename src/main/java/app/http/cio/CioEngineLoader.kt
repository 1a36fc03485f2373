package app.http.cio

/** Called from [CioEngine]'s initializer; intentionally empty. */
internal fun load() {}
