/*
 * Queues file download logs for module "gongxu" in user 6's database and follows them through the
 * service. An md5 without a known url is returned by getPendingLogs, and one handed a url by
 * getCompletedLogs. The value "short" gets no log at all. The test then adds a url, records an
 * error message, deletes a log, and checks what each query returns afterwards.
 */
package cn.nordalix.bizcore.service.file;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.nordalix.bizbase.entity.bo.FileDownloadLogBO;
import cn.nordalix.bizcore.db.dataobject.common.FileDownloadLog;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.network.file.download.DownloadError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadServiceTest {

    /**
     * Both values are 32 characters long; "short" below is not, and the expectations show no log
     * is kept for it.
     */
    private static final String MD5_A = "a0000000000000000000000000000001";
    private static final String MD5_B = "b0000000000000000000000000000002";

    private static List<String> keys(List<FileDownloadLog> logs) {
        List<String> keys = new ArrayList<>();
        for (FileDownloadLog log : logs) {
            keys.add(log.getMd5());
        }
        Collections.sort(keys);
        return keys;
    }

    @Test
    public void downloadLogsAreQueuedAndCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestDatabases.openUser(app, 6L);
        FileDownloadServiceImpl service = new FileDownloadServiceImpl();
        // The resource service is assigned by hand because nothing injects it in the test.
        service.fileResourceService = new FileResourceServiceImpl();
        FileDownloadLogBO logBO = new FileDownloadLogBO(app.getFilesDir().getPath() + "/", "gongxu", 1, 1);
        service.saveDownloadLogs(new ArrayList<>(Arrays.asList(MD5_A, MD5_B, "short")), logBO,
                Collections.singletonMap(MD5_B, "u2"));

        assertEquals(Arrays.asList(MD5_A), keys(service.getPendingLogs("gongxu")));
        assertEquals(Arrays.asList(MD5_B), keys(service.getCompletedLogs("gongxu")));

        // MD5_A now has a url; deleting it next keeps it from showing up among completed logs.
        service.updateUrls(Collections.singletonMap(MD5_A, Arrays.asList("u1")));
        // The error carries the md5 and a message; the message "404" must end up on MD5_B's log.
        service.updateDownloadMsg(new DownloadError(MD5_B, "404"));
        service.deleteLog(MD5_A);
        List<FileDownloadLog> toDownload = service.getCompletedLogs("gongxu");
        assertEquals(Arrays.asList(MD5_B), keys(toDownload));
        assertEquals("404", toDownload.get(0).getMsg());
        // With MD5_A deleted, nothing is left pending.
        assertEquals(0, service.getPendingLogs("gongxu").size());
    }
}
