/*
 * Collects distinct non-blank items from comma-separated strings into one shared list that keeps
 * insertion order, and joins them back with commas.
 */
package com.valvirex.analytics

private const val SEPARATOR = ","

object TestClientAppManager {
    private val testClientAppArray = mutableListOf<String>()

    val testClientAppString: String get() = testClientAppArray.joinToString(SEPARATOR)

    fun checkAndSaveIntoTestClientApp(value: String) {
        value.split(SEPARATOR).forEach { item ->
            if (item.isNotBlank().and(testClientAppArray.findLast { item == it } == null)) {
                testClientAppArray.add(item)
            }
        }
    }
}
