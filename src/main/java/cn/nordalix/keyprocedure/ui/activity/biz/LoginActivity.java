/*
 * Signs the user in and then opens the main tab. On creation it skips the form when the session
 * already reports a login, after pointing SyncApi at the saved server. Otherwise the login button
 * checks the fields and the network, then picks a server from the enterprise id. An empty id uses
 * the default login server, and an id equal to the saved one reuses the saved URL. A new id is
 * first looked up in the enterprise list fetched from the default server. doLogin stores the
 * session, credentials and server time, and opens the main tab. The SyncApi server URL is shared
 * state, so switchServer must run before each request that depends on it.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.nordalix.framework.http.response.HttpResponse;
import cn.nordalix.framework.http.util.HttpException;
import cn.nordalix.framework.util.LogUtil;
import cn.nordalix.framework.util.NetworkUtil;
import cn.nordalix.framework.util.ToastUtil;
import cn.nordalix.inspectionframework.domain.biz.EnterpriseInfo;
import cn.nordalix.inspectionframework.ui.activity.BaseLoginActivity;
import cn.nordalix.inspectionframework.utils.NoNetworkHint;
import cn.nordalix.inspectionframework.utils.ProgressDialogHelper;
import cn.nordalix.keyprocedure.KeyProcedureApplication;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.sync.api.SyncApi;
import cn.nordalix.keyprocedure.domain.response.EnterpriseResponse;
import cn.nordalix.keyprocedure.domain.response.LoginResponse;
import cn.nordalix.keyprocedure.domain.session.SessionManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.NoSuchElementException;

public class LoginActivity extends BaseLoginActivity {
    /**
     * Holds this activity so the anonymous callbacks can show toasts; it is set in onCreate before
     * any callback can run.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        // Auto-login runs first so a stored session goes straight to the main tab; startActivity
        // and finish do not end onCreate, so bindListeners still runs afterwards.
        autoLogin();
        bindListeners();
    }

    private void bindListeners() {
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The fields are refilled only when both the account and the password are saved, and the
        // enterprise id only when it is also non-empty, so a blank saved id leaves the field as it
        // was.
        String account = SessionManager.getInstance().getAccount();
        String password = SessionManager.getInstance().getPassword();
        String enterpriseId = SessionManager.getInstance().getEnterpriseId();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            binding.accountEditText.setText(account);
            binding.passwordEditText.setText(password);
            if (!TextUtils.isEmpty(enterpriseId)) {
                binding.enterpriseIdEditText.setText(enterpriseId);
            }
        }
    }

    private void autoLogin() {
        if (SessionManager.getInstance().isLoggedIn()) {
            // The saved server is restored before leaving, because later requests go to whatever
            // URL SyncApi holds; an empty saved URL keeps the current one.
            String serverUrl = SessionManager.getInstance().getServerUrl();
            if (!TextUtils.isEmpty(serverUrl)) {
                switchServer(serverUrl);
            }
            goToMainTab();
        }
    }

    private void login() {
        // The inputs are trimmed, so whitespace alone counts as empty; the checks run in order and
        // only the first failure is shown.
        final String account = binding.accountEditText.getText().toString().trim();
        final String password = binding.passwordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(this, R.string.login_error_account_empty);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, R.string.login_error_pwd_empty);
        } else if (!NetworkUtils.isNetworkConnected(this)) {
            NoNetworkHint.show(this);
        } else {
            // The progress dialog opened here is closed on every outcome: by doLogin on success or
            // failure, or by the lookup's onError.
            ProgressDialogHelper.getInstance().show(this);
            final String enterpriseId = binding.enterpriseIdEditText.getText().toString().trim();
            String currentEnterpriseId = SessionManager.getInstance().getEnterpriseId();
            String currentServerUrl = SessionManager.getInstance().getServerUrl();
            // Example: with "A1" saved together with its URL, entering "A1" takes the direct
            // branch, while entering "B2" or leaving the saved URL empty takes the lookup branch.
            if (TextUtils.isEmpty(enterpriseId)) {
                // 企业号为空时，使用默认服务器登录
                doLogin(account, password, null,
                        "https://login.server.example");
            } else if (enterpriseId.equals(currentEnterpriseId) && !TextUtils.isEmpty(currentServerUrl)) {
                // 企业号与当前保持一致，直接登录
                doLogin(account, password, currentEnterpriseId, currentServerUrl);
            } else {
                // 企业号不为空且与当前使用的不一致时，先到默认服务器查询该企业的服务器地址
                switchServer("https://login.server.example");
                // The lookup fetches on the io scheduler, flattens the list into single items and
                // keeps those whose id equals the entered one exactly; singleOrError then fails
                // with NoSuchElementException when none match, and with an error when more than
                // one matches.
                SyncApi.getEnterpriseList()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .flatMap(new Function<HttpResponse<EnterpriseResponse>, ObservableSource<EnterpriseInfo>>() {
                        @Override
                        public ObservableSource<EnterpriseInfo> apply(@NonNull HttpResponse<EnterpriseResponse> enterpriseResponseHttpResponse) throws Exception {
                            return Observable.fromIterable(enterpriseResponseHttpResponse.getData().getItems());
                        }
                    })
                    .filter(new Predicate<EnterpriseInfo>() {
                        @Override
                        public boolean test(@NonNull EnterpriseInfo enterprises) throws Exception {
                            return enterprises.getEnterprise_id().equals(enterpriseId);
                        }
                    })
                    .singleOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<EnterpriseInfo>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onSuccess(@NonNull EnterpriseInfo enterpriseInfo) {
                            // The enterprise's own id and URL are passed on so doLogin saves them;
                            // a later login with the same id then takes the direct branch without
                            // a lookup.
                            doLogin(account, password, enterpriseInfo.getEnterprise_id(),
                                    enterpriseInfo.getServer_url());
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            showLoginError(e);
                            ProgressDialogHelper.getInstance().dismiss();
                        }
                    });
            }
        }
    }

    /**
     * The server is switched first so the login request reaches serverUrl; enterpriseId is null
     * when the default server is used.
     */
    private void doLogin(final String account, final String password,
                         final String enterpriseId, final String serverUrl) {
        switchServer(serverUrl);

        SyncApi.login(account, password).subscribe(new Consumer<LoginResponse>() {
            @Override
            public void accept(LoginResponse loginResponse) {
                // The user, token, enterprise id, server URL, account and password are all saved
                // before leaving, so that onResume and autoLogin can restore them later.
                SessionManager.getInstance().saveLogin(loginResponse.getUser(), loginResponse.getToken(), enterpriseId, serverUrl);
                SessionManager.getInstance().saveAccount(account);
                SessionManager.getInstance().savePassword(password);
                // The server timestamp is in seconds and is converted to milliseconds, for example
                // 1500 becomes 1,500,000; the long literal keeps the product in long arithmetic.
                KeyProcedureApplication.setServerTime(loginResponse.getHttpResponse().getTimestamp() * 1000L);
                goToMainTab();
                ProgressDialogHelper.getInstance().dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.error(throwable.getMessage());
                // The server's own message is shown when it is present, and the generic
                // login-failed text otherwise.
                HttpException httpException = (HttpException) throwable;
                String errorMsg = !TextUtils.isEmpty(httpException.getServerMessage())
                        ? httpException.getServerMessage()
                        : LoginActivity.this.getString(R.string.login_failed);
                ToastUtils.showToast(context, errorMsg);
                ProgressDialogHelper.getInstance().dismiss();
            }
        });
    }

    /**
     * Every later SyncApi request goes to this URL until the next call.
     */
    private void switchServer(String serverUrl) {
        SyncApi.setServerUrl(serverUrl);
        LogUtil.info("切换私有服务器到：" + serverUrl);
    }

    private void showLoginError(Throwable throwable) {
        int errorMessageId;
        // A NoSuchElementException comes from singleOrError finding no enterprise with the entered
        // id; any other error gets the generic enterprise login message.
        if (throwable instanceof NoSuchElementException) {
            errorMessageId = R.string.hint_enterprise_not_exist;
        } else {
            errorMessageId = R.string.hint_enterprise_login_error;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.hint);
        builder.setMessage(errorMessageId);
        // Try again reruns login() with the current field contents, which shows the progress
        // dialog again.
        builder.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                login();
            }
        });

        builder.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    private void goToMainTab() {
        // The activity finishes after starting the main tab, so Back from the main tab does not
        // return to this form.
        startActivity(new Intent(this, MainTabActivity.class));
        finish();
    }
}
