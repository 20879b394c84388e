/*
 * Passes the Context to its base class along with a fixed second argument of 1.
 */
package app.network.channel;

import android.content.Context;

import anetwork.channel.aidl.adapter.g_2;

public class ChannelAdapter extends g_2 {

    public ChannelAdapter(Context ctx) {
        super(ctx, 1);
    }
}
