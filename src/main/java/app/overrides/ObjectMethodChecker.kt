/*
 * Decides whether a declaration is a function of a class that has the shape of toString, hashCode
 * or equals. It checks the owner first, then the name, then either the parameter list or the
 * parameter type.
 */
package app.overrides

import ek0.s_2

/**
 * Returns true only when the type obtained through s_2.T0 is a ClassType whose classifier is a
 * ClassDescriptor named java.lang.Object. A null result or any other kind of type gives false.
 */
private fun isObjectTyped(function: FunctionDescriptor) =
    when (val type = s_2.T0(function.valueParameters)?.type) {
        is ClassType -> (type.classifier as? ClassDescriptor)?.fqName?.asString() == "java.lang.Object"
        else -> false
    }

/**
 * toString and hashCode match only with an empty value-parameter list. equals is settled by
 * isObjectTyped, and any other name is false.
 */
private fun isObjectMethodSignature(function: FunctionDescriptor) =
    when(function.name.asString()) {
        "toString", "hashCode" -> function.valueParameters.isEmpty()
        "equals" -> isObjectTyped(function)
        else -> false
    }

/**
 * The && chain short-circuits. A declaration whose owner is not a class returns false at once, and
 * the is-check smart-casts this before isObjectMethodSignature receives it.
 */
fun DeclarationDescriptor.isObjectMethodOverride() = owner.isClass
        && this is FunctionDescriptor
        && isObjectMethodSignature(this)
