/*
 * A single shared annotation descriptor whose presence is what counts. Its a(), getType() and j()
 * methods all throw IllegalStateException, while f() and toString() still return values.
 */
package type.enhancement;

import el0.a1_2;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import sm0.g0_2;

/** Marker annotation descriptor; only its presence matters. */
final class EnhancedTypeAnnotation implements kotlin.reflect.jvm.internal.impl.descriptors.annotations.c_2 {
    @NotNull
    public static final EnhancedTypeAnnotation INSTANCE = new EnhancedTypeAnnotation();

    private EnhancedTypeAnnotation() {
    }

    @Override
    @NotNull
    public Map<cm0.f_2, gm0.g_2<?>> a() {
        throwUnsupported();
        // Never reached, because throwUnsupported always throws; Java still requires the method to
        // end in a return or a throw.
        throw null;
    }

    @Override
    public cm0.c_2 f() {
        return kotlin.reflect.jvm.internal.impl.descriptors.annotations.c_2.a_2.a(this);
    }

    @Override
    @NotNull
    public g0_2 getType() {
        throwUnsupported();
        throw null;
    }

    @Override
    @NotNull
    public a1_2 j() {
        throwUnsupported();
        throw null;
    }

    @Override
    @NotNull
    public String toString() {
        return "[EnhancedType]";
    }

    private final Void throwUnsupported() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters".toString());
    }
}
