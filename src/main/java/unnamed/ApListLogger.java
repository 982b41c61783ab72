/*
 * Keeps one shared instance whose synchronized method asks af.g for a string for the given context
 * and, only when that string is not null, passes it to bb.AP_LIST with the current time in
 * milliseconds.
 */
package unnamed;

import android.content.Context;

public class ApListLogger {
    public static ApListLogger instance = new ApListLogger();

    ApListLogger() {
    }

    public synchronized void recordApList(Context ctx) {
        String apListStr = com.baidu.mobstat.af.g(ctx);
        if (apListStr != null) {
            com.baidu.mobstat.bb.AP_LIST.a(ctx, System.currentTimeMillis(),
                    apListStr);
        }
    }
}
