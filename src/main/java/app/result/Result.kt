package app.result

/**
 * The result of an operation: a [Success] holding a value or a [Failure] holding a reason.
 * Same type as [Result2]; Success is declared against this name, Failure against Result2.
 */
typealias Result<T, E> = Result2<T, E>
