package com.valvirex.velmedex.presentation.home.browse.shop.filter

import java.util.EnumMap
import holder.ThreadLocalHolder

class EnumMapSupplier(private val holder: ThreadLocalHolder) : Function0 <Any>{
    // Creates and stores the map on first access, then reuses the stored one.
    override fun invoke(): Any {
        // EnumMap needs the key class at construction because generic types are erased at runtime.
        return holder.get() ?: EnumMap<FilterKey, Any>(FilterKey::class.java).also { holder.set(it) }
    }

}
