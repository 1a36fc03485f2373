/*
 * Holds an insertion-ordered, synchronized set of EditTextDelegate instances, and adding a
 * delegate that is already present has no effect.
 */
package com.landalio;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class EditTextDelegateRegistry {

    public Set<EditTextDelegate> editTextDelegates;

    public EditTextDelegateRegistry() {
        // Iterating this set still requires synchronizing on it manually.
        this.editTextDelegates = Collections.synchronizedSet(new LinkedHashSet<EditTextDelegate>());
    }
}
