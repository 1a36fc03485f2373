/*
 * Holds one shared, eagerly created registry that collects unique tags from comma-separated input
 * and returns them joined.
 */
package app.analytics5

class TagRegistry private constructor(){

    companion object{
        private val instance = TagRegistry()

        fun getInstance(): TagRegistry {
            return instance
        }
    }

    private val items = mutableListOf<String>()

    /**
     * Pieces are not trimmed and keep first-seen order, so "a,b" then "b,c" gives "a,b,c".
     */
    fun addItems(value: String) {
        val splitValues = value.split(",") as MutableList<String>
        splitValues.forEach { item ->
            if (!items.contains(item)) {
                items.add(item)
            }
        }
    }

    fun toCsv(): String {
        return items.joinToString(",")
    }
}
