/*
 * One shared instance returning System.currentTimeMillis, wall-clock time that jumps if the system
 * clock is reset.
 */
package app.time;

/**
 * The time source BackoffPolicy reads: the system clock.
 */
public class Clock {
    private static final Clock INSTANCE = new Clock();

    public static Clock getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
