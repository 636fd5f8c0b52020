package cn.nordalix.bizcore.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import cn.nordalix.bizbase.entity.RequestPortBO;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.entity.response.AreaResponse;
import cn.nordalix.bizcore.entity.response.LoginResponse;
import cn.nordalix.bizcore.sync.api.CommonBizApi;
import cn.nordalix.bizcrash.exception.BizException;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureApi;
import cn.nordalix.keyprocedure.domain.response.TaskListResponse;
import cn.nordalix.network.DefaultHttpApi;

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

import standin.server.StandInServer;

/**
 * The server jobs through the app's API interfaces and ResponseTransformer, built as the two HTTP
 * services build them, against the stand-in (pages of two rows). The parameters are the ones the
 * services send.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
    private StandInServer server;
    private CommonBizApi commonApi;
    private KeyProcedureApi keyProcedureApi;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 2);
        server.start();
        DefaultHttpApi client = new DefaultHttpApi(server.url());
        commonApi = client.create(CommonBizApi.class);
        keyProcedureApi = client.create(KeyProcedureApi.class);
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
        String token = login("secret").getToken();
        List<Long> ids = new ArrayList<>();
        Long lastId = 0L;
        int pages = 0;
        do {
            TaskListResponse page = keyProcedureApi.doGetTaskList(params("token", token, "project_id", "100",
                    "big_task_id", "500", "last_id", String.valueOf(lastId), "timestamp", "0"))
                    .compose(new ResponseTransformer<TaskListResponse>(port("K03"))).blockingGet();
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
        String token = login("secret").getToken();
        String data = "[{\"project_id\":100,\"uuid\":\"log-1\",\"big_task_id\":500,\"task_id\":3,"
                + "\"issue_uuid\":\"issue-1\",\"sender_id\":1,\"desc\":\"crack in wall\",\"typ\":1,\"status\":2}]";
        keyProcedureApi.doReportIssue(params("token", token, "report_uuid", "report-1", "data", data))
                .compose(new ResponseTransformer<>(port("K16"))).blockingGet();

        List<KeyProIssue> issues = keyProcedureApi.doGetIssueList(params("token", token, "project_id", "100",
                "big_task_id", "500", "last_id", "0", "timestamp", "0"))
                .compose(new ResponseTransformer<>(port("K07"))).blockingGet().getIssue_list();
        assertEquals(1, issues.size());
        assertEquals("issue-1", issues.get(0).getUuid());
        assertEquals("crack in wall", issues.get(0).getDesc());
    }
}
