/*
 * Runs tasks on a shared cached thread pool, which reuses idle threads and starts new ones without
 * limit.
 */
package com.example.paidandemo.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorManager {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
