/*
 * Checks that GpuInfoRenderer reads the four GL strings once and keeps them in the shared
 * GpuInfoRenderer.gpuInfo. Later renderers then get the kept value without a GL surface. The GL10
 * is a dynamic proxy that answers only glGetString, from a map keyed by the GL constant, and
 * returns null for every other call.
 */
package com.ch999.lib.tools.utils

import android.opengl.GLSurfaceView
import model.GpuInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

@RunWith(RobolectricTestRunner::class)
class GpuInfoRendererTest {

    // TOOLS-9: GL does not run here, so the GL strings come from a stand-in GL10 handed to the renderer's callback
    @Test
    fun readsTheGlStringsOnceAndReusesThem() {
        // Resets the shared static field so a value left by an earlier test cannot make the
        // renderer skip reading the strings.
        GpuInfoRenderer.gpuInfo = GpuInfo()
        val strings = mapOf(GL10.GL_RENDERER to "Mali-G76", GL10.GL_VENDOR to "ARM", GL10.GL_VERSION to "OpenGL ES 3.2", GL10.GL_EXTENSIONS to "GL_OES_EGL_image")
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, m, args ->
            if (m.name == "glGetString") strings[args[0] as Int] else null
        } as GL10
        val seen = mutableListOf<GpuInfo>()
        GpuInfoRenderer { seen += it }.onSurfaceCreated(gl, object : EGLConfig() {})
        assertEquals(GpuInfo("Mali-G76", "ARM", "OpenGL ES 3.2", "GL_OES_EGL_image"), seen.single())

        // setupRenderer on a second renderer is expected to return the kept GpuInfo and also pass
        // it to this renderer's callback. That is why seen grows to two entries and the returned
        // value is the same instance as the first.
        val again = GpuInfoRenderer { seen += it }.setupRenderer(GLSurfaceView(RuntimeEnvironment.getApplication()))
        assertSame(seen[0], again)
        assertEquals(2, seen.size)
    }
}
