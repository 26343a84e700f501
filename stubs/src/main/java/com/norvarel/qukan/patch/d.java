package com.norvarel.qukan.patch;

/**
 * Stand-in for the hot-patch SDK's result, under the short names that the instrumented classes
 * read: b (patched), c (the patched value), d (call the original).
 */
public class d {
    public boolean b;
    public Object c;
    public boolean d;
}
