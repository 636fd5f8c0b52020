/*
 * Maps file md5s to local paths and URLs in the FileResource table, keyed by md5. Lookups by md5
 * go through getResourcesByMd5, which splits large lists into several IN queries, and
 * getPhotoInfos and findExistingMd5s build on it. findExistingMd5s also checks disk under a
 * directory and records files found there but missing from the table, so later lookups see them.
 * Writes go through saveResources with insert-or-replace.
 */
package cn.nordalix.bizcore.service.file;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.nordalix.bizbase.entity.PhotoInfo;
import cn.nordalix.bizbase.util.FilePaths;
import cn.nordalix.bizcore.db.manager.DaoUtils;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.FileResourceDao;
import cn.nordalix.bizcore.db.dataobject.common.FileResource;
import cn.nordalix.common.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/bizcore/service/file_resource")
public class FileResourceServiceImpl implements FileResourceService {

    private Context context;

    @Override
    public void init(Context app) {
        this.context = app;
    }

    private FileResourceDao getFileResourceDao() {
        return DatabaseManager.getInstance().getDaoSession().getFileResourceDao();
    }

    @Override
    public List<FileResource> getAllResources() {
        return getFileResourceDao().loadAll();
    }

    @Override
    public List<FileResource> getResourcesByMd5(@NonNull List<String> md5List) {
        // A null or empty list returns an immutable empty list without querying.
        if (CollectionUtils.isEmpty(md5List)) {
            return Collections.emptyList();
        }
        // sqlite本身对参数数量是有限制的
        if (md5List.size() > 900) {
            List<FileResource> fileResourceList = new ArrayList<>();
            for (List<String> partialList : DaoUtils.partition(md5List)) {
                QueryBuilder<FileResource> queryBuilder = getFileResourceDao().queryBuilder();
                queryBuilder.where(FileResourceDao.Properties.Md5.in(partialList));
                fileResourceList.addAll(queryBuilder.list());
            }
            return fileResourceList;
        }
        QueryBuilder<FileResource> queryBuilder = getFileResourceDao().queryBuilder();
        queryBuilder.where(FileResourceDao.Properties.Md5.in(md5List));
        return queryBuilder.list();
    }

    @Override
    public void saveResources(@NonNull List<FileResource> fileResources) {
        // An empty list is skipped. Otherwise rows whose key already exists are replaced, all in
        // one transaction.
        if (!CollectionUtils.isEmpty(fileResources)) {
            getFileResourceDao().insertOrReplaceInTx(fileResources);
        }
    }

    @Override
    public String getPathByMd5(@NonNull String md5) {
        // Returns an empty string, never null, for an empty md5, a missing row or a row without a
        // path.
        if (TextUtils.isEmpty(md5)) {
            return "";
        }
        FileResource fileResource = getFileResourceDao().load(md5);
        if (fileResource == null || fileResource.getPath() == null) {
            return "";
        }
        return fileResource.getPath();
    }

    @Override
    public void saveResourcesFromPhotos(@NonNull List<PhotoInfo> photoInfoList) {
        if (CollectionUtils.isEmpty(photoInfoList)) {
            return;
        }
        List<FileResource> fileResources = new ArrayList<>();
        // Only md5, url and path are copied. A photo with the same md5 as an existing row replaces
        // that row.
        for (PhotoInfo photoInfo : photoInfoList) {
            FileResource fileResource = new FileResource();
            fileResource.setMd5(photoInfo.getMd5());
            fileResource.setUrl(photoInfo.getUrl());
            fileResource.setPath(photoInfo.getPath());
            fileResources.add(fileResource);
        }
        saveResources(fileResources);
    }

    @Override
    public List<PhotoInfo> getPhotoInfos(List<String> md5List) {
        // The result follows md5List order and gives one entry per non-empty md5, duplicates
        // included. An md5 with no row still gets an entry, with no url or path. This query is
        // split in the same way as getResourcesByMd5.
        List<FileResource> fileResources = getResourcesByMd5(md5List);
        List<PhotoInfo> result = new ArrayList<>();
        for (String md5 : md5List) {
            FileResource fileResource = null;
            for (FileResource item : fileResources) {
                // Each md5 scans the whole result list, so the work grows with the product of both
                // list sizes.
                if (item.getMd5().equals(md5)) {
                    fileResource = item;
                    break;
                }
            }
            if (TextUtils.isEmpty(md5)) {
                continue;
            }
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setMd5(md5);
            photoInfo.setShowType(2);
            if (fileResource != null) {
                photoInfo.setUrl(fileResource.getUrl());
                photoInfo.setPath(fileResource.getPath());
            }
            result.add(photoInfo);
        }
        return result;
    }

    @Override
    public List<String> findExistingMd5s(@NonNull List<String> md5List, @Nullable String dir) {
        // 分区查询，不需要担心sqlite额外的占位符数量限制
        List<FileResource> fileResources = getResourcesByMd5(md5List);
        // When every md5 has a row, the input list itself is returned rather than a copy. A caller
        // running list.removeAll(result) on that same list, as saveDownloadLogs does, empties it.
        if (fileResources.size() == md5List.size()) {
            return md5List;
        }
        List<String> allExistingMd5s = new ArrayList<>();
        List<String> pendingMd5s = new ArrayList<>();
        // Without a dir there is nowhere to look on disk, so only md5s that have rows are
        // returned, in database order rather than input order.
        if (TextUtils.isEmpty(dir)) {
            for (FileResource fileResource : fileResources) {
                allExistingMd5s.add(fileResource.getMd5());
            }
            return allExistingMd5s;
        }
        // With a dir, found md5s keep their input order, and md5s without a row are set aside for
        // the disk check. Example: input a, b, c with only b stored gives b first, then a and c
        // only if their files exist.
        for (String md5 : md5List) {
            boolean foundInDb = false;
            for (FileResource fileResource : fileResources) {
                if (md5.equals(fileResource.getMd5())) {
                    foundInDb = true;
                    break;
                }
            }
            if (foundInDb) {
                allExistingMd5s.add(md5);
            } else {
                pendingMd5s.add(md5);
            }
        }
        // 数据库中没有记录但本地已存在的文件，补录到数据库
        List<FileResource> fileResourceList = new ArrayList<>();
        for (String md5 : pendingMd5s) {
            // The file is expected in the per-md5 subdirectory, with the md5 itself as the file
            // name.
            String path = FilePaths.getSubDir(dir, md5) + md5;
            File newFile = new File(path);
            if (!newFile.isFile() || !newFile.exists()) {
                continue;
            }
            allExistingMd5s.add(md5);
            FileResource fileResource = new FileResource();
            fileResource.setPath(path);
            // A row restored from disk has an empty url, not a null one.
            fileResource.setUrl("");
            fileResource.setMd5(md5);
            fileResourceList.add(fileResource);
        }
        saveResources(fileResourceList);
        return allExistingMd5s;
    }

    @Override
    public void deleteResources(Collection collection) {
        // Deletes the given entities in one transaction. The raw Collection must hold FileResource
        // rows.
        getFileResourceDao().deleteInTx(collection);
    }

    @Override
    public FileResource getResourceByPath(@NonNull String targetPath) {
        QueryBuilder<FileResource> queryBuilder = getFileResourceDao().queryBuilder();
        // Several rows may share a path. The first one returned is used, and null means no row
        // matched.
        queryBuilder.where(FileResourceDao.Properties.Path.eq(targetPath));
        List<FileResource> resourceList = queryBuilder.list();
        if (!CollectionUtils.isEmpty(resourceList)) {
            return resourceList.get(0);
        }
        return null;
    }

}
