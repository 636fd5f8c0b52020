package cn.nordalix.bizcore.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.LoginSuccessfulBO;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.bizcore.entity.response.LoginResponse;
import cn.nordalix.bizcore.sync.api.CommonBizHttpService;
import cn.nordalix.bizcrash.exception.BizException;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.domain.response.TaskListResponse;

import io.reactivex.schedulers.Schedulers;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The server jobs through the two HTTP services against the stand-in (pages of two rows). */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
    private static StandInServer server;

    /** The app reads the host setting when it is created, before each test. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 2);
        server.start();
        System.setProperty("app.server.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("app.server.host");
    }

    /** The login screen's first step: the services talk to the default host. */
    @Before
    public void switchServer() {
        CommonBizHttpService.Companion.initService(SessionManager.getDefaultHost());
        KeyProcedureHttpService.init(SessionManager.getDefaultHost());
    }

    /** The stored session outlives the test's application (SharedPrefsHelper is a singleton). */
    @After
    public void logOut() {
        SessionManager.getInstance().logout();
    }

    private static LoginResponse login(String password) {
        return CommonBizHttpService.Companion.getInstance().login("worker", password, "").blockingGet();
    }

    /** Logs in and keeps the session as LoginActivity does: stored login, the user's database, the token. */
    private static void logIn() throws Exception {
        LoginResponse response = login("secret");
        LoginSuccessfulBO bo = new LoginSuccessfulBO();
        bo.setUserId(response.getUser().getId());
        bo.setUserName(response.getUser().getUser_name());
        bo.setToken(response.getToken());
        bo.setServerId("demo");
        bo.setServerHost(server.url());
        bo.setUseServerId(false);
        SessionManager.getInstance().saveLoginInfo(bo);
        TestDatabases.openUser(RuntimeEnvironment.getApplication(), bo.getUserId());
        CommonBizHttpService.Companion.resetParam(response.getToken());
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
    public void secondAreaPullReturnsOnlyWhatChanged() throws Exception {
        logIn();
        CommonBizHttpService service = CommonBizHttpService.Companion.getInstance();
        assertEquals(4, service.getAreaList(100L, Schedulers.trampoline()).blockingGet().size());

        server.edit("areas", 1002, "name", "Unit 101A");
        List<Area> second = service.getAreaList(100L, Schedulers.trampoline()).blockingGet();
        assertEquals(1, second.size());
        assertEquals("Unit 101A", second.get(0).getName());
    }

    @Test
    public void taskPullPagesUntilLastIdIsZero() throws Exception {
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
    public void uploadedIssueComesBackOnTheNextPull() throws Exception {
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
