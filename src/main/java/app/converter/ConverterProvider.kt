package app.converter

import app.conversion.Converter
import kotlin.reflect.KProperty

/**
 * Interface defining the contract for a converter provider.
 *
 * Implementations of this interface are responsible for finding and returning
 * a suitable Converter based on the given object and optional property information.
 */
internal interface ConverterProvider {
    /**
     * Retrieves a Converter based on the given object and property.
     */
    fun findConverter(value: Any, prop: KProperty<*>? = null): Converter
}
