/*
 * Holds fixed annotation class ids and checks compiled Kotlin classes for a marker annotation. The
 * check walks the class's annotations with a visitor that sets a shared boolean flag, and the flag
 * is read only after the walk returns.
 */
package app.reviews.meta

import binary.KotlinJvmBinaryClass
import descriptors.SourceElement
import kotlin.jvm.internal.Ref
import load.KotlinClassIds
import load.MarkerAnnotationIds
import name.ClassId

object IgnoredClassChecker {
    private val targetClassIds =
        listOf(
            KotlinClassIds.metadataAnnotation,
            KotlinClassIds.notNullAnnotation,
            KotlinClassIds.nullableAnnotation,
            KotlinClassIds.targetAnnotation,
            KotlinClassIds.retentionAnnotation,
            KotlinClassIds.documentedAnnotation,
        )

    /**
     * Each name becomes a top-level ClassId. The LinkedHashSet keeps the listed order and would
     * drop a repeated entry.
     */
    val classIds: Set<ClassId> = targetClassIds.mapTo(LinkedHashSet(), ClassId::topLevel)

    val topLevelClassId: ClassId = ClassId.topLevel(KotlinClassIds.repeatableAnnotation)

    /** Returns true if any of the class annotations of [klass] is the marker annotation. */
    fun hasTargetAnnotation(klass: KotlinJvmBinaryClass): Boolean {
        // A BooleanRef gives the visitor a mutable flag it can set from outside this method. It
        // starts false.
        val hasTarget = Ref.BooleanRef()
        klass.visitClassAnnotations(ClassAnnotationVisitor(hasTarget), null)
        return hasTarget.element
    }

    class ClassAnnotationVisitor(
        private val hasTarget: Ref.BooleanRef,
    ) : KotlinJvmBinaryClass.AnnotationVisitor {
        override fun visitAnnotation(
            classId: ClassId,
            source: SourceElement,
        ): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
            if (classId == MarkerAnnotationIds.markerAnnotation()) {
                hasTarget.element = true
            }
            // Returning null skips each annotation's arguments, because only its class id is
            // compared.
            return null
        }

        override fun visitEnd() {}
    }
}
