/*
 * Provides the home destination as a singleton serializable value whose KSerializer is built on
 * first request through a shared lazy holder set up at class initialization.
 */
package com.garritor.wallpapersidtr.navigation;

import lambdas.IndexedLambda;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

@Serializable
public final class HomeRoute {

    public static final HomeRoute INSTANCE;

    // Serializer is created on first use and cached.
    public static final Object serializerDelegate;

    static {
        HomeRoute homeRoute = new HomeRoute();
        INSTANCE = homeRoute;
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new IndexedLambda(13));
    }

    /**
     * Private so INSTANCE, created in the static block, stays the sole instance.
     */
    private HomeRoute() {}

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        // Returns the bare class name, since the value carries no fields to print.
        return "HomeRoute";
    }

    @Override
    public final int hashCode() {
        return 1206374604;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeRoute)) {
            return false;
        }
        return true;
    }
}
