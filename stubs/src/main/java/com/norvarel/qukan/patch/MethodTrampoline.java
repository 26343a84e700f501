package com.norvarel.qukan.patch;

/**
 * Stand-in for the hot-patch SDK's trampoline. The instrumented classes ask it before running a
 * method body; nothing in this program installs a patch, so no instance of it is ever set.
 */
public interface MethodTrampoline {
    InvokeResult invoke(int kind, int methodId, Object target, Object[] args, Class<?> returnType);
}
