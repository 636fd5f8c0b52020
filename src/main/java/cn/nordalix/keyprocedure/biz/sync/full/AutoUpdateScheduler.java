/*
 * Runs one registered TimerTask on a single-thread ScheduledExecutorService, first at once and
 * then with a fixed delay taken from getInterval in seconds. Subclasses decide through
 * shouldSchedule whether refresh reschedules.
 */
package cn.nordalix.keyprocedure.biz.sync.full;

import cn.nordalix.common.log.LogUtils;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 定时更新调度器
 */
@Deprecated
public abstract class AutoUpdateScheduler {

    private ScheduledExecutorService executor;
    private TimerTask task;
    private ScheduledFuture<?> future;

    /**
     * 注册任务
     *
     * @param task
     */
    protected void register(TimerTask task) {
        LogUtils.debug("AutoUpdate_ register auto update");
        this.task = task;
        executor = Executors.newScheduledThreadPool(1);
        // schedule is virtual, so a subclass override can prevent this first run.
        schedule();
    }

    /**
     * 取消注册
     */
    public void unregister() {
        if (executor != null && !executor.isShutdown()) {
            task.cancel();
            // shutdownNow interrupts a task that is running. After this, schedule does nothing
            // until register creates a new executor.
            executor.shutdownNow();
        }
        LogUtils.debug("AutoUpdate_ unregister auto update");
    }

    /**
     * 启动定时任务
     */
    public void schedule() {
        long period = getInterval();
        TimeUnit unit = TimeUnit.SECONDS;
        if (executor != null && !executor.isShutdown()) {
            if (future != null) {
                // Cancelling with false lets a run in progress finish, while keeping two schedules
                // of the same task from running side by side.
                future.cancel(false);
            }
            future = executor.scheduleWithFixedDelay(task, 0, period, unit);
        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        if (shouldSchedule()) {
            schedule();
        }
    }

    protected abstract boolean shouldSchedule();

    /**
     * 自动同步间隔
     *
     * @return seconds
     */
    protected abstract long getInterval();

}
