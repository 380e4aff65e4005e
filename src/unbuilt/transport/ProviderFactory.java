/*
 * One factory class serves two bindings, chosen by caseId. Case 0 builds CreationArgs from a
 * Context and two clocks, and any other value builds a FavoritesViewModel from a Context, a name
 * and an integer. Each get asks its providers for current values and returns a new object.
 */
package transport;

import A3.FavoritesViewModel;

import C3.Clock;

import C7.Provider;

import android.content.Context;

import u3.SettingsState;

import w3.Factory;

public final class ProviderFactory implements Factory {
    public final int caseId;

    @Override
    public Object get() {
        Context context;
        switch(this.caseId) {
            case 0:
                context = (Context)this.contextProvider.get();
                Clock firstClock = (Clock)this.firstProvider.get();
                // The first provider's clock becomes wallClock and the second's becomes
                // uptimeClock, following the CreationArgs parameter order.
                return new CreationArgs(context, firstClock, (Clock)this.secondProvider.get());
            default:
                context = (Context)this.contextProvider.get();
                String name = (String)this.firstProvider.get();
                // Here the second provider must yield an Integer; it is unboxed, so a null value
                // throws NullPointerException.
                return new FavoritesViewModel(((Integer)this.secondProvider.get()).intValue(), context, name);
        }
    }

    public final Provider contextProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public ProviderFactory(Provider contextProvider1, SettingsState firstProvider2, SettingsState secondProvider1, int caseId1) {
        caseId = caseId1;
        contextProvider = contextProvider1;
        firstProvider = firstProvider2;
        secondProvider = secondProvider1;
    }
}
