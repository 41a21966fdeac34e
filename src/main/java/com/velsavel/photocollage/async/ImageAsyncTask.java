/*
 * Runs an image task's doInBackground on a pool thread and hands the result back through a static
 * Handler. execute checks the status and moves it from PENDING to RUNNING. It then calls
 * onPreExecute on the caller's thread, stores the params in the Worker and submits the FutureTask
 * to the default executor. By default that is SERIAL_EXECUTOR, which passes one task at a time,
 * newest first, to a shared pool. The Worker posts its own result, and the FutureTask posts only
 * if the Worker never ran, so each execution posts at most once; handleMessage then calls
 * onPostExecute unless cancelled and marks the task FINISHED.
 */
package com.velsavel.photocollage.async;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs doInBackground on a pool thread and delivers its result to onPostExecute through one
 * shared Handler. Each instance can be executed only once.
 */
public abstract class ImageAsyncTask<Params, Progress, Result> {
    private static final String TAG = "a";
    /**
     * Names pool threads LifoAsyncTask #1, #2 and so on; the shared counter keeps each suffix
     * unique across every thread this factory creates.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {

        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable runnable) {
            return new Thread(runnable, "LifoAsyncTask #" + count.getAndIncrement());
        }
    };
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<>();
    /**
     * With an unbounded LinkedBlockingQueue, a ThreadPoolExecutor starts threads only up to its
     * core size, so no more than five threads run here and further work waits in POOL_WORK_QUEUE.
     */
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, Integer.MAX_VALUE, 1, TimeUnit.SECONDS, POOL_WORK_QUEUE, THREAD_FACTORY);
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor((byte) 0);
    /**
     * Built without an explicit Looper, so it binds to the Looper of the thread that first
     * initialises this class, and onPostExecute runs on that thread.
     */
    private static final ResultHandler sHandler = new ResultHandler((byte) 0);
    /**
     * Every execute call goes through this executor, so tasks run one after another rather than in
     * parallel on the pool.
     */
    private static volatile Executor sDefaultExecutor = SERIAL_EXECUTOR;
    /**
     * Starts PENDING; executeOnExecutor moves it to RUNNING and handleMessage to FINISHED, so any
     * second execute throws.
     */
    private volatile int status = Status.PENDING;
    /**
     * Read only in handleMessage: when set, the result is dropped instead of reaching
     * onPostExecute.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set at the start of Worker.call so done() knows the result was already posted and does not
     * post it a second time.
     */
    private final AtomicBoolean taskInvoked = new AtomicBoolean();
    private final Worker<Params, Result> worker = new Worker<Params, Result>((byte) 0) {

        @Override
        public final Result call() {
            taskInvoked.set(true);
            // Lowers the pool thread's priority before the possibly long doInBackground call.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            return postResult(doInBackground(this.params));
        }
    };
    public final FutureTask<Result> future = new FutureTask<Result>(this.worker) {
        @Override
        protected final void done() {
            try {
                Result result = get();
                if (!taskInvoked.get()) {
                    postResult(result);
                }
            } catch (InterruptedException e) {
                Log.w(ImageAsyncTask.TAG, e);
            } catch (ExecutionException e) {
                // Failures in doInBackground are rethrown on the thread that completed the
                // future, keeping the original cause.
                throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
            } catch (CancellationException e) {
                // Cancelled before call started, so nothing was posted yet; posting null still
                // lets handleMessage mark the task FINISHED.
                if (!taskInvoked.get()) {
                    postResult(null);
                }
            }
        }
    };

    /** Task states as plain int constants. */
    public static final class Status {
        public static final int PENDING = 1;
        public static final int RUNNING = 2;
        public static final int FINISHED = 3;
        /**
         * values() hands out a copy so callers cannot alter this shared array.
         */
        private static final int[] VALUES = {PENDING, RUNNING, FINISHED};

        public static int[] values() {
            return VALUES.clone();
        }

        protected Status() {
        }
    }

    protected abstract Result doInBackground(Params... paramsArr);

    protected void onPostExecute(Result result) {
    }

    protected void onPreExecute() {
    }

    /**
     * Carries the task and its result from the posting thread to ResultHandler; postResult puts
     * the result in data[0].
     */
    static final class TaskMessage<Data> {

        final ImageAsyncTask task;

        final Data[] data;

        @SafeVarargs
        TaskMessage(ImageAsyncTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }

    /** Runs queued tasks one at a time, newest first. */
    static final class SerialExecutor implements Executor {
        Runnable active;
        final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

        private SerialExecutor() {
        }

        SerialExecutor(byte b2) {
            this();
        }

        /**
         * Takes the newest queued runnable; active becomes null once the deque is empty, which
         * lets the next execute start work at once.
         */
        protected final synchronized void scheduleNext() {
            this.active = this.tasks.pollLast();
            if (this.active != null) {
                ImageAsyncTask.THREAD_POOL_EXECUTOR.execute(this.active);
            }
        }

        @Override
        public final synchronized void execute(final Runnable runnable) {
            // Each wrapper calls scheduleNext in finally, so the chain continues even if the task
            // throws. Example: with A running and B then C queued, A's finish starts C before B.
            this.tasks.offerLast(new Runnable() {
                @Override
                public final void run() {
                    try {
                        runnable.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // Starts work only when idle; otherwise the running wrapper picks up the queue when it
            // finishes.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    abstract static class Worker<Params, Result> implements Callable<Result> {

        /**
         * Set by executeOnExecutor before the future is submitted, so call sees the caller's
         * arguments.
         */
        Params[] params;

        private Worker() {
        }

        Worker(byte b2) {
            this();
        }
    }

    static final class ResultHandler extends Handler {
        private ResultHandler() {
        }

        ResultHandler(byte b2) {
            this();
        }

        @Override
        public final void handleMessage(Message message) {
            TaskMessage taskMessage = (TaskMessage) message.obj;
            // 1 is the only code postResult sends; any other message is ignored.
            if (message.what == 1) {
                ImageAsyncTask task = taskMessage.task;
                if (!task.cancelled.get()) {
                    task.onPostExecute(taskMessage.data[0]);
                }
                // Set even when the result was dropped, so the task can never be executed again.
                task.status = Status.FINISHED;
            }
        }
    }

    @SafeVarargs
    public final ImageAsyncTask<Params, Progress, Result> execute(Params... paramsArr) {
        return executeOnExecutor(sDefaultExecutor, paramsArr);
    }

    @SafeVarargs
    private ImageAsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, Params... paramsArr) {
        if (this.status != Status.PENDING) {
            switch (this.status) {
                case Status.RUNNING:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case Status.FINISHED:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }
        // Status changes before onPreExecute and submission, so an execute call made from
        // onPreExecute already throws.
        this.status = Status.RUNNING;
        onPreExecute();
        // Params must be stored before submission because the pool thread may call the Worker
        // immediately.
        this.worker.params = paramsArr;
        executor.execute(this.future);
        return this;
    }

    private Result postResult(Result result) {
        // Returns the result unchanged so Worker.call can both post it and return it to the
        // future.
        sHandler.obtainMessage(1, new TaskMessage(this, result)).sendToTarget();
        return result;
    }
}
