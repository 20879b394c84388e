/*
 * Reads the GPU renderer, vendor, version and extension strings by attaching itself to a
 * GLSurfaceView. It reports them to an optional callback and caches them in a shared companion
 * value. Once the cache is valid, setupRenderer returns it at once and skips GL work.
 */
package com.ch999.lib.tools.utils

import android.opengl.GLSurfaceView
import model.GpuInfo
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class GpuInfoRenderer(private var callback: ((GpuInfo) -> Unit)? = null) : GLSurfaceView.Renderer {

    companion object {
        /**
         * Shared across all instances, so a later renderer reuses the strings an earlier one read.
         */
        var gpuInfo: GpuInfo = GpuInfo()
    }

    private var isRenderSet: Boolean = false
    fun setupRenderer(glSurfaceView: GLSurfaceView): GpuInfo {
        if (gpuInfo.isValid()) {
            callback?.invoke(gpuInfo)
            return gpuInfo
        }
        // A GLSurfaceView renderer can be set only once, so this guard stops a second call on the
        // same instance.
        if (!isRenderSet) {
            isRenderSet = true
            try {
                glSurfaceView.setRenderer(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return gpuInfo
    }

    override fun onDrawFrame(gl: GL10) {}

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {}

    /**
     * Runs on the GL thread once a surface exists, so the callback is invoked on that thread, not
     * the caller's.
     */
    override fun onSurfaceCreated(gl: GL10, eglConfig: EGLConfig) {
        val info = GpuInfo(
            gl.glGetString(GL10.GL_RENDERER),
            gl.glGetString(GL10.GL_VENDOR),
            gl.glGetString(GL10.GL_VERSION),
            gl.glGetString(GL10.GL_EXTENSIONS)
        )
        callback?.invoke(info)
        gpuInfo = info
    }

}
