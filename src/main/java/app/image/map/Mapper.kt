package app.image.map

import coil.request.Options

/**
 * Converts a data type to a common type.
 */
fun interface Mapper<T : Any, V : Any> {

    /**
     * Maps the data to a common type.
     *
     * @param data The data to be mapped.
     * @param options The options for the mapper.
     * @return A value of the mapped data or `null` if the data can't be mapped.
     * @throws Exception If an error occurs while mapping `data`.
     */
    fun map(data: T, options: Options): V?
}
