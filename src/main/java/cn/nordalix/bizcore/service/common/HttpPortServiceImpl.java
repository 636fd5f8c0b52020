/*
 * Keeps one timestamp per port key and up to two target values in the HttpPort table.
 * getUpdatedSecond reads it and saveUpdatedSecond writes it, and both go through find, so the same
 * key and targets address the same lookup. Saving updates the row it found, or builds a new one,
 * and then writes it with insertOrReplaceInTx.
 */
package cn.nordalix.bizcore.service.common;

import android.content.Context;

import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.HttpPortDao;
import cn.nordalix.bizcore.db.dataobject.common.HttpPort;
import cn.nordalix.common.util.CollectionUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/bizcore/service/http_port")
public class HttpPortServiceImpl implements HttpPortService {
    private Context context;

    private HttpPortDao getHttpPortDao() {
        return DatabaseManager.getInstance().getDaoSession().getHttpPortDao();
    }

    @Override
    public void init(Context app) {
        this.context = app;
    }

    /**
     * Only the first two targets filter the query, and any third or later target is ignored. A
     * missing target leaves its column unconstrained, so find("k") can also match a row stored
     * with targets. When several rows match, the first one returned is used.
     */
    private HttpPort find(String portKey, String... target) {
        QueryBuilder<HttpPort> queryBuilder = getHttpPortDao().queryBuilder();
        queryBuilder.where(HttpPortDao.Properties.Port_key.eq(portKey));
        if (target != null) {
            for (int i = 0; i < target.length; i++) {
                if (i == 0) {
                    queryBuilder.where(HttpPortDao.Properties.Target1.eq(target[i]));
                }
                if (i == 1) {
                    queryBuilder.where(HttpPortDao.Properties.Target2.eq(target[i]));
                }
            }
        }
        List<HttpPort> list = queryBuilder.build().list();
        if (!CollectionUtils.isEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public long getUpdatedSecond(String portKey, String... target) {
        HttpPort httpPort = find(portKey, target);
        if (httpPort != null) {
            return httpPort.getUpdated_second();
        }
        // 0 means no row exists for this key and these targets.
        return 0;
    }

    @Override
    public void saveUpdatedSecond(String portKey, Long updatedSecond, String... target) {
        HttpPort httpPort = find(portKey, target);
        if (httpPort == null) {
            // A new row copies the same first two targets that find filtered on, so a later find
            // with those arguments locates it.
            httpPort = new HttpPort();
            httpPort.setPort_key(portKey);
            if (target != null) {
                for (int i = 0; i < target.length; i++) {
                    if (i == 0) {
                        httpPort.setTarget1(target[i]);
                    }
                    if (i == 1) {
                        httpPort.setTarget2(target[i]);
                    }
                }
            }
        }
        httpPort.setUpdated_second(updatedSecond);
        getHttpPortDao().insertOrReplaceInTx(httpPort);
    }
}
