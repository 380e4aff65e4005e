package app.ui;

import androidx.lifecycle.SavedStateHandle;

public final class ProviderRegistry {
    public final AppComponent component;
    public final SavedStateHandle savedStateHandle;
    public final ModelProvider paperViewModelProvider;
    public final ModelProvider favouritesViewModelProvider;
    public final ModelProvider accountViewModelProvider;

    /**
     * The three providers get this registry before the constructor returns, so component and savedStateHandle
     * are assigned first.
     */
    public ProviderRegistry(AppComponent component, SavedStateHandle savedStateHandle) {
        this.component = component;
        this.savedStateHandle = savedStateHandle;
        this.paperViewModelProvider = new ModelProvider(component, this, 0);
        this.favouritesViewModelProvider = new ModelProvider(component, this, 1);
        this.accountViewModelProvider = new ModelProvider(component, this, 2);
    }
}
