/*
 * Downloads files by md5 and records each download as a file resource. downloadFiles asks the
 * common HTTP service for the URLs of all md5s and downloads the first URL of each in the success
 * callback. The calling thread waits on a latch until every md5 is counted down or an error drains
 * the latch. Each file is written to savePath plus its md5 and saved through the file resource
 * service before its path is returned. downloadSingle downloads one URL without recording it and
 * lets HttpException propagate.
 */
package cn.nordalix.bizcore.media;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.nordalix.bizcore.db.dataobject.common.FileResource;
import cn.nordalix.bizcore.service.file.FileResourceService;
import cn.nordalix.bizcore.sync.api.CommonBizHttpService;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.network.DefaultHttpApi;
import cn.nordalix.network.HttpApi;
import cn.nordalix.network.entity.HttpDownloadResult;
import cn.nordalix.network.util.HttpException;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class PhotoDownloader {
    private static String EMPTY_STRING = "";

    public static List<String> downloadFiles(final List<String> md5List, final String savePath, boolean isImage) {
        // Each call fills its own list, and that same list is returned.
        final List<String> downloadedPaths = Collections.synchronizedList(new ArrayList<String>());
        // 每个文件处理完成后计数减一，全部完成后才返回
        final CountDownLatch latch = new CountDownLatch(md5List.size());
        CommonBizHttpService.Companion.getInstance().getFileUrlMap(md5List, isImage, io.reactivex.schedulers.Schedulers.single())
                .subscribe(new Consumer<Map<String, List<String>>>() {
            @Override
            public void accept(Map<String, List<String>> resultMap) throws Exception {
                for (String md5 : md5List) {
                    List<String> urls = resultMap.get(md5);
                    // An md5 with no URLs is skipped but still counted down, so the latch reaches
                    // zero once the loop finishes.
                    if (!CollectionUtils.isEmpty(urls)) {
                        String url = urls.get(0);
                        // Only the first URL is tried. An empty result means that download failed,
                        // and nothing is added.
                        String path = downloadFile(md5, savePath, url);
                        if (!TextUtils.isEmpty(path)) {
                            downloadedPaths.add(path);
                        }
                    }
                    latch.countDown();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                LogUtils.error(e.getMessage());
                // On error the latch is drained to zero, so the waiting caller returns with
                // whatever has been collected.
                while (latch.getCount() > 0) {
                    latch.countDown();
                }
            }
        });

        try {
            // Blocks until the latch reaches zero. With an empty md5List the count starts at zero,
            // and this returns at once.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag and returns a copy of the paths gathered so far.
            Thread.currentThread().interrupt();
            return new ArrayList<>(downloadedPaths);
        }

        return downloadedPaths;
    }

    private static String downloadFile(String fileMd5, String savePath, String url) {
        // For example, savePath /data/photos and md5 abc give /data/photos/abc as the download
        // target.
        savePath += File.separator;
        savePath += fileMd5;
        HttpApi defaultHttpApi = new DefaultHttpApi(CommonBizHttpService.Companion.getHost());
        try {
            HttpDownloadResult downloadResult = defaultHttpApi.download(url, savePath);
            List<FileResource> fileResources = new ArrayList<>();
            FileResource fileResource = new FileResource();
            fileResource.setPath(downloadResult.getDiskPath());
            fileResource.setUrl(url);
            fileResource.setMd5(fileMd5);
            fileResources.add(fileResource);
            FileResourceService fileResourceService = ARouter.getInstance().navigation(FileResourceService.class);
            // The resource is recorded only after the download returns, using the disk path the
            // download reports, which is also the return value.
            fileResourceService.saveResources(fileResources);
            return downloadResult.getDiskPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, whether in downloading or in saving the resource, yields the empty string.
        return EMPTY_STRING;
    }

    public static String downloadSingle(String savePath, String url) throws HttpException {
        DefaultHttpApi defaultHttpApi = new DefaultHttpApi(CommonBizHttpService.Companion.getHost());
        HttpDownloadResult downloadResult = defaultHttpApi.download(url, savePath);
        return downloadResult.getDiskPath();
    }
}
