package cn.nordalix.bizcore.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Application;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.LoginSuccessfulBO;
import cn.nordalix.bizbase.entity.RequestPortBO;
import cn.nordalix.bizbase.util.SharedPrefsHelper;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.bizcore.entity.response.AreaResponse;
import cn.nordalix.bizcore.entity.response.LoginResponse;
import cn.nordalix.bizcore.sync.api.CommonBizApi;
import cn.nordalix.bizcrash.exception.BizException;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.domain.response.TaskListResponse;
import cn.nordalix.network.DefaultHttpApi;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * The server jobs against the stand-in (pages of two rows). The key-procedure ones go through
 * KeyProcedureHttpService; login and the area pull through CommonBizApi and ResponseTransformer
 * with the parameters CommonBizHttpService sends, since its instance needs HttpPortService from
 * ARouter's route table, which is not filled yet.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
    private StandInServer server;
    private CommonBizApi commonApi;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 2);
        server.start();
        commonApi = new DefaultHttpApi(server.url()).create(CommonBizApi.class);
        // What BizApplication.onCreate and AppInitializer set up in the app.
        Application app = RuntimeEnvironment.getApplication();
        Field appContext = BizApplication.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, app);
        TestDatabases.startRouter(app);
        SharedPrefsHelper.init(app);
        SessionManager.setDefaultHost(server.url());
        KeyProcedureHttpService.init(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private RequestPortBO port(String code) {
        return new RequestPortBO(code, server.url(), "/");
    }

    private TreeMap<String, String> params(String... keysAndValues) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("device_id", "test-device");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    private LoginResponse login(String password) {
        return commonApi.doLoginIn(params("username", "worker", "password", password))
                .compose(new ResponseTransformer<LoginResponse>(port("C04"))).blockingGet();
    }

    /** Logs in and keeps the session as LoginActivity does; the services read the token there. */
    private void logIn() {
        LoginResponse response = login("secret");
        LoginSuccessfulBO bo = new LoginSuccessfulBO();
        bo.setUserId(response.getUser().getId());
        bo.setUserName(response.getUser().getUser_name());
        bo.setToken(response.getToken());
        bo.setServerId("demo");
        bo.setServerHost(server.url());
        bo.setUseServerId(false);
        SessionManager.getInstance().saveLoginInfo(bo);
    }

    @Test
    public void loginChecksThePassword() {
        LoginResponse response = login("secret");
        assertEquals("worker", response.getUser().getUser_name());
        assertFalse(response.getToken().isEmpty());
        try {
            login("wrong");
            fail("a wrong password logged in");
        } catch (RuntimeException expected) {
            // blockingGet wraps the checked BizException that ResponseTransformer raises.
            assertEquals(1, ((BizException) expected.getCause()).getServerResult());
        }
    }

    @Test
    public void secondAreaPullReturnsOnlyWhatChanged() {
        String token = login("secret").getToken();
        AreaResponse first = commonApi.doGetAreaList(params("token", token, "project_id", "100", "timestamp", "0"))
                .compose(new ResponseTransformer<AreaResponse>(port("C13"))).blockingGet();
        assertEquals(4, first.getArea().size());

        server.edit("areas", 1002, "name", "Unit 101A");
        String since = String.valueOf(first.getHttpResponse().getTimestamp());
        List<Area> second = commonApi.doGetAreaList(params("token", token, "project_id", "100", "timestamp", since))
                .compose(new ResponseTransformer<AreaResponse>(port("C13"))).blockingGet().getArea();
        assertEquals(1, second.size());
        assertEquals("Unit 101A", second.get(0).getName());
    }

    @Test
    public void taskPullPagesUntilLastIdIsZero() {
        logIn();
        List<Long> ids = new ArrayList<>();
        Long lastId = 0L;
        int pages = 0;
        do {
            TaskListResponse page = KeyProcedureHttpService.getInstance().fetchTaskList(100L, 500L, lastId, 0).blockingGet();
            for (KeyProTask task : page.getTask_list()) {
                ids.add(task.getId());
            }
            lastId = page.getLast_id();
            pages++;
        } while (!lastId.equals(0L));
        assertEquals(3, pages);
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L), ids);
    }

    @Test
    public void uploadedIssueComesBackOnTheNextPull() {
        logIn();
        String data = "[{\"project_id\":100,\"uuid\":\"log-1\",\"big_task_id\":500,\"task_id\":3,"
                + "\"issue_uuid\":\"issue-1\",\"sender_id\":1,\"desc\":\"crack in wall\",\"typ\":1,\"status\":2}]";
        KeyProcedureHttpService.getInstance().reportIssue("report-1", data, Schedulers.trampoline()).blockingGet();

        List<KeyProIssue> issues = KeyProcedureHttpService.getInstance().fetchIssueList(100L, 500L, 0L, 0).blockingGet().getIssue_list();
        assertEquals(1, issues.size());
        assertEquals("issue-1", issues.get(0).getUuid());
        assertEquals("crack in wall", issues.get(0).getDesc());
    }
}
