/*
 * Checks that a login with an empty password updates the stored login name but keeps the password
 * remembered from an earlier login.
 */
package cn.nordalix.bizbase.config;

import static org.junit.Assert.assertEquals;

import cn.nordalix.bizbase.entity.LoginSuccessfulBO;
import cn.nordalix.bizbase.util.SharedPrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Before
    public void setUp() {
        SharedPrefsHelper.init(RuntimeEnvironment.getApplication());
        SessionManager.setDefaultHost("http://127.0.0.1");
    }

    @After
    public void tearDown() {
        // The session outlives a test; the tests after these start logged out.
        SessionManager.getInstance().logout();
    }

    /**
     * Every field but the name and password is the same, so the two saved logins differ only in
     * those.
     */
    private static LoginSuccessfulBO login(String userName, String pwd) {
        LoginSuccessfulBO bo = new LoginSuccessfulBO();
        bo.setUserId(7L);
        bo.setUserName(userName);
        bo.setPwd(pwd);
        bo.setToken("token");
        bo.setServerId("server");
        bo.setServerHost("http://127.0.0.1");
        bo.setUseServerId(false);
        return bo;
    }

    @Test
    public void loginWithoutPasswordKeepsTheRememberedOne() {
        SessionManager.getInstance().saveLoginInfo(login("worker", "first"));
        // An empty password, as in a login that brings none, must not wipe the remembered one.
        SessionManager.getInstance().saveLoginInfo(login("sso-user", ""));

        assertEquals("sso-user", SessionManager.getInstance().getLoginName());
        assertEquals("first", SessionManager.getInstance().getLoginPwd());
    }
}
