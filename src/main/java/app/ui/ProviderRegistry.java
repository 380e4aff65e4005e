package app.ui;

import androidx.lifecycle.SavedStateHandle;

public final class ProviderRegistry {
    public final AppComponent component;
    public final SavedStateHandle owner;
    public final ModelProvider provider;
    public final ModelProvider provider2;
    public final ModelProvider provider3;

    /**
     * The three providers get this registry before the constructor returns, so component and owner
     * are assigned first.
     */
    public ProviderRegistry(AppComponent component2, SavedStateHandle viewModelStoreOwner) {
        this.component = component2;
        this.owner = viewModelStoreOwner;
        this.provider = new ModelProvider(component2, this, 0);
        this.provider2 = new ModelProvider(component2, this, 1);
        this.provider3 = new ModelProvider(component2, this, 2);
    }
}
