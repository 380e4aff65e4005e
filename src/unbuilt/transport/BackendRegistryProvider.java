/*
 * Builds a new BackendRegistry on every get from the current Context and the CreationArgs supplied
 * by the second provider, so each result starts with an empty backend cache.
 */
package transport;

import C7.Provider;

import android.content.Context;

import w3.Factory;
import w3.InstanceFactory;

public final class BackendRegistryProvider implements Factory {
    public final Provider contextProvider;
    public final Provider registryProviderProvider;

    @Override
    public Object get() {
        Context ctx = (Context)contextProvider.get();
        return new BackendRegistry(ctx, (CreationArgs)registryProviderProvider.get());
    }

    public BackendRegistryProvider(InstanceFactory c, ProviderFactory pf) {
        contextProvider = c;
        registryProviderProvider = pf;
    }

}
