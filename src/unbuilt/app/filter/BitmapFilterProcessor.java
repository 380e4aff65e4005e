package app.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;

import async.SuspendContinuation;

import app.dispatch.DispatchRunnable;

import display.ScaleType;

import filters.GpuFilter;

import imaging.ImageTask;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import options.RenderOptions;

import processing.Processor;

import render.GpuImage;
import render.GpuRenderer;

import app.dispatch2.TaskRunner;

/**
 * Abstract implementation of {@link Processor} handling the GPU rendering pipeline for bitmap processors.
 */
public abstract class BitmapFilterProcessor implements Processor {

    public final Context context;

    @NonNull
    public abstract GpuFilter createFilter();

    /**
     * Casts without a check; a non-Bitmap object throws ClassCastException.
     */
    public Object processObject(Object obj, @NonNull RenderOptions options, @NonNull SuspendContinuation continuation) {
        return processBitmap((Bitmap) obj, options, continuation);
    }

    @Override
    public Object processBitmap(@NonNull Bitmap bitmap, @NonNull RenderOptions options, @NonNull SuspendContinuation continuation) {
        GpuImage image = new GpuImage(context);
        image.bitmap = bitmap;
        GpuRenderer renderer = image.renderer;
        if (bitmap != null) {
            renderer.runOnDraw(new ImageTask(2, renderer, bitmap, false));
        }
        image.requestRender();
        GpuFilter filter = image.filter = createFilter();
        GpuRenderer filterRenderer = image.renderer;
        filterRenderer.runOnDraw(new DispatchRunnable(26, filterRenderer, filter));
        image.requestRender();
        Bitmap source = image.bitmap;
        // This only runs when the image is shown in a SurfaceView or TextureView. An interrupt is
        // printed and processing goes on.
        if (image.surfaceView != null || image.textureView != null) {
            GpuRenderer viewRenderer = image.renderer;
            viewRenderer.runOnDraw(new TaskRunner(viewRenderer, 22));
            image.renderer.runOnDraw(new TaskRunner(image, 21));
            // Block until the filter object is notified.
            synchronized (image.filter) {
                // requestRender is called while the monitor is held. Any notify on image.filter
                // must take the same monitor, so it cannot land before wait begins.
                image.requestRender();
                try {
                    image.filter.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // The offscreen renderer takes the view image's filter, flips and fill mode, but its scale
        // type is always NORMAL.
        GpuRenderer offscreenRenderer = new GpuRenderer(image.filter);
        ScaleType scaleType = ScaleType.NORMAL;
        GpuRenderer imageRenderer = image.renderer;
        boolean flipHorizontal = imageRenderer.flipHorizontal;
        boolean flipVertical = imageRenderer.flipVertical;
        offscreenRenderer.flipHorizontal = flipHorizontal;
        offscreenRenderer.flipVertical = flipVertical;
        offscreenRenderer.scaleType = scaleType;
        offscreenRenderer.adjustScaling();
        offscreenRenderer.fillMode = image.fillMode;
        // Pbuffer surface of the bitmap's size: EGL_WIDTH, width, EGL_HEIGHT, height, EGL_NONE.
        int[] surfaceAttributes = new int[5];
        surfaceAttributes[0] = 12375;
        // The pbuffer takes the exact size of the bitmap passed in.
        int width = source.getWidth();
        surfaceAttributes[1] = width;
        surfaceAttributes[2] = 12374;
        int height = source.getHeight();
        surfaceAttributes[3] = height;
        surfaceAttributes[4] = 12344;
        // eglInitialize writes the major and minor EGL version here.
        int[] version = new int[2];
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, version);
        // RGBA8888 config without depth and stencil, renderable with OpenGL ES 2.
        int[] configAttributes = {12325, 0, 12326, 0, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12344};
        int[] configCount = new int[1];
        // First pass with a null array only counts the matching configs; the second pass fills an
        // array of that size. A count of 0 makes configs[0] throw.
        egl.eglChooseConfig(display, configAttributes, null, 0, configCount);
        int count = configCount[0];
        EGLConfig[] configs = new EGLConfig[count];
        egl.eglChooseConfig(display, configAttributes, configs, count, configCount);
        EGLConfig config = configs[0];
        // EGL_CONTEXT_CLIENT_VERSION 2.
        int[] contextAttributes = {12440, 2, 12344};
        EGLContext noContext = EGL10.EGL_NO_CONTEXT;
        EGLContext eglContext = egl.eglCreateContext(display, config, noContext, contextAttributes);
        EGLSurface surface = egl.eglCreatePbufferSurface(display, config, surfaceAttributes);
        // Binds the context to the calling thread; every GL call below must run on this thread.
        egl.eglMakeCurrent(display, surface, surface, eglContext);
        GL10 gl = (GL10) eglContext.getGL();
        String threadName = Thread.currentThread().getName();
        if (!Thread.currentThread().getName().equals(threadName)) {
            Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
        } else {
            // Created, then changed with the pbuffer size, before any frame is drawn, in
            // GLSurfaceView.Renderer order.
            offscreenRenderer.onSurfaceCreated(gl, config);
            offscreenRenderer.onSurfaceChanged(gl, width, height);
        }
        offscreenRenderer.runOnDraw(new ImageTask(2, offscreenRenderer, source, false));
        Bitmap result;
        if (!Thread.currentThread().getName().equals(threadName)) {
            Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
            result = null;
        } else {
            offscreenRenderer.onDrawFrame(gl);
            offscreenRenderer.onDrawFrame(gl);
            // Matches the pbuffer's size and 8-bit RGBA channels.
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            GPUImageNativeLibrary.adjustBitmap(result);
        }
        // The filter is destroyed while the context is still current, before any EGL teardown.
        image.filter.destroy();
        offscreenRenderer.runOnDraw(new TaskRunner(offscreenRenderer, 22));
        offscreenRenderer.onDrawFrame(gl);
        offscreenRenderer.onDrawFrame(gl);
        EGLSurface noSurface = EGL10.EGL_NO_SURFACE;
        // Teardown order: unbind, destroy the surface, destroy the context, then terminate the
        // display.
        egl.eglMakeCurrent(display, noSurface, noSurface, noContext);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, eglContext);
        egl.eglTerminate(display);
        GpuRenderer restoredRenderer = image.renderer;
        GpuFilter currentFilter = image.filter;
        // Queues the filter and the bitmap on the view image's renderer again once the offscreen
        // pass is done.
        restoredRenderer.runOnDraw(new DispatchRunnable(26, restoredRenderer, currentFilter));
        Bitmap currentBitmap = image.bitmap;
        if (currentBitmap != null) {
            GpuRenderer bitmapRenderer = image.renderer;
            bitmapRenderer.runOnDraw(new ImageTask(2, bitmapRenderer, currentBitmap, false));
        }
        image.requestRender();
        // null when the thread check fails.
        return result;
    }

    public BitmapFilterProcessor(Context context) {
        super();
        this.context = context;
    }
}
