/*
 * Stand-in for the network SDK's connection handle (the SDK can't be had here): the request
 * under way, whose response can be waited for or cancelled.
 */
package anetwork.channel.aidl

import app.net.request.Response
import java.util.concurrent.Future

class a_2(private val future: Future<Response>) {

    fun getResponse(): Response = future.get()

    fun cancel() = future.cancel(true)
}
