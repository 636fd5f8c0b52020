package cn.nordalix.network.file.upload;

import java.util.List;

/**
 * Told by FileUploader how a batch goes.
 */
public interface UploadListener {
    void setTotalCount(int totalCount);

    void onFileUploaded(String md5);

    void onUploadError(String md5, Throwable throwable);

    void onUploadFinished(boolean hasErrors, List<String> errorMessageList);
}
