package gl.surface

import android.graphics.SurfaceTexture
import android.view.Surface
import gl.egl.EglCore

/**
 * Window surface created by its [EglCore] from a [SurfaceTexture] or a [Surface].
 */
open class WindowSurface : SwappableEglSurface {
    private var surface: Surface? = null
    private var releaseSurface = false


    /**
     * Create a WindowSurface from SurfaceTexture.
     *
     * @param eglCore The egl core for creating the surface.
     * @param surfaceTexture The surface texture from which to create the surface.
     */
    constructor(eglCore: EglCore, surfaceTexture: SurfaceTexture) : super(eglCore, eglCore.createWindowSurface(surfaceTexture))

    /**
     * Create a WindowSurface from Surface.
     *
     * @param eglCore The egl core for creating the surface.
     * @param surface The surface.
     * @param releaseSurface True if the surface needs to be released together with the EGL surface.
     */
    constructor(eglCore: EglCore, surface: Surface, releaseSurface: Boolean) : super(eglCore, eglCore.createWindowSurface(surface)) {
        this.surface = surface
        this.releaseSurface = releaseSurface
    }

    /**
     * Release the EGL surface and the [Surface] if needed.
     */
    override fun releaseEglSurface() {
        // The EGL surface is released before the Surface it was created from.
        super.releaseEglSurface()

        if (releaseSurface && surface != null) {
            surface!!.release()
            // Cleared so that a second release call does not release the Surface twice.
            surface = null
        }
    }
}
