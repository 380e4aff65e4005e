package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import anim.Interpolators;

/**
 * Creates a {@link Handler} that makes the callbacks on the main {@link Looper}.
 */
public abstract class MainHandler {
        public static final int defaultWhat = 0;

        static {
        LinearInterpolator interpolator = Interpolators.LINEAR;
        // The Handler is bound to the main Looper, so its callback runs on the main thread
        // whichever thread loads this class.
        Handler handler = new Handler(Looper.getMainLooper(), (Handler.Callback)(new MessageCallback()));
    }
}
