/*
 * Stand-in for the ShanYan carrier one-key sign-in SDK, a sign-in service that can't be had here:
 * the listener a custom view of the sign-in page reports its clicks to.
 */
package com.chuanglan.shanyan_sdk.listener

import android.content.Context
import android.view.View

interface ShanYanCustomInterface {
    fun onClick(context: Context, view: View)
}
