package app.util

// Walks the class hierarchy looking for the IntelliJ cancellation exception by name.
fun Throwable.isProcessCanceled(): Boolean {
    var theClass: Class<*>? = this::class.java

    // The thrown class is checked first, then each superclass, so subclasses also match.
    do {
        // Matching by name means the IntelliJ class is never referenced directly.
        if (theClass?.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }
        theClass = theClass?.superclass
    } while (theClass != null)

    return false
}

// Always throws e; the return type lets callers write `throw sneakyThrow(e)`.
fun sneakyThrow(e: Throwable): RuntimeException {
    throw e
}
