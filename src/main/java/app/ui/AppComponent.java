package app.ui;

import android.app.WallpaperManager;
import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import util.JsonConfig;
import wallpaper.WallpaperSetter;
import work.WorkScheduler;

/**
 * Every provider is wrapped once in the constructor. The number passed to ServiceProvider picks
 * which dependency it builds, so each number must stay paired with its field.
 */
public final class AppComponent extends BaseComponent {
    public final z7.a_2 contextHolder;
    public final AppComponent self;
    public final B7.c_2 firebaseAuth;
    public final B7.c_2 apiService;
    public final B7.c_2 syncRepository;
    public final B7.c_2 favouritesDao;
    public final B7.c_2 favouritesRepository;
    public final B7.c_2 database;
    public final B7.c_2 appScope;
    public final B7.c_2 workerProvider;
    public final B7.c_2 userScope;
    public final B7.c_2 wallpaperManagerProvider;
    public final B7.c_2 favouritesProvider;
    public final B7.c_2 networkProvider;

    public AppComponent(z7.a_2 contextHolder) {
        this.self = this;
        this.contextHolder = contextHolder;
        this.firebaseAuth = B7.a_2.a(new ServiceProvider(this, 1));
        this.apiService = B7.a_2.a(new ServiceProvider(this, 5));
        this.syncRepository = B7.a_2.a(new ServiceProvider(this, 4));
        this.favouritesDao = B7.a_2.a(new ServiceProvider(this, 3));
        this.favouritesRepository = B7.a_2.a(new ServiceProvider(this, 2));
        this.database = B7.a_2.a(new ServiceProvider(this, 6));
        // These three are wrapped by B7.d_2 rather than B7.a_2.
        this.appScope = B7.d_2.a(new ServiceProvider(this, 0));
        this.userScope = B7.d_2.a(new ServiceProvider(this, 7));
        this.workerProvider = B7.d_2.a(new ServiceProvider(this, 8));
        this.wallpaperManagerProvider = B7.a_2.a(new ServiceProvider(this, 9));
        this.favouritesProvider = B7.a_2.a(new ServiceProvider(this, 10));
        this.networkProvider = B7.a_2.a(new ServiceProvider(this, 11));
    }

    /**
     * Builds a new WallpaperSetter on each call. The WallpaperManager comes from the shared
     * provider.
     */
    public static WallpaperSetter createWallpaperSetter(AppComponent component) {
        Context context = component.contextHolder.a;
        Y3.b_2.D(context);
        WallpaperManager manager = (WallpaperManager) component.wallpaperManagerProvider.get();
        return new WallpaperSetter(context, manager);
    }

    public static B7.c_2 getFavouritesProvider(AppComponent component) {
        return component.favouritesProvider;
    }

    public static WorkScheduler createWorkScheduler(AppComponent component) {
        return new WorkScheduler(component.workManager());
    }

    /**
     * Returns null when FirebaseAuth has no signed-in user. Worker factories pass that null
     * through unchanged.
     */
    public static String currentUserId(AppComponent component) {
        // Reading the field makes sure JsonConfig is initialised
        s8.q_2 format = JsonConfig.format;
        FirebaseAuth auth = (FirebaseAuth) component.firebaseAuth.get();
        x7.b_2.D(auth, "firebaseAuth");
        Q4.m_2 user = auth.f;
        return user != null ? user.q() : null;
    }

    /**
     * Not cached here: every call resolves the instance again from the application context.
     */
    public final L2.H_2 workManager() {
        Context context = contextHolder.a;
        Y3.b_2.D(context);
        s8.q_2 format = JsonConfig.format;
        L2.H_2 workManager = L2.H_2.c(context);
        x7.b_2.C(workManager, "getInstance(...)");
        return workManager;
    }
}
