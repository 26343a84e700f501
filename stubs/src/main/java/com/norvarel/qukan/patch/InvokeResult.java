package com.norvarel.qukan.patch;

/**
 * Stand-in for the hot-patch SDK's result: whether a patch intercepted the call, whether the
 * original body should run anyway, and the patch's value. Nothing installs a patch, so these are
 * never set.
 */
public class InvokeResult {
    public boolean intercepted;
    public boolean passThrough;
    public Object value;
}
