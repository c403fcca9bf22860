// Stand-in for the wrapper library's utilities: kill hands on to the platform.
package com.buongiorno.wrapper.util;

import android.os.Process;

public class Utils {
    public static void kill(int pid) {
        Process.killProcess(pid);
    }
}
