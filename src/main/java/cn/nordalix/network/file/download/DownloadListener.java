package cn.nordalix.network.file.download;

import cn.nordalix.network.entity.FileDownloadInfo;

import java.util.List;

/**
 * Told by FileDownloader how a batch goes; the per-file calls come from the download threads.
 */
public interface DownloadListener {
    void setTotalCount(int totalCount);

    void onDownloadInfo(FileDownloadInfo downloadInfo);

    void onFileDownloaded(DownloadedFile downloadedFile);

    void onFileDownloadError(DownloadError downloadError);

    void onDownloadFinished(boolean hasErrors, List<DownloadedFile> downloadedFileList, List<DownloadError> downloadErrorList);
}
