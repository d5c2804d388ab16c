package com.google.firebase.inappmessaging.internal;

/**
 * Stand-in for Firebase In-App Messaging's MetricsLoggerClient (not served): only its engagement
 * logger interface, which takes the encoded event bytes.
 */
public final class MetricsLoggerClient {
    private MetricsLoggerClient() {
    }

    public interface EngagementMetricsLoggerInterface {
        void logEvent(byte[] bytes);
    }
}
