/*
 * Immutable settings object generated by AutoValue, holding a minimum delay in milliseconds.
 */
package app.backoff;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BackoffSettings {

    public static Builder builder() {
        AutoValue_BackoffSettings.Builder builder = new AutoValue_BackoffSettings.Builder();
        // Presetting the delay to 0 lets build() succeed when callers never set it.
        builder.setMinimumDelay(0L);
        return builder;
    }

    public enum Status {
        OK,
        BAD_CONFIG,
        AUTH_ERROR
    }

    abstract long getMinimumDelay();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract BackoffSettings build();

        public abstract Builder setMinimumDelay(long delayMs);
    }
}
