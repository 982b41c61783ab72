package com.valdafen.houbankfinance.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台任务执行器. A Task runs on a pool thread, never on the main thread; what it hands to an
 * activity's ui(...) (or posts to a main-looper Handler) runs on the main thread.
 * <p>
 * A task is known by its id and its serial; "" stands for none. cancelAll(id, ...) cancels the
 * tasks queued or running under that id. Tasks that share a serial run one after another in the
 * order they were given; tasks without one run side by side.
 */
public class BackgroundExecutor {

    private static final String TAG = "BackgroundExecutor";

    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(
            2 * Runtime.getRuntime().availableProcessors(), new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, TAG + "-" + count.incrementAndGet());
                    // Pool threads must not keep the process alive on their own.
                    thread.setDaemon(true);
                    return thread;
                }
            });

    /**
     * Tasks with an id or a serial, from execute() until they finish or are cancelled. A serial task
     * waiting for its turn stays here without a future.
     */
    private static final List<Task> TASKS = new ArrayList<Task>();

    /**
     * Queues the task. It starts after its delay, unless another task with the same serial is
     * running, in which case it starts when that one is done.
     */
    public static synchronized void execute(Task task) {
        Future<?> future = null;
        if (task.serial == null || !hasSerialRunning(task.serial)) {
            task.executionAsked = true;
            future = directExecute(task, task.remainingDelay);
        }
        if ((task.id != null || task.serial != null) && !task.managed.get()) {
            task.future = future;
            TASKS.add(task);
        }
    }

    private static Future<?> directExecute(Runnable runnable, long delay) {
        if (delay > 0) {
            return EXECUTOR.schedule(runnable, delay, TimeUnit.MILLISECONDS);
        }
        return EXECUTOR.submit(runnable);
    }

    /**
     * Cancels every task given with this id: a waiting one is dropped, a started one is cancelled
     * (and interrupted if mayInterruptIfRunning), and the next task of its serial may start.
     */
    public static synchronized void cancelAll(String id, boolean mayInterruptIfRunning) {
        for (int i = TASKS.size() - 1; i >= 0; i--) {
            Task task = TASKS.get(i);
            if (id.equals(task.id)) {
                if (task.future != null) {
                    task.future.cancel(mayInterruptIfRunning);
                    if (!task.managed.getAndSet(true)) {
                        // Never ran: release its serial here, since run() will not.
                        task.postExecute();
                    }
                } else if (task.executionAsked) {
                    Log.w(TAG, "A task with id " + task.id + " cannot be cancelled");
                } else {
                    TASKS.remove(i);
                }
            }
        }
    }

    private static boolean hasSerialRunning(String serial) {
        for (Task task : TASKS) {
            if (task.executionAsked && serial.equals(task.serial)) {
                return true;
            }
        }
        return false;
    }

    private static Task take(String serial) {
        int len = TASKS.size();
        for (int i = 0; i < len; i++) {
            if (serial.equals(TASKS.get(i).serial)) {
                return TASKS.remove(i);
            }
        }
        return null;
    }

    /**
     * A unit of background work: execute() holds it. Built as (id, delay in ms, serial), where ""
     * means no id or no serial.
     */
    public static abstract class Task implements Runnable {

        private String id;
        private long remainingDelay;
        private long targetTimeMillis;
        private String serial;
        private boolean executionAsked;
        private Future<?> future;

        /**
         * Set once the task has run or been cancelled, so it is handled only once.
         */
        private final AtomicBoolean managed = new AtomicBoolean();

        public Task(String id, long delay, String serial) {
            if (!"".equals(id)) {
                this.id = id;
            }
            if (delay > 0) {
                remainingDelay = delay;
                targetTimeMillis = System.currentTimeMillis() + delay;
            }
            if (!"".equals(serial)) {
                this.serial = serial;
            }
        }

        @Override
        public void run() {
            if (managed.getAndSet(true)) {
                // Cancelled before it started.
                return;
            }
            try {
                execute();
            } finally {
                postExecute();
            }
        }

        public abstract void execute();

        private void postExecute() {
            if (id == null && serial == null) {
                // Never listed, nothing to release.
                return;
            }
            synchronized (BackgroundExecutor.class) {
                TASKS.remove(this);
                if (serial != null) {
                    Task next = take(serial);
                    if (next != null) {
                        if (next.remainingDelay != 0) {
                            // Whatever is left of its delay.
                            next.remainingDelay = Math.max(0L,
                                    next.targetTimeMillis - System.currentTimeMillis());
                        }
                        BackgroundExecutor.execute(next);
                    }
                }
            }
        }
    }
}
