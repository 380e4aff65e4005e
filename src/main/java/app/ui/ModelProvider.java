package app.ui;

import com.google.firebase.auth.FirebaseAuth;
import com.garritor.wallpapersidtr.cache.IdtrDatabase;

/**
 * Builds one of three objects, chosen by the index fixed at construction. Each get() call
 * constructs a new instance and reads the component's providers again.
 */
public final class ModelProvider
implements B7.c_2
{
    public final AppComponent component;
    public final ProviderRegistry registry;
    public final int index;

    /**
     * n_param is not checked here; any value other than 0, 1 or 2 makes every later get() throw.
     */
    public ModelProvider(AppComponent component_param, ProviderRegistry registry_param, int n_param)
    {
        this.component = component_param;
        this.registry = registry_param;
        this.index = n_param;
    }

    @Override
    public final Object get()
    {
        ProviderRegistry registry_local = this.registry;
        AppComponent component_local = this.component;
        switch (this.index)
        {

            case 0:
            {
                d2.W_2 owner = registry_local.owner;
                y5.j_2 repository = AppComponent.repository(component_local);
                z5.a_2 store = (z5.a_2) AppComponent.storeProvider(component_local).get();
                // registry_local.component is the component ProviderRegistry passed in as
                // component_local, so both paths read the same storage.
                q5.h_2 settingsRepository = new q5.h_2(registry_local.component.storage());
                
                L2.H_2 storage = component_local.storage();
                r5.g_2 account = (r5.g_2) component_local.accountProvider.get();
                IdtrDatabase idtrDatabase = (IdtrDatabase) component_local.databaseProvider.get();
                app.edits.O_2 settingsViewModel = new app.edits.O_2(owner, repository, store, settingsRepository, storage, account, idtrDatabase);
                return settingsViewModel;
            }
            case 1:
            {
                q5.h_2 settingsRepository = new q5.h_2(registry_local.component.storage());

                L2.H_2 storage = component_local.storage();
                IdtrDatabase idtrDatabase = (IdtrDatabase) component_local.databaseProvider.get();
                q5.o_2 networkMonitor = AppComponent.networkMonitor(component_local);
                A5.o_2 viewModel = new A5.o_2(settingsRepository, storage, idtrDatabase, networkMonitor);
                return viewModel;
            }
            case 2:
            {
                // Every provider is read separately for each argument. account, account1 and
                // account2 are the same object only if accountProvider returns one shared
                // instance.
                AppComponent registryComponent = registry_local.component;
                n5.a_2 service = (n5.a_2) registryComponent.serviceProvider.get();
                IdtrDatabase idtrDatabase = (IdtrDatabase) registryComponent.databaseProvider.get();
                q5.d_2 registryHelper = new q5.d_2(registryComponent.storage());
                I5.g_2 wallpaperRepository = new I5.g_2(service, idtrDatabase, registryHelper);
                q5.h_2 settingsRepository = new q5.h_2(registry_local.component.storage());
                L2.H_2 storage = component_local.storage();
                FirebaseAuth firebaseAuth = (FirebaseAuth) component_local.firebaseAuthProvider.get();
                r5.g_2 account = (r5.g_2) component_local.accountProvider.get();

                q5.d_2 dialogHelper = new q5.d_2(component_local.storage());
                q5.o_2 networkMonitor1 = new q5.o_2(component_local.storage());
                IdtrDatabase idtrDatabase1 = (IdtrDatabase) component_local.databaseProvider.get();
                u5.k_2 accountManager = new u5.k_2(firebaseAuth, account, dialogHelper, networkMonitor1, idtrDatabase1);
                r5.g_2 account1 = (r5.g_2) component_local.accountProvider.get();
                FirebaseAuth firebaseAuth1 = (FirebaseAuth) component_local.firebaseAuthProvider.get();
                r5.g_2 account2 = (r5.g_2) component_local.accountProvider.get();
                u5.n_2 accountHelper = new u5.n_2(account2);
                d2.W_2 owner = registry_local.owner;
                MainViewModel viewModel = new MainViewModel(wallpaperRepository, settingsRepository, storage, accountManager, account1, firebaseAuth1, accountHelper, owner);
                return viewModel;
            }
            default:
                // The AssertionError carries the bad index.
                throw new AssertionError(this.index);
        }
    }
}
