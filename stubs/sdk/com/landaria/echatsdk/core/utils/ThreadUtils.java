// Stand-in for the EChat SDK's ThreadUtils: its SimpleTask is the served utility library's
// (com.blankj.utilcode.util.ThreadUtils.SimpleTask), so such a task runs on that library's pools.
package com.landaria.echatsdk.core.utils;

public class ThreadUtils {
    public abstract static class SimpleTask<T> extends com.blankj.utilcode.util.ThreadUtils.SimpleTask<T> {
    }
}
