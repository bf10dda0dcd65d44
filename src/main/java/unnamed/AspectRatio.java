/*
 * Represents a width:height ratio reduced to lowest terms and interned. fromSize, parse and of all
 * reduce through of, which looks up the reduced "w:h" key in the static CACHE and creates an
 * instance only when the key is missing, so equal ratios share one object. equals and hashCode
 * compare raw width and height, while compareTo orders by the float quotient.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;

public class AspectRatio implements Comparable {

    @VisibleForTesting
    public static final HashMap<String, AspectRatio> CACHE = new HashMap<>(16);

    public final int width;
    public final int height;

    @NonNull
    public static AspectRatio fromSize(@NonNull Size size) {
        return of(size.width, size.height);
    }

    @NonNull
    public static AspectRatio of(int width, int height) {
        // greatest common divisor (Euclid)
        int gcd = width;
        int k = height;
        // Euclid's loop, for example: 1920 and 1080 leave gcd 120, so the key is "16:9". If both
        // inputs are zero, gcd stays 0 and the divisions below throw ArithmeticException.
        while (k != 0) {
            int remainder = gcd % k;
            gcd = k;
            k = remainder;
        }
        String key = (width / gcd) + ":" + (height / gcd);

        AspectRatio ratio = CACHE.get(key);
        if (ratio == null) {
            ratio = new AspectRatio(width / gcd, height / gcd);
            CACHE.put(key, ratio);
        }

        return ratio;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        AspectRatio another = (AspectRatio) o;

        if (this == another || (width == another.width && height == another.height)) {
            return 0;
        }

        float ratio = getRatio();
        float anotherRatio = another.getRatio();

        // Different reduced ratios never compare as 0. For example, 4:3 (1.33) against 16:9 (1.78)
        // gives -1, and equal quotients from unreduced constructor instances also give -1.
        return (ratio - anotherRatio) > 0.0F ? 1 : -1;
    }

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @NonNull
    public static AspectRatio parse(@NonNull String value) {
        String[] parts = value.split(":");
        // split drops trailing empty strings, so "4:" yields one part and "4:3:2" yields three,
        // and both throw here. Non-numeric parts throw from Integer.valueOf instead.
        if (parts.length != 2) {
            throw new NumberFormatException("Illegal AspectRatio string. Must be x:y");
        }
        return of(
                Integer.valueOf(parts[0]),
                Integer.valueOf(parts[1]));
    }


    public float getRatio() {
        return (float) width / height;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof AspectRatio) {
            AspectRatio ratio = (AspectRatio) o;
            return width == ratio.width && height == ratio.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return height ^ (width << 16 | width >>> 16);
    }

    @NonNull
    @Override
    public String toString() {
        return "" + width + ":" + height;
    }
}
