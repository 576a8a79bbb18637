/*
 * Integer division truncates, so 10.9 days since birth gives 10, and a birth date in the future
 * gives zero or fewer days.
 */
package detectors;

/**
 * Days lived since the birth date; Main divides each cycle's sine by divisor.
 */
public final class BioRhythm {
    public final long days;
    public double divisor = 1.0;

    public BioRhythm(long birthDate) {
        this.days = (System.currentTimeMillis() - birthDate) / 86400000L;
    }
}
