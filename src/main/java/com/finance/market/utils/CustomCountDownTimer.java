/*
 * Counts down on a single-thread scheduler and delivers onTick, onFinish and onCancel on the main
 * thread through a Handler. Each scheduled run does one of three things: it reports a cancel and
 * stops, it skips while paused, or it subtracts one interval and posts a tick or the finish.
 * Fields shared with callers are guarded by synchronized methods or volatile flags.
 */
package com.finance.market.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CustomCountDownTimer {

    public static final String TAG = "CustomCountDownTimer";
    private ScheduledExecutorService scheduler;
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private long millisInFuture;
    private long stopTimeInFuture;
    private final long countdownInterval;
    private TimerTickListener tickListener;

    private volatile boolean isCancelled = false;
    private volatile boolean isPaused = false;

    public interface TimerTickListener {
        void onTick(long millisUntilFinished);

        void onFinish();

        void onCancel();
    }

    public CustomCountDownTimer(long millisInFuture, long countdownInterval,
                                TimerTickListener tickListener) {
        this.millisInFuture = millisInFuture;
        // Remaining time starts at the full duration and drops by exactly countdownInterval on
        // each unpaused run, not by wall-clock time, so paused runs do not count down.
        this.stopTimeInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
        this.tickListener = tickListener;
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    public synchronized void start() {
        isCancelled = false;
        isPaused = false;
        // The first run comes one interval after start. For 3000 ms with a 1000 ms interval, it
        // gives onTick(2000) at 1 s, onTick(1000) at 2 s and onFinish at 3 s.
        scheduler.scheduleWithFixedDelay(new TimerRunnable(), countdownInterval, countdownInterval, TimeUnit.MILLISECONDS);
    }

    public final synchronized void cancel() {
        // Acts only at the next scheduled run, which shuts the scheduler down and posts onCancel.
        isCancelled = true;
    }

    public final synchronized void pause() {
        isPaused = true;
    }

    public final synchronized void resume() {
        isPaused = false;
    }

    public synchronized void extendTime(long extraMillis) {
        // Moves the finish point later. Adding 2000 while 1000 remain makes the next run report
        // 2000.
        stopTimeInFuture += extraMillis;
        millisInFuture += extraMillis;
    }

    private synchronized long decrementRemaining() {
        stopTimeInFuture -= countdownInterval;
        return stopTimeInFuture;
    }

    private class TimerRunnable implements Runnable {
        @Override
        public void run() {
            if (isCancelled) {
                scheduler.shutdown();
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        tickListener.onCancel();
                    }
                });
            } else if (!isPaused) {
                mainThreadHandler.post(new Runnable() {
                    // This field initializer runs on the scheduler thread when the Runnable is
                    // created, so the decrement happens there and the posted callback only reads
                    // the captured value.
                    long millisLeft = decrementRemaining();

                    @Override
                    public void run() {
                        if (millisLeft <= 0) {
                            tickListener.onFinish();
                            scheduler.shutdown();
                        } else {
                            tickListener.onTick(millisLeft);
                        }
                    }
                });

            }
        }
    }
}
