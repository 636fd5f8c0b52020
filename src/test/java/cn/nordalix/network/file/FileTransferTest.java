package cn.nordalix.network.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.nordalix.bizbase.entity.RequestPortBO;
import cn.nordalix.bizcore.entity.response.DownloadFileInfoResponse;
import cn.nordalix.bizcore.entity.response.LoginResponse;
import cn.nordalix.bizcore.sync.ResponseTransformer;
import cn.nordalix.bizcore.sync.api.CommonBizApi;
import cn.nordalix.network.DefaultHttpApi;
import cn.nordalix.network.HttpApi;
import cn.nordalix.network.entity.FileDownloadInfo;
import cn.nordalix.network.entity.FileUploadInfo;
import cn.nordalix.network.file.download.DownloadError;
import cn.nordalix.network.file.download.DownloadListener;
import cn.nordalix.network.file.download.DownloadedFile;
import cn.nordalix.network.file.upload.UploadListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * A file goes up through FileUploader and comes back through FileDownloader from the url that the
 * server gives for its md5 (the app's login and file url calls, as CommonBizHttpService makes them).
 */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;
    private HttpApi client;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 100);
        server.start();
        client = new DefaultHttpApi(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static TreeMap<String, String> params(String... keysAndValues) {
        TreeMap<String, String> params = new TreeMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    private String login() {
        return client.create(CommonBizApi.class).doLoginIn(params("username", "worker", "password", "secret"))
                .compose(new ResponseTransformer<LoginResponse>(new RequestPortBO("C04", server.url(), "/")))
                .blockingGet().getToken();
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

        CommonBizApi api = client.create(CommonBizApi.class);
        String url = api.doGetFileUrl(params("token", token, "file_md5", md5.toString(), "webp", "0"))
                .compose(new ResponseTransformer<DownloadFileInfoResponse>(new RequestPortBO("C01", server.url(), "/")))
                .blockingGet()
                .getUrlList().get(0).getPath().get(0);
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
