// Stand-in for legacy Apoli's PowerFactorySupplier.
package io.github.apace100.apoli.power.factory;

import io.github.apace100.apoli.power.*;

@FunctionalInterface
public interface PowerFactorySupplier<P extends Power> {
    PowerFactory<P> createFactory();
}
