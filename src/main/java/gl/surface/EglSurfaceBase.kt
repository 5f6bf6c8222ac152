package gl.surface

import gl.egl.EglCore
import gl.egl.EglConstants
import gl.egl.EglSurface

/**
 * Common base class for EGL surfaces.
 */
open class EglSurfaceBase {
    var eglCore: EglCore
        private set

    // EGLSurface
    var eglSurface: EglSurface
        private set

    // Width and height; a negative value means the surface is queried instead
    private var width: Int = -1

    private var height: Int = -1


    /**
     * Create a new instance from the EGL surface from the specified EglCore.
     *
     * @param eglSurface The EGL surface for the new instance.
     */
    constructor(eglCore: EglCore, eglSurface: EglSurface) {
        this.eglCore = eglCore
        this.eglSurface = eglSurface
    }

    fun isCurrent(): Boolean {
        return eglCore.isCurrent(eglSurface)
    }

    /**
     * The width of the surface, queried from EGL unless already known.
     */
    fun getWidth(): Int {
        // A negative width is never cached here, so every call queries EGL again.
        return if (width < 0) eglCore.querySurface(eglSurface, EglConstants.EGL_WIDTH) else width
    }

    /**
     * The height of the surface, queried from EGL unless already known.
     */
    fun getHeight(): Int {
        return if (height < 0) eglCore.querySurface(eglSurface, EglConstants.EGL_HEIGHT) else height
    }

    /**
     * Makes our EGL context and surface current.
     */
    fun makeCurrent() {
        eglCore.makeCurrent(eglSurface)
    }

    /**
     * Call releaseEglSurface() when done with the surface.  This method releases the EGL
     * surface and resets the surface and its size.
     */
    open fun releaseEglSurface() {
        // The handle must be released before it is replaced, or the real EGL surface would never
        // be released.
        eglCore.releaseSurface(eglSurface)
        // Later calls get EGL_NO_SURFACE instead of the released handle. Sizes of -1 make getWidth
        // and getHeight query again.
        eglSurface = EglConstants.EGL_NO_SURFACE
        height = -1
        width = -1
    }


    /**
     * Sends the presentation time stamp to EGL.
     *
     * @param nsecs Timestamp, in nanoseconds.
     */
    fun setPresentationTime(nsecs: Long) {
        eglCore.setPresentationTime(eglSurface, nsecs)
    }
}
