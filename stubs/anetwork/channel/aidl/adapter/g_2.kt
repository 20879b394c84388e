/*
 * Stand-in for the network SDK's network proxy (the SDK can't be had here): a channel of the
 * given type; every type does its requests over plain HTTP.
 */
package anetwork.channel.aidl.adapter

import android.content.Context
import anetwork.channel.unified.b_2

open class g_2(context: Context, val type: Int) : b_2(context)
