/*
 * Matches DiffUtil items by the value of a @KeyProperty-annotated property found by reflection,
 * and compares contents with equals. Construction throws IllegalArgumentException when itemType
 * has no annotated property.
 */
package app.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

class KeyedDiffCallback<T : Any>(private val itemType: KClass<T>) : DiffUtil.ItemCallback<T>() {

    init {
        validateKeyProperty()
    }

    private fun KProperty1<out T, *>.hasKeyAnnotation(): Boolean {
        return annotations.any { it is KeyProperty }
    }

    fun validateKeyProperty() {
        val keyProperty = itemType.memberProperties
            .firstOrNull { it.hasKeyAnnotation() }

        require(keyProperty != null) {
            "@KeyProperty annotation must be applied to exactly one property in the class."
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        // A null key, from no annotated property or a null value, falls back to comparing the
        // items themselves.
        val oldKey = getKey(oldItem) ?: oldItem
        val newKey = getKey(newItem) ?: newItem
        return oldKey == newKey
    }

    fun getKey(item: T): Any? {
        // Reads item::class rather than itemType, so a subclass's annotated property also counts;
        // the first match wins.
        val keyProperty = item::class.memberProperties
            .firstOrNull { it.hasKeyAnnotation() }

        return keyProperty?.getter?.call(item)
    }
}
