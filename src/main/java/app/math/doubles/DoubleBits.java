/*
 * Tests whether a double is finite and whole by counting the mantissa bits that sit below the
 * binary point. Math.getExponent gives 1024 for NaN and infinities, so those return false, and
 * zero returns true.
 */
package app.math.doubles;

public abstract class DoubleBits {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        Math.log(2.0d);
    }

    // Returns whether x is finite and has no fractional part.
    public static boolean isSafeDouble(double x) {
        if (Math.getExponent(x) <= 1023) {
            if (x != 0.0d) {
                boolean isFinite = Math.getExponent(x) <= 1023;
                if (!isFinite) {
                    throw new IllegalArgumentException("not a normal value");
                }
                int exponent = Math.getExponent(x);
                long v = Double.doubleToRawLongBits(x) & 4503599627370495L;
                if (exponent == -1023) {
                    v <<= 1;
                } else {
                    v |= 1L << 52;
                }
                // 52 minus the trailing zeros is the number of fraction bits in use. For 3.0 the
                // exponent is 1 with one such bit, so 1 > 1 fails and true follows. For 1.5 the
                // test is 1 > 0, so it returns false.
                if ((52 - Long.numberOfTrailingZeros(v)) > Math.getExponent(x)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
