/*
 * Converts loosely typed values to numbers or number strings. Each converter accepts a Number or a
 * String, prints the stack trace of a failed parse and returns null instead of throwing;
 * toLongString instead returns the original text.
 */
package app.form.mapper;

import java.util.Arrays;
import java.util.Locale;

public final class NumberUtils {

    /**
     * Locale.ENGLISH keeps a dot separator and Latin digits, so 3.14159 gives "3.14".
     */
    public static final String formatTwoDecimals(double $this$formatTwoDecimals) {
        String string = String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{$this$formatTwoDecimals}, 1));
        return string;
    }

    public static final Double toDoubleOrNull(Object $this$toDoubleOrNull) {
        try {
            if ($this$toDoubleOrNull instanceof Number) return Double.valueOf(((Number) $this$toDoubleOrNull).doubleValue());
            if ($this$toDoubleOrNull instanceof String) return Double.parseDouble((String) $this$toDoubleOrNull);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final Integer toIntOrNull(Object $this$toIntOrNull) {
        try {
            // Fractions are truncated, so 3.9 gives 3.
            if ($this$toIntOrNull instanceof Number) return ((Number) $this$toIntOrNull).intValue();
            if ($this$toIntOrNull instanceof String) return Integer.parseInt((String) $this$toIntOrNull);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final Long toLongOrNull(Object $this$toLongOrNull) {
        try {
            if ($this$toLongOrNull instanceof Number) return ((Number) $this$toLongOrNull).longValue();
            if ($this$toLongOrNull instanceof String) return Long.parseLong((String) $this$toLongOrNull);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A String is normalized by parsing, so "007" gives "7". An unparsable String comes back as it
     * was, and any other type gives null.
     */
    public static final String toLongString(Object $this$toLongString) {
        try {
            if ($this$toLongString instanceof Number)   return String.valueOf(((Number) $this$toLongString).longValue());
            if ($this$toLongString instanceof String)  return String.valueOf(Long.parseLong((String) $this$toLongString));

        } catch (Exception e) {
            e.printStackTrace();
            return String.valueOf($this$toLongString);
        }
        return null;
    }
}
