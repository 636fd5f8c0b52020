/*
 * Declares an ARouter provider that removes files whose resource rows nothing else still
 * references.
 */
package cn.nordalix.bizcore.service.file;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface FileDeleteService extends IProvider {

    /**
     * 删除没有被引用的文件。
     */
    void deleteUnusedFiles(Long userId);

    void deleteFilesByMd5(List<String> md5List);
}
