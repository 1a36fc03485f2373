/*
 * Defines bit masks as objects: SetMask computes its bits once, in a static initializer from
 * Flags.Companion values, and ClearMask always yields zero. Callers read the value through
 * getBits, and toString gives the simple class name.
 */
package app.scope;

import org.jetbrains.annotations.NotNull;

public abstract class Mask {

    public abstract int getBits();

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    public static final class SetMask extends Mask {

        @NotNull public static final SetMask INSTANCE = new SetMask();

        /**
         * Computed once when SetMask is first initialized and shared by every caller of getBits.
         * For example, an all-mask of 0b1111 with excluded masks 0b0001 and 0b0100 gives 0b1010.
         */
        private static final int bits;

        static {
            Flags.Companion flags = Flags.Companion;
            int contribution = flags.getAllMask();
            int exclude = flags.getFirstExcludedMask() | flags.getSecondExcludedMask();
            // the full mask without the two excluded masks
            bits = contribution & ~exclude;
        }

        private SetMask() {}

        @Override
        public int getBits() { return bits; }
    }

    public static final class ClearMask extends Mask {

        @NotNull public static final ClearMask INSTANCE = new ClearMask();

        private ClearMask() {}

        @Override
        public int getBits() {
            return 0;
        }

    }

}
