/*
 * Represents the favourites destination as one stateless serializable value; static setup creates
 * the lone INSTANCE and a lazy holder that serializer() reads to build and reuse a KSerializer.
 */
package com.garritor.wallpapersidtr.navigation;

import lambdas.IndexedLambda;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

@Serializable
public final class FavouritesRoute {

    public static final FavouritesRoute INSTANCE;

    // Serializer is created on first use and cached.
    public static final Object serializerDelegate;

    static {
        FavouritesRoute favouritesRoute = new FavouritesRoute();
        INSTANCE = favouritesRoute;
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new IndexedLambda(12));
    }

    private FavouritesRoute() {}

    public final KSerializer serializer() {
        // The cast assumes the lazy initializer yields a KSerializer; any other type would throw
        // ClassCastException here.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "FavouritesRoute";
    }

    @Override
    public final int hashCode() {
        return 1708621345;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any FavouritesRoute counts as equal, and the private constructor leaves only INSTANCE,
        // matching the constant hash.
        if (!(obj instanceof FavouritesRoute)) {
            return false;
        }
        return true;
    }
}
