/*
 * Unit tests for BackoffPolicy's request gate and BackoffSettings' minimum delay. assertDelay
 * reads the clock before and after onResponse, so the delay is checked against that window,
 * whatever moment the policy itself read.
 */
package app.backoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BackoffTest {

    private static void assertDelay(BackoffPolicy policy, int status, long least, long most) {
        long before = System.currentTimeMillis();
        policy.onResponse(status);
        long after = System.currentTimeMillis();
        assertTrue(status + " waits at least " + least, policy.nextRequestTime >= before + least);
        assertTrue(status + " waits at most " + most, policy.nextRequestTime <= after + most);
    }

    @Test
    public void policyBacksOffOnFailuresAndResetsOnSuccess() {
        BackoffPolicy policy = new BackoffPolicy();
        assertTrue(policy.isReadyForRequest());

        // 2^failures ms plus under a second of jitter for 429 and 5xx
        assertDelay(policy, 503, 2, 2 + 999);
        // The second failure in a row doubles the base wait to 4 ms.
        assertDelay(policy, 429, 4, 4 + 999);
        // Opens the gate by hand instead of waiting out the jitter.
        policy.nextRequestTime = System.currentTimeMillis() - 1;
        assertTrue(policy.isReadyForRequest());

        // any other failure waits the 24 h default
        assertDelay(policy, 400, BackoffPolicy.DEFAULT_BACKOFF_MILLIS, BackoffPolicy.DEFAULT_BACKOFF_MILLIS);
        assertFalse(policy.isReadyForRequest());

        // 401 and 404 count as success too: each clears failureCount and reopens the gate at once,
        // even during the long default wait.
        for (int success : new int[] {200, 401, 404}) {
            policy.onResponse(500);
            policy.onResponse(400);
            assertFalse(policy.isReadyForRequest());
            policy.onResponse(success);
            assertTrue(String.valueOf(success), policy.isReadyForRequest());
            assertEquals(0, policy.failureCount);
        }
    }

    @Test
    public void settingsMinimumDelayDefaultsToZero() {
        assertEquals(0, BackoffSettings.builder().build().getMinimumDelay());
        assertEquals(500, BackoffSettings.builder().setMinimumDelay(500).build().getMinimumDelay());
    }
}
