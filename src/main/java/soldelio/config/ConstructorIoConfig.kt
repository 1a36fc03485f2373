/*
 * Holds settings for a Constructor client: a required API key, plus defaults for hosts, scheme,
 * section, segments, test cells, analytics tags and per-section autocomplete counts. The port is
 * parsed from BuildConfig.SERVICE_PORT each time a config is created.
 */
package soldelio.config

import io.constructor.BuildConfig

data class ConstructorIoConfig(
  val apiKey: String,
  val serviceUrl: String = "ac.cnstrc.com",
  val quizzesServiceUrl: String = "quizzes.cnstrc.com",
  val segments: List<String> = emptyList(),
  val testCells: List<Pair<String, String>> = emptyList(),
  val autocompleteResultCount: Map<String, Int> = mapOf(
    "Search Suggestions" to 10,
    "Products" to 0
  ),
  val defaultItemSection: String = "Products",
  val servicePort: Int = BuildConfig.SERVICE_PORT.toInt(),
  val serviceScheme: String = "https",
  val defaultAnalyticsTags: Map<String, String> = emptyMap()
)
