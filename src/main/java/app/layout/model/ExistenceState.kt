package app.layout.model

/**
 * Only two values, so an exhaustive when over this enum needs just these branches.
 */
internal enum class ExistenceState {
    Exists,
    NotExists
}
