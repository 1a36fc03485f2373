/*
 * Predicate on a class and one of its functions. a_2 accepts every function, while b_2 accepts one
 * only when annotations.f(d_2.a()) is false.
 */
package fl0

interface c_2 {
    fun a(classDescriptor: el0.ClassDescriptor, functionDescriptor: el0.z0_2): Boolean

    object a_2 : c_2 {
        override fun a(classDescriptor: el0.ClassDescriptor, functionDescriptor: el0.z0_2): Boolean =
            true
    }

    object b_2 : c_2 {
        override fun a(classDescriptor: el0.ClassDescriptor, functionDescriptor: el0.z0_2): Boolean =
            !functionDescriptor.annotations.f(d_2.a())
    }
}
