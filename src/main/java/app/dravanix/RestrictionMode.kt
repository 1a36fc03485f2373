package app.dravanix

/**
 * App-side mirror of the SDK RestrictionState. BeltatoApiImpl maps each constant.
 */
enum class RestrictionMode { RESTRICTED, UNRESTRICTED }
