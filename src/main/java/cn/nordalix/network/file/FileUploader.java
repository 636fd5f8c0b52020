/*
 * Sends each FileUploadInfo in list order through a blocking Retrofit call on the caller's thread.
 * Each success or failure goes to the UploadListener, and one summary follows the loop. A failed
 * file is recorded and the loop goes on to the next. cancel() may come from another thread: the
 * flag is read before each file, so a request already in flight still finishes. Builder collects
 * the token, client, listener and list, and the uploader keeps the same list reference the builder
 * held.
 */
package cn.nordalix.network.file;

import cn.nordalix.network.HttpApi;
import cn.nordalix.network.entity.FileUploadInfo;
import cn.nordalix.network.file.upload.UploadListener;
import cn.nordalix.network.response.EmptyResponse;
import cn.nordalix.network.response.HttpResponse;
import cn.nordalix.network.util.HttpException;
import cn.nordalix.network.util.RequestBodyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Uploads a batch of files one after another, each as multipart "file" with its token and
 * file_md5, so that the server keeps it by md5 for later downloads. start() returns when done.
 */
public class FileUploader {
    /** The server's upload call. */
    interface UploadApi {
        @Multipart
        @POST("/platform/v1/papi/app_file/upload/")
        Call<HttpResponse<EmptyResponse>> upload(@PartMap Map<String, RequestBody> fields, @Part MultipartBody.Part file);
    }

    private final String token;
    private final HttpApi client;
    private final UploadListener listener;
    private final List<FileUploadInfo> infos;
    /**
     * Written by cancel() and read by start(), possibly on different threads; volatile makes the
     * write visible to the loop without locking.
     */
    private volatile boolean cancelled;

    private FileUploader(Builder builder) {
        token = builder.token;
        client = builder.client;
        listener = builder.listener;
        infos = builder.infos;
    }

    public void start() {
        List<String> errors = new ArrayList<>();
        // The full list size is reported even when cancel later cuts the loop short.
        listener.setTotalCount(infos.size());
        UploadApi api = client.create(UploadApi.class);
        for (FileUploadInfo info : infos) {
            if (cancelled) {
                break;
            }
            try {
                // A TreeMap sorts the parts by key, so file_md5 is sent before token.
                TreeMap<String, String> fields = new TreeMap<>();
                fields.put("token", token);
                fields.put("file_md5", info.getMd5());
                Response<HttpResponse<EmptyResponse>> response = api.upload(RequestBodyUtils.toRequestBodyMap(fields),
                        RequestBodyUtils.createFilePart("file", new File(info.getPath()))).execute();
                if (!response.isSuccessful() || response.body() == null) {
                    throw new HttpException("HTTP " + response.code() + " uploading " + info.getMd5());
                }
                // A delivered reply can still fail: any result other than 0 becomes an exception
                // carrying the server's message.
                if (response.body().getResult() != 0) {
                    throw new HttpException(response.body().getMessage());
                }
                listener.onFileUploaded(info.getMd5());
            } catch (Exception e) {
                errors.add(info.getMd5() + ": " + e.getMessage());
                listener.onUploadError(info.getMd5(), e);
            }
        }
        // hasErrors is true when at least one file failed; a batch stopped only by cancel reports
        // false.
        listener.onUploadFinished(!errors.isEmpty(), errors);
    }

    /** Files not yet sent are skipped; onUploadFinished still comes. */
    public void cancel() {
        cancelled = true;
    }

    public static class Builder {
        private String token;
        private HttpApi client;
        private UploadListener listener;
        /**
         * Empty by default, so start() without infos reports a total of 0 and finishes with no
         * errors.
         */
        private List<FileUploadInfo> infos = new ArrayList<>();

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder client(HttpApi client) {
            this.client = client;
            return this;
        }

        public Builder listener(UploadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder infos(List<FileUploadInfo> infos) {
            this.infos = infos;
            return this;
        }

        public FileUploader build() {
            return new FileUploader(this);
        }
    }
}
