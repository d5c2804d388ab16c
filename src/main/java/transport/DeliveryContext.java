/*
 * Carries a datatransport backend name, extras bytes and priority as a TransportContext whose
 * fields are set once. The private constructor leaves Builder.build as the only way to make one;
 * extras and priority are also public Builder fields, so they can be assigned without the setters.
 */
package transport;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * R8's name for datatransport's TransportContext (its AutoValue class); the decompiled caller sets
 * the builder's priority and extras as fields.
 */
public final class DeliveryContext extends TransportContext {
    private final String backendName;
    private final byte[] extras;
    private final Priority priority;

    private DeliveryContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public byte[] getExtras() {
        // Returns the stored array itself, so changes a caller makes to it show through here.
        return extras;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    public static final class Builder extends TransportContext.Builder {
        private String backendName;
        public byte[] extras;
        public Priority priority;

        @Override
        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        @Override
        public Builder setExtras(byte[] extras) {
            this.extras = extras;
            return this;
        }

        @Override
        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public DeliveryContext build() {
            // No field is checked, so a missing backend name or priority reaches the context as
            // null.
            return new DeliveryContext(backendName, extras, priority);
        }
    }
}
