// Stand-in for the channel SDK's extension calls (the SDK is an outside service, not rebuilt here).
package com.zzywsuc;

public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    /** This stand-in is no real channel: it answers channel type 0. */
    public int getChannelType() {
        return 0;
    }
}
