/*
 * Tracks consecutive failed responses and the earliest time the next request may go out;
 * onResponse updates that state and isReadyForRequest reads it, both under the same object lock.
 */
package app.backoff;

import app.time.Clock;

import java.util.concurrent.TimeUnit;

public class BackoffPolicy {
    public static final long DEFAULT_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public final Clock clock = Clock.getInstance();
    public int failureCount;
    public long nextRequestTime;

    public synchronized void onResponse(int statusCode) {
        // 2xx, 401 and 404 all count as success and clear the failure count.
        boolean isSuccess = statusCode >= 200 && statusCode < 300
                || statusCode == 401 || statusCode == 404;
        if (isSuccess) {
            failureCount = 0;
        } else {
            failureCount += 1;
            boolean rateLimited = statusCode == 429
                    || statusCode >= 500 && statusCode < 600;
            long backoffDuration;
            if (!rateLimited) {
                // Any other failure waits a flat 24 hours.
                backoffDuration = DEFAULT_BACKOFF_MILLIS;
            } else {
                long jitterMillis = (long) (Math.random() * 1000);
                // 429 and 5xx wait 2^failureCount milliseconds plus up to a second of jitter,
                // capped at 30 minutes, so a third failure with 500 ms of jitter waits 508 ms.
                double exponentialMillis =
                        Math.pow(2, failureCount) + jitterMillis;
                backoffDuration = (long) Math.min(exponentialMillis, MAX_BACKOFF_MILLIS);
            }
            nextRequestTime = clock.currentTimeMillis() + backoffDuration;
        }
    }

    public synchronized boolean isReadyForRequest() {
        // After a success nextRequestTime is left as it was, and the zero failure count alone lets
        // the request through.
        return (failureCount == 0) || (clock.currentTimeMillis() > nextRequestTime);
    }
}
