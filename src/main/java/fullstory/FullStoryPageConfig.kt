package fullstory

/**
 * Configuration for FullStory page tracking: the page name and optional properties.
 */
abstract class FullStoryPageConfig(
    val pageName: String,
    val properties: Map<String, String>? = null
) {
    val name: String = pageName
}
