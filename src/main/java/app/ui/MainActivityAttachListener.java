package app.ui;

import android.content.Context;

import com.garritor.wallpapersidtr.MainActivity;

public final class MainActivityAttachListener implements f.a_2 {
    public final InjectedActivity activity;

    public MainActivityAttachListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Context context) {
        InjectedActivity injectedActivity = this.activity;
        // The flag is set before the injector is fetched, so later calls do nothing. The activity
        // must be a MainActivity.
        if (!injectedActivity.injected) {
            injectedActivity.injected = true;
            MainActivityInjector injector = (MainActivityInjector) injectedActivity.a();
            MainActivity mainActivity = (MainActivity) injectedActivity;
            injector.getClass();
        }
    }
}
