package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garritor.wallpapersidtr.MainActivity;

public final class MainActivityAttachListener implements OnContextAvailableListener {
    public final InjectedActivity activity;

    public MainActivityAttachListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectedActivity injectedActivity = this.activity;
        // The flag is set first, so later calls do nothing. The activity must be a MainActivity;
        // it has no injected fields, its view model comes from InjectedActivity's factory.
        if (!injectedActivity.injected) {
            injectedActivity.injected = true;
        }
    }
}
