package com.norvarel.qukan.patch;

/**
 * Stand-in for the hot-patch SDK's result, with the long names that the other instrumented
 * classes read. Nothing installs a patch, so these are never set.
 */
public class InvokeResult extends d {
    public boolean isPatched;
    public boolean handled;
    public boolean supported;
    public boolean intercepted;
    public boolean callOriginal;
    public boolean passThrough;
    public boolean fallback;
    public Object result;
    public Object value;
}
