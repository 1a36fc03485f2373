/*
 * Diffs list items by the value of the property marked with KeyProperty, found through Kotlin
 * reflection. Construction checks that the item type has such a property. areItemsTheSame then
 * reads that property from both items on every comparison, while areContentsTheSame compares whole
 * items by equality.
 */
package com.valvirex.common.ui.adapter.utils

import androidx.recyclerview.widget.DiffUtil
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/**
 * Implementation of [DiffUtil.ItemCallback] for [ListAdapter]
 * Uses the KeyProperty annotation to identify the key property
 * to be used in the comparison
 */
class GenericDiffUtil<T : Any>(
    private val itemType: KClass<T>
) : DiffUtil.ItemCallback<T>() {
    init {
        // Fails fast when no property of the item type carries the KeyProperty annotation
        checkKeyPropertyAnnotation()
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        // The key is looked up on each item's runtime class; when no such property is found or its
        // value is null, the item itself serves as the key.
        val oldItemKey = getValueWithKeyProperty(oldItem) ?: oldItem
        val newItemKey = getValueWithKeyProperty(newItem) ?: newItem
        return oldItemKey == newItemKey
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    fun checkKeyPropertyAnnotation() {
        val keyProperty = itemType.memberProperties.find {
            findAnnotation(it)
        }
        require(keyProperty != null) {
            "@KeyProperty annotation must be applied to exactly one property in the class."
        }
    }

    fun getValueWithKeyProperty(type: T): Any? {
        // The reflective lookup runs again on every call, and memberProperties also covers
        // properties inherited from superclasses.
        val keyProperty = type::class.memberProperties.find {
            findAnnotation(it)
        }
        return keyProperty?.getter?.call(type)
    }

    private fun findAnnotation(kProperty: KProperty1<out T, *>): Boolean =
        kProperty.annotations.any { it is KeyProperty }
}
