/*
 * Declares the ARouter provider that maps file md5s to stored paths and URLs. It offers lookups by
 * md5 or by path, bulk saves from resources or photo infos, and deletion. It also reports which
 * md5s are already available locally, optionally checking under a directory.
 */
package cn.nordalix.bizcore.service.file;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.nordalix.bizbase.entity.PhotoInfo;
import cn.nordalix.bizcore.db.dataobject.common.FileResource;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Collection;
import java.util.List;

public interface FileResourceService extends IProvider {

    String getPathByMd5(@NonNull String md5);

    List<FileResource> getAllResources();

    List<FileResource> getResourcesByMd5(@NonNull List<String> md5List);

    List<String> findExistingMd5s(@NonNull List<String> md5List, @Nullable String dir);

    void deleteResources(Collection collection);

    FileResource getResourceByPath(@NonNull String path);

    void saveResources(@NonNull List<FileResource> fileResources);

    void saveResourcesFromPhotos(@NonNull List<PhotoInfo> photoInfoList);

    List<PhotoInfo> getPhotoInfos(List<String> md5List);

}
