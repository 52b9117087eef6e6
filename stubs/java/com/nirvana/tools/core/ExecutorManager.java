// Stand-in for com.nirvana.tools.core (Aliyun auth core library, AAR from the vendor console only, not
// on Maven Central): only the members the project calls.
package com.nirvana.tools.core;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ExecutorManager {
    private static final ExecutorManager INSTANCE = new ExecutorManager();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ExecutorManager getInstance() {
        return INSTANCE;
    }

    public Future<?> scheduleFuture(Runnable r) {
        return pool.submit(r);
    }

    public void postMain(Runnable r) {
        main.post(r);
    }
}
