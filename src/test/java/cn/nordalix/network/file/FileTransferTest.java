package cn.nordalix.network.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizcore.sync.api.CommonBizHttpService;
import cn.nordalix.network.HttpApi;
import cn.nordalix.network.entity.FileDownloadInfo;
import cn.nordalix.network.entity.FileUploadInfo;
import cn.nordalix.network.file.download.DownloadError;
import cn.nordalix.network.file.download.DownloadListener;
import cn.nordalix.network.file.download.DownloadedFile;
import cn.nordalix.network.file.upload.UploadListener;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * A file goes up through FileUploader and comes back through FileDownloader from the url that
 * CommonBizHttpService finds for its md5, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private static StandInServer server;
    private HttpApi client;

    /** The app reads the host setting when it is created, before each test. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 100);
        server.start();
        System.setProperty("app.server.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("app.server.host");
    }

    @Before
    public void switchServer() {
        CommonBizHttpService.Companion.initService(SessionManager.getDefaultHost());
        client = CommonBizHttpService.Companion.getClient();
    }

    private String login() {
        String token = CommonBizHttpService.Companion.getInstance().login("worker", "secret", "").blockingGet().getToken();
        CommonBizHttpService.Companion.resetParam(token);
        return token;
    }

    /** What the uploader reports for one file: "uploaded", or "error" when the upload failed. */
    private List<String> upload(String token, String md5, File file) {
        final List<String> events = new ArrayList<>();
        new FileUploader.Builder().token(token).client(client)
                .infos(Collections.singletonList(new FileUploadInfo(md5, file.getPath())))
                .listener(new UploadListener() {
                    public void setTotalCount(int totalCount) {
                    }

                    public void onFileUploaded(String fileMd5) {
                        events.add("uploaded");
                    }

                    public void onUploadError(String fileMd5, Throwable throwable) {
                        events.add("error");
                    }

                    public void onUploadFinished(boolean hasErrors, List<String> errorMessageList) {
                        assertEquals(events.contains("error"), hasErrors);
                    }
                }).build().start();
        return events;
    }

    @Test
    public void uploadedFileIsDownloadedByMd5() throws Exception {
        byte[] bytes = "photo of a crack".getBytes(StandardCharsets.UTF_8);
        File photo = folder.newFile("photo.jpg");
        Files.write(photo.toPath(), bytes);
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            md5.append(String.format("%02x", b));
        }
        String token = login();
        assertEquals(Collections.singletonList("uploaded"), upload(token, md5.toString(), photo));

        String url = CommonBizHttpService.Companion.getInstance()
                .getFileUrlMap(Collections.singletonList(md5.toString()), false, Schedulers.trampoline())
                .blockingGet().get(md5.toString()).get(0);
        File target = new File(folder.getRoot(), "download/" + md5);
        final List<DownloadedFile> downloaded = new ArrayList<>();
        final List<DownloadError> errors = new ArrayList<>();
        // The first url fails (nothing stored under it), so the file comes from the second.
        String missing = server.url() + "/files/0123456789abcdef0123456789abcdef";
        new FileDownloader.Builder().client(client)
                .infos(Collections.singletonList(new FileDownloadInfo(md5.toString(), target.getPath(), missing, url, null)))
                .listener(new DownloadListener() {
                    public void setTotalCount(int totalCount) {
                    }

                    public void onDownloadInfo(FileDownloadInfo downloadInfo) {
                    }

                    public void onFileDownloaded(DownloadedFile downloadedFile) {
                    }

                    public void onFileDownloadError(DownloadError downloadError) {
                    }

                    public void onDownloadFinished(boolean hasErrors, List<DownloadedFile> files, List<DownloadError> errorList) {
                        downloaded.addAll(files);
                        errors.addAll(errorList);
                    }
                }).build().start();

        assertTrue(errors.isEmpty());
        assertEquals(url, downloaded.get(0).getUrl());
        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
        // Into a folder, the file takes the url's last segment as its name (as the splash image).
        String inFolder = client.download(url, folder.newFolder("splash").getPath()).getDiskPath();
        assertEquals(md5.toString(), new File(inFolder).getName());
    }

    @Test
    public void uploadTheServerRefusesIsAnError() throws Exception {
        File photo = folder.newFile("photo.jpg");
        Files.write(photo.toPath(), "not what the md5 says".getBytes(StandardCharsets.UTF_8));
        assertEquals(Collections.singletonList("error"), upload(login(), "0123456789abcdef0123456789abcdef", photo));
    }

    @Test
    public void fileNoUrlDeliversIsReportedByMd5() throws Exception {
        final List<DownloadError> errors = new ArrayList<>();
        new FileDownloader.Builder().client(client)
                .infos(Collections.singletonList(new FileDownloadInfo("abc", new File(folder.getRoot(), "abc").getPath(),
                        server.url() + "/files/abc", "", null)))
                .listener(new DownloadListener() {
                    public void setTotalCount(int totalCount) {
                    }

                    public void onDownloadInfo(FileDownloadInfo downloadInfo) {
                    }

                    public void onFileDownloaded(DownloadedFile downloadedFile) {
                        throw new AssertionError("nothing to download");
                    }

                    public void onFileDownloadError(DownloadError downloadError) {
                        errors.add(downloadError);
                    }

                    public void onDownloadFinished(boolean hasErrors, List<DownloadedFile> files, List<DownloadError> errorList) {
                        assertTrue(hasErrors);
                    }
                }).build().start();

        assertEquals("abc", errors.get(0).getKey());
        assertFalse(new File(folder.getRoot(), "abc").exists());
    }
}
