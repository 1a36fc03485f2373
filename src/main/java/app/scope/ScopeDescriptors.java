/*
 * Declares a scope that returns its contributed descriptors filtered by Flags and a name
 * predicate, and looks up a classifier by name for a location.
 * DefaultImpls.getContributedDescriptors is a static bridge that fills in omitted arguments from a
 * bit mask and then calls the scope's own abstract method. A non-null superCall is rejected before
 * any defaults are applied.
 */
package app.scope;

import app.descriptor.ClassifierDescriptor;
import app.descriptor.Descriptor;
import app.location.LocationProvider;
import app.name.Name;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ScopeDescriptors {

    @NotNull
    public Collection<Descriptor> getContributedDescriptors(
            @NotNull Flags flags,
            @NotNull Function1<? super Name, Boolean> nameFilter
    );

    public ClassifierDescriptor getClassifier(
            @NotNull Name name,
            @NotNull LocationProvider locationProvider
    );

    /**
     * Static helper holder; its constructor does nothing beyond calling Object's constructor.
     */
    public final class DefaultImpls {
        public DefaultImpls() {
            super();
        }

        // bit 1 of the mask selects the default flags, bit 2 the default name filter
        public static Collection getContributedDescriptors(ScopeDescriptors scope, Flags flags, Function1 nameFilter, int mask, Object superCall) {
            // Any non-null superCall throws at once, so this path only supports plain calls.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContributedDescriptors");
            }

            // A mask of 3 replaces both flags and nameFilter with the defaults. A mask of 0 passes
            // the caller's values through unchanged.
            if((mask & 1) != 0) {
                flags = Flags.DEFAULT;
            }

            if((mask & 2) != 0) {
                nameFilter = Scope.Companion.getDefaultNameFilter();
            }

            // The call dispatches back into the scope's own implementation, so the filtering logic
            // lives there and not in this helper.
            return scope.getContributedDescriptors(flags, nameFilter);
        }
    }
}
