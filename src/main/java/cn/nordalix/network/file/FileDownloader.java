/*
 * Downloads a batch of files through a builder-configured client and listener. start reports the
 * total and runs one task per file, inline or on the executor. It then blocks on a latch until
 * every task has ended, and reports the result to the listener once, with copies of the lists.
 * Each file tries its urls in order until one succeeds. cancel only stops tasks that have not yet
 * begun.
 */
package cn.nordalix.network.file;

import android.text.TextUtils;

import cn.nordalix.network.HttpApi;
import cn.nordalix.network.entity.FileDownloadInfo;
import cn.nordalix.network.file.download.DownloadError;
import cn.nordalix.network.file.download.DownloadListener;
import cn.nordalix.network.file.download.DownloadedFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * Downloads a batch of files, each from the first of its urls that answers, on the given executor
 * (or the calling thread). start() returns once every file is done or skipped by cancel().
 */
public class FileDownloader {
    private final HttpApi client;
    private final DownloadListener listener;
    private final List<FileDownloadInfo> infos;
    private final Executor executor;
    /**
     * The flag is volatile so that tasks on executor threads see a cancel() made from another
     * thread.
     */
    private volatile boolean cancelled;

    private FileDownloader(Builder builder) {
        client = builder.client;
        listener = builder.listener;
        infos = builder.infos;
        executor = builder.executor;
    }

    public void start() {
        // Both lists are synchronized because executor tasks add to them at the same time.
        final List<DownloadedFile> downloaded = Collections.synchronizedList(new ArrayList<DownloadedFile>());
        final List<DownloadError> errors = Collections.synchronizedList(new ArrayList<DownloadError>());
        // The latch has one count per file, and each task counts down in finally, so a skipped or
        // throwing task still frees the wait. With no files, await returns at once.
        final CountDownLatch done = new CountDownLatch(infos.size());
        listener.setTotalCount(infos.size());
        for (final FileDownloadInfo info : infos) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        // The flag is checked when a task runs, not when it is queued.
                        if (!cancelled) {
                            download(info, downloaded, errors);
                        }
                    } finally {
                        done.countDown();
                    }
                }
            };
            // Without an executor the files download one after another on the calling thread.
            if (executor == null) {
                task.run();
            } else {
                executor.execute(task);
            }
        }
        try {
            done.await();
        } catch (InterruptedException e) {
            // If interrupted, the flag is set again and the lists are reported as they stand,
            // while other tasks may still be running.
            Thread.currentThread().interrupt();
        }
        // The first argument is true when any file failed.
        listener.onDownloadFinished(!errors.isEmpty(), new ArrayList<>(downloaded), new ArrayList<>(errors));
    }

    /** Files not yet started are skipped; onDownloadFinished still comes. */
    public void cancel() {
        // A download already in progress is not interrupted.
        cancelled = true;
    }

    private void download(FileDownloadInfo info, List<DownloadedFile> downloaded, List<DownloadError> errors) {
        listener.onDownloadInfo(info);
        // The message stays "no url" only if every url slot is empty. Otherwise it holds the last
        // failure: if url1 fails with "timeout" and url3 fails with "404", the message is "404".
        String msg = "no url";
        for (String url : info.getUrls()) {
            // Null or empty url slots are skipped.
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            String path;
            try {
                path = client.download(url, info.getPath()).getDiskPath();
            } catch (Exception e) {
                // String.valueOf turns a missing message into "null".
                msg = String.valueOf(e.getMessage());
                continue;
            }
            DownloadedFile file = new DownloadedFile(info.getMd5(), path, url);
            downloaded.add(file);
            listener.onFileDownloaded(file);
            // The first success ends the loop; the remaining urls are not tried.
            return;
        }
        // The error is reached only when no url succeeded.
        DownloadError error = new DownloadError(info.getMd5(), msg);
        errors.add(error);
        listener.onFileDownloadError(error);
    }

    public static class Builder {
        private HttpApi client;
        private DownloadListener listener;
        /**
         * The list defaults to empty, so start then reports at once with no files.
         */
        private List<FileDownloadInfo> infos = new ArrayList<>();
        private Executor executor;

        public Builder client(HttpApi client) {
            this.client = client;
            return this;
        }

        public Builder listener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder infos(List<FileDownloadInfo> infos) {
            this.infos = infos;
            return this;
        }

        public Builder executor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public FileDownloader build() {
            return new FileDownloader(this);
        }
    }
}
