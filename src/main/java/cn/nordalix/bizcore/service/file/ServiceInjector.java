/*
 * Fills dependencies by hand. injectServices looks up the serialization service and stores it,
 * then casts its argument to FileDownloadServiceImpl and sets that object's package-private
 * fileResourceService. Any other argument type throws ClassCastException.
 */
package cn.nordalix.bizcore.service.file;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 为 FileDownloadServiceImpl 注入依赖的服务。
 */
public class ServiceInjector {

    private SerializationService serializationService;

    public void injectServices(Object object) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ((FileDownloadServiceImpl) object).fileResourceService = ARouter.getInstance().navigation(FileResourceService.class);
    }

}
