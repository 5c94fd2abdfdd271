/*
 * Chooses an EGL config for a GLSurfaceView. It lists every config matching configSpec, drops
 * those below the wanted depth and stencil sizes, and keeps the one closest to the wanted channel
 * sizes. configSpec and the size fields must be set before chooseConfig runs, and attribValue is a
 * one-slot scratch array that both methods share.
 */
package rendering;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    public int[] attribValue;
    public int[] configSpec;
    public int redSize;
    public int greenSize;
    public int blueSize;
    public int depthSize;
    public int stencilSize;

    /**
     * A failed query returns 0, so such a config passes the depth or stencil filter only when the
     * wanted size is 0 or less.
     */
    public final int getConfigAttrib(EGL10 egl10, EGLDisplay eGLDisplay, EGLConfig eGLConfig, int i) {
        return egl10.eglGetConfigAttrib(eGLDisplay, eGLConfig, i, attribValue) ? attribValue[0] : 0;
    }

    @Override
    public final EGLConfig chooseConfig(EGL10 egl10, EGLDisplay eGLDisplay) {
        // Allocated before any getConfigAttrib call, since that method writes into it.
        attribValue = new int[1];
        EGLConfig eGLConfig2 = null;
        // The first call passes no array and only stores the match count in attribValue[0]; the
        // second fills an array of that size.
        if (egl10.eglChooseConfig(eGLDisplay, configSpec, null, 0, attribValue)) {
            int i = attribValue[0];
            EGLConfig[] eGLConfigArr = new EGLConfig[i];
            egl10.eglChooseConfig(eGLDisplay, configSpec, eGLConfigArr, i, attribValue);
            // Starting best score: a config must score under 1000 to be chosen.
            int i2 = 1000;
            for (int i3 = 0; i3 < i; i3++) {
                EGLConfig eGLConfig3 = eGLConfigArr[i3];
                int configAttrib = getConfigAttrib(egl10, eGLDisplay, eGLConfig3, EGL10.EGL_DEPTH_SIZE);
                int configAttrib2 = getConfigAttrib(egl10, eGLDisplay, eGLConfig3, EGL10.EGL_STENCIL_SIZE);
                if (configAttrib >= depthSize && configAttrib2 >= stencilSize) {
                    // Distance of the config from the requested sizes; the closest one wins
                    int abs = Math.abs(getConfigAttrib(egl10, eGLDisplay, eGLConfig3, EGL10.EGL_RED_SIZE) - redSize) + Math.abs(getConfigAttrib(egl10, eGLDisplay, eGLConfig3, EGL10.EGL_GREEN_SIZE) - greenSize) + Math.abs(getConfigAttrib(egl10, eGLDisplay, eGLConfig3, EGL10.EGL_BLUE_SIZE) - blueSize) + Math.abs(getConfigAttrib(egl10, eGLDisplay, eGLConfig3, EGL10.EGL_ALPHA_SIZE)) + Math.abs(configAttrib - depthSize) + Math.abs(configAttrib2 - stencilSize);
                    // Alpha is measured against 0, so any alpha bits add to the score. Ties keep
                    // the earlier config. Example: wanting 8/8/8 with depth 16, a 5/6/5 config
                    // with depth 16 and no alpha scores 3+2+3 = 8.
                    if (abs < i2) {
                        i2 = abs;
                        eGLConfig2 = eGLConfig3;
                    }
                }
            }
        }
        // Null when the first eglChooseConfig call fails or no config passes the depth and stencil
        // filter.
        return eGLConfig2;
    }
}
