/*
 * Queues upload logs for module "gongxu" and target "task9" in user 8's database. It checks that a
 * log is kept only for a file that exists, and that queries filter by module and target. It also
 * checks that an error's message is stored and that deletion removes a log by md5.
 */
package cn.nordalix.bizcore.service.file;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.nordalix.bizbase.entity.bo.FileUploadLogBO;
import cn.nordalix.bizcore.db.dataobject.common.FileResource;
import cn.nordalix.bizcore.db.dataobject.common.FileUploadLog;
import cn.nordalix.bizcore.db.manager.TestDatabases;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUploadServiceTest {

    /**
     * Writes the file's own name as content, so the file exists on disk.
     */
    private static File photo(Application app, String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(name);
        }
        return file;
    }

    @Test
    public void uploadLogsAreQueuedAndCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestDatabases.openUser(app, 8L);
        TestDatabases.startRouter(app);
        FileUploadServiceImpl service = new FileUploadServiceImpl();
        FileUploadLogBO logBO = new FileUploadLogBO("gongxu");
        logBO.setTarget1("task9");
        // m1's path is padded with spaces, and m3 names a file never written. Two logs are
        // expected, and deleting m1 later leaves m2, so the padded path is accepted and the
        // missing file is not.
        service.addUploadLogs(Arrays.asList(
                new FileResource("m1", null, " " + photo(app, "a.jpg").getPath() + " "),
                new FileResource("m2", null, photo(app, "b.jpg").getPath()),
                new FileResource("m3", null, new File(app.getFilesDir(), "gone.jpg").getPath())), logBO);

        List<FileUploadLog> pending = service.queryUploadLogs("gongxu", "task9", null);
        assertEquals(2, pending.size());
        // The same module with another target finds nothing.
        assertEquals(0, service.queryUploadLogs("gongxu", "task8", null).size());

        // The exception's message "timeout" is what ends up in the log's msg.
        service.setUploadError("m2", new RuntimeException("timeout"));
        service.deleteUploadLog("m1");
        // A null target queries across all targets of the module.
        pending = service.queryUploadLogs("gongxu", null, null);
        assertEquals(1, pending.size());
        assertEquals("timeout", pending.get(0).getMsg());
    }
}
