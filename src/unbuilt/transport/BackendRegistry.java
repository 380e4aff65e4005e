/*
 * Creates transport backends by name on first request and caches them, so later requests for the
 * same name get the same object. getBackend is synchronized, so concurrent first requests for one
 * name build only one backend.
 */
package transport;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import app.dispatch2.FactoryLookup;

public final class BackendRegistry {
    public final HashMap backends;
    public final FactoryLookup factories;
    public final CreationArgs creationArgs;

    public BackendRegistry(Context c, CreationArgs creationArgs) {
        factories = new FactoryLookup(c);
        backends = new HashMap();
        this.creationArgs = creationArgs;
    }

    public synchronized Backend getBackend(String name) {
        Backend backend = null;
        // A name without a factory yields null and is not cached, so each later call for it looks
        // the factory up again.
        if(backends.containsKey(name)) {
            backend = (Backend)backends.get(name);
        } else {
            CctBackendFactory backendFactory = factories.getFactory(name);
            if(backendFactory != null) {
                CreationContext ct = new CreationContext(creationArgs.context, creationArgs.wallClock, creationArgs.uptimeClock, name);
                backend = backendFactory.create(ct);
                backends.put(name, backend);
            }
        }
        return backend;  //  Could be null
    }
}
