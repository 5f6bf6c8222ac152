package gl.surface

import gl.egl.EglCore
import gl.egl.EglSurface

/**
 * An [EglSurfaceBase] that can swap buffers.
 */
abstract class SwappableEglSurface : AbstractEglSurface {
    constructor(eglCore: EglCore, eglSurface: EglSurface) : super(eglCore, eglSurface)

    /**
     * Swaps the buffers of this surface through its [EglCore].
     */
    fun swapBuffers(): Boolean {
        // Uses the current handle, which is EGL_NO_SURFACE after releaseEglSurface.
        return eglCore.swapBuffers(eglSurface)
    }
}
