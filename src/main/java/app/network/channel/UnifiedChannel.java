/*
 * Thin subclass whose only constructor passes the Context straight to its base.
 */
package app.network.channel;

import android.content.Context;

import anetwork.channel.unified.b_2;

public class UnifiedChannel extends b_2 {

    public UnifiedChannel(Context ctx) {
        super(ctx);
    }
}
