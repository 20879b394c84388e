/*
 * Stand-in for the network SDK's request body type (the SDK can't be had here).
 */
package anet.channel.request

import java.io.OutputStream

interface BodyEntry {
    fun getContentType(): String

    /** Writes the body; returns the number of bytes written. */
    fun writeTo(out: OutputStream): Int
}
