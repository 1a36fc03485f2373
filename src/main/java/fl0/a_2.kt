/*
 * Interface of four lookups keyed by a ClassDescriptor, one of which also takes a Name. They
 * return collections of g0_2, z0_2, Name and el0.d_2. The nested object a_3 implements every
 * method by returning s_2.k(), whatever arguments it is given.
 */
package fl0

import cm0.Name
import ek0.s_2
import el0.ClassDescriptor
import el0.z0_2
import sm0.g0_2

interface a_2 {
    fun b(
        classDescriptor: el0.ClassDescriptor
    ): Collection<sm0.g0_2>

    fun c(
        name: cm0.Name,
        classDescriptor: ClassDescriptor
    ): Collection<el0.z0_2>

    fun d(
        classDescriptor: ClassDescriptor
    ): Collection<cm0.Name>

    fun e(
        classDescriptor: ClassDescriptor
    ): Collection<el0.d_2>

    object a_3 : a_2 {
        override fun b(
            classDescriptor: ClassDescriptor
        ): Collection<g0_2> = s_2.k()

        override fun c(
            name: Name,
            classDescriptor: ClassDescriptor
        ): Collection<z0_2> = s_2.k()

        override fun d(
            classDescriptor: ClassDescriptor
        ): Collection<Name> = s_2.k()

        override fun e(
            classDescriptor: ClassDescriptor
        ): Collection<el0.d_2> = s_2.k()
    }
}
