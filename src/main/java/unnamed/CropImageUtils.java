package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image helpers of the crop screens: the EXIF rotation of an image, the largest texture the GPU
 * draws, and a bitmap decoded at most that large.
 */
public final class CropImageUtils {
    /** Used when no GL context can be made to ask the GPU. */
    private static final int DEFAULT_MAX_TEXTURE_SIZE = 2048;

    private CropImageUtils() {
    }

    /** Degrees the image at the URI is to be turned by, from its EXIF orientation; 0 when unknown. */
    public static int getExifRotation(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            return new ExifInterface(in).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            Logger3.logException("CropImageUtils", e);
            return 0;
        }
    }

    /** GL_MAX_TEXTURE_SIZE of an off-screen GL context. */
    public static int getMaxTextureSize() {
        EGLDisplay display = null;
        try {
            display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            if (display == null || !EGL14.eglInitialize(display, version, 0, version, 1)) {
                return DEFAULT_MAX_TEXTURE_SIZE;
            }
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            int[] attributes = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
            if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                return DEFAULT_MAX_TEXTURE_SIZE;
            }
            EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0], new int[] {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
            EGLContext glContext = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            EGL14.eglMakeCurrent(display, surface, surface, glContext);
            int[] size = new int[1];
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, size, 0);
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(display, glContext);
            EGL14.eglDestroySurface(display, surface);
            return size[0] > 0 ? size[0] : DEFAULT_MAX_TEXTURE_SIZE;
        } catch (Throwable e) {
            return DEFAULT_MAX_TEXTURE_SIZE;
        } finally {
            if (display != null) {
                try {
                    EGL14.eglTerminate(display);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /** The image at the URI, sampled down by powers of two until neither side exceeds maxSize. */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** A matrix that turns an image by the given degrees. */
    public static Matrix getRotationMatrix(int rotateDegree) {
        Matrix matrix = new Matrix();
        matrix.setRotate(rotateDegree);
        return matrix;
    }
}
