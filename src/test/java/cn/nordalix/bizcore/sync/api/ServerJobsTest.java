package cn.nordalix.bizcore.sync.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.LoginSuccessfulBO;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.entity.response.LoginResponse;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.domain.response.TaskListResponse;

import io.reactivex.schedulers.Schedulers;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The server jobs through the two HTTP services, against the stand-in (pages of two rows); the
 * file job is FileTransferTest, whose plain posts become login() and getFileUrlMap() then.
 * Left out of the test build (pom.xml testExcludes) until the services compile: they wait for
 * SessionManager, BizApplication and ServerConfig (bizbase), the Category, CheckItem and User
 * entities and HttpPortService's DAO (bizcore/db), and ARouter's route table (HttpPortService).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 2);
        server.start();
        System.setProperty("app.server.host", server.url());
        CommonBizHttpService.Companion.initService(server.url());
        KeyProcedureHttpService.init(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("app.server.host");
    }

    /** Logs in as LoginActivity does: the session keeps the token for every later call. */
    private void logIn() {
        LoginResponse response = CommonBizHttpService.Companion.getInstance().login("worker", "secret", "").blockingGet();
        LoginSuccessfulBO bo = new LoginSuccessfulBO();
        bo.setUserId(response.getUser().getId());
        bo.setUserName(response.getUser().getUser_name());
        bo.setToken(response.getToken());
        bo.setServerHost(server.url());
        SessionManager.getInstance().saveLoginInfo(bo);
        CommonBizHttpService.Companion.resetParam(response.getToken());
    }

    @Test
    public void loginChecksThePassword() {
        LoginResponse response = CommonBizHttpService.Companion.getInstance().login("worker", "secret", "").blockingGet();
        assertEquals("worker", response.getUser().getUser_name());
        assertFalse(response.getToken().isEmpty());
        try {
            CommonBizHttpService.Companion.getInstance().login("worker", "wrong", "").blockingGet();
            fail("a wrong password logged in");
        } catch (RuntimeException expected) {
            assertTrue(String.valueOf(expected.getMessage()).contains("password"));
        }
    }

    @Test
    public void secondAreaPullReturnsOnlyWhatChanged() {
        logIn();
        List<Area> first = CommonBizHttpService.Companion.getInstance().getAreaList(100L, Schedulers.trampoline()).blockingGet();
        assertEquals(4, first.size());
        server.edit("areas", 1002, "name", "Unit 101A");
        List<Area> second = CommonBizHttpService.Companion.getInstance().getAreaList(100L, Schedulers.trampoline()).blockingGet();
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
        assertEquals(java.util.Arrays.asList(1L, 2L, 3L, 4L, 5L), ids);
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
