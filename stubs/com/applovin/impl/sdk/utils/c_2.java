package com.applovin.impl.sdk.utils;

/**
 * Stand-in for an unidentified R8-merged Runnable (R8's name c_2; AppLovin 13.1.0 has no such
 * class) that CallbackAdapter's camera branch (kind 28) and InternalUtils.sendRemoteLog (kind 27)
 * hand to an executor or handler; nothing in the app creates it. What it runs is not known.
 */
public final class c_2 implements Runnable {
    private final int kind;
    private final Object target;
    private final Object argument;

    public c_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("not part of this app");
    }
}
