/*
 * Integer midpoint of two ints, truncated toward zero: middle(3, 6) is 4.
 */
package com.norvarel.dandan.framework.basic.util;

public class MathUtils {

    public static int middle(int a, int b) {
        return (a + b) / 2;
    }
}
