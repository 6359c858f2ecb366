package components;

import inject.ValueProvider;

import java.util.HashSet;
import java.util.Set;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. Providers wait in pending until values exists. */
public final class DeferredSet {
    public Set<Object> values;
    public final Set<ValueProvider> pending = new HashSet<>();
}
