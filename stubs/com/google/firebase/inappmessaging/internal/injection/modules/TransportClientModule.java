package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;

/**
 * Stand-in for Firebase In-App Messaging's TransportClientModule (not served): a = its engagement
 * logger's body, which sends the bytes through the transport.
 */
public final class TransportClientModule {
    private TransportClientModule() {
    }

    public static void a(Transport<byte[]> transport, byte[] bytes) {
        transport.send(Event.ofData(bytes));
    }
}
