/*
 * Models the account destination as a single stateless serializable value: the static block builds
 * the one instance, and serializer() hands out a lazily built KSerializer for it.
 */
package com.garritor.wallpapersidtr.navigation;

import lambdas.IndexedLambda;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

@Serializable
public final class AccountRoute {

    public static final AccountRoute INSTANCE;

    // Serializer is created on first use and cached.
    public static final Object serializerDelegate;

    static {
        AccountRoute accountRoute = new AccountRoute();
        INSTANCE = accountRoute;
        // PUBLICATION mode lets concurrent first calls each run the initializer, but every caller
        // gets back only the first stored result.
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new IndexedLambda(11));
    }

    private AccountRoute() {}

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "AccountRoute";
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashing consistent with equals, which treats every AccountRoute as
        // equal.
        return -1003343686;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountRoute)) {
            return false;
        }
        return true;
    }
}
