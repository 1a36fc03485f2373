/*
 * Builds a one-element list holding a function descriptor named clone for the containing class.
 * The descriptor is created with g0_2.k1 and then filled in by Q0 before it is returned.
 */
package builtins

import cm0.f_2
import el0.a1_2
import el0.b_2
import el0.e0_2
import el0.t_2
import el0.y_2
import gl0.g0_2
import im0.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import rm0.n_2

class CloneClassDescriptor(storageManager: n_2, containingClass: el0.e_2) :
  lm0.e_2(storageManager, containingClass) {

  // Declares the single open "clone" member function of the containing class.
  override fun i(): List<y_2> {
    val result = g0_2.k1(
      l(),
      Annotations.EMPTY,
      cloneName,
      b_2.a_2.DECLARATION, a1_2.a
    )

    // Q0 gets a null first argument, the class's I0() value, three empty lists and OPEN modality.
    // It runs on the created descriptor before that descriptor is placed in the list.
    result.Q0(
      null, l().I0(),
      emptyList(), emptyList(), emptyList(),
      c_2.j(l()).i(), e0_2.OPEN, t_2.c
    )

    return listOf(result)
  }

  companion object Companion {
    /**
     * Created once in the companion and shared by every instance and by getCloneName.
     */
    private val cloneName = f_2.f("clone")

    fun getCloneName(): f_2 = cloneName
  }
}
