/*
 * Builds the settings screen from three ListViews: app and system, account, and about. Each list
 * gets SettingAdapter rows tagged with a title id, and a click listener that switches on that id.
 * The app rows check for updates, open the download page, wipe all local data, and flip the Wi-Fi
 * auto-sync switch, which saves the setting and starts or stops the sync scheduler. The account
 * rows open the change-password and logout dialogs from BaseSettingFragment, which call back into
 * the overridden changePassword and logout. Logout asks the server to end the session, stops push
 * and scheduled sync, clears the local session and returns to LoginActivity.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.nordalix.framework.http.response.EmptyResponse;
import cn.nordalix.framework.util.LogUtil;
import cn.nordalix.framework.util.NetworkUtil;
import cn.nordalix.framework.util.ToastUtil;
import cn.nordalix.inspectionframework.ui.activity.AboutUsActivity;
import cn.nordalix.inspectionframework.ui.activity.PrivacyPolicyActivity;
import cn.nordalix.inspectionframework.ui.activity.TermOfServiceActivity;
import cn.nordalix.inspectionframework.ui.activity.adapter.SettingAdapter;
import cn.nordalix.inspectionframework.ui.fragment.BaseSettingFragment;
import cn.nordalix.inspectionframework.utils.NoNetworkHint;
import cn.nordalix.inspectionframework.utils.ProgressDialogHelper;
import cn.nordalix.inspectionframework.utils.UpdateChecker;
import cn.nordalix.inspectionframework.utils.push.PushManager;
import cn.nordalix.keyprocedure.KeyProcedureApplication;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.DataCleaner;
import cn.nordalix.keyprocedure.biz.sync.api.SyncApi;
import cn.nordalix.keyprocedure.biz.sync.service.SyncManager;
import cn.nordalix.keyprocedure.biz.sync.service.SyncScheduler;
import cn.nordalix.keyprocedure.domain.session.SessionManager;
import cn.nordalix.keyprocedure.domain.setting.SyncSettings;
import cn.nordalix.keyprocedure.ui.activity.biz.LoginActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SettingListFragment extends BaseSettingFragment {
    public static final String TAG = SettingListFragment.class.getSimpleName();

    /**
     * Set by onCreateView before initViews reads it to find the three lists.
     */
    private View rootView;
    private ListView appSystemListView;
    private ListView accountListView;
    private ListView aboutUsListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment framework, not here.
        rootView = inflater.inflate(R.layout.fragment_setting_list, container, false);

        // Views must be looked up before initLists, which sets adapters and listeners on them.
        initViews();

        initLists();

        return rootView;
    }

    private void initViews() {
        appSystemListView = rootView.findViewById(R.id.lv_app_system);
        accountListView = rootView.findViewById(R.id.lv_account);
        aboutUsListView = rootView.findViewById(R.id.lv_about_us);
    }

    private void initLists() {
        initAppSystemList();
        initAccountList();
        initAboutUsList();
    }

    /**
     * Each entry is the same id stored on a row through setTitleId, so the click switches identify
     * rows by this id and not by their position; the order in each name array is only the display
     * order.
     */
    interface SettingFunctionEntries {
        int MENU_DOWNLOAD_APP = R.string.menu_app_download;
        int MENU_VERSION_UPDATE = R.string.menu_version_update;
        int MENU_REMOVE_ALL_DATA = R.string.menu_remove_all_data;
        int MENU_AUTO_SYNC_BY_WIFI = R.string.menu_auto_sync_by_wifi;
        int MENU_CHANGE_PASSWORD = R.string.menu_change_password;
        int MENU_ENTERPRISE_ID = R.string.enterprise_id;
        int MENU_LOGOUT = R.string.menu_exit;
        int MENU_ABOUT_US = R.string.menu_about_us;
        int MENU_TERM = R.string.term_of_service;
        int MENU_PRIVACY_POLICY = R.string.privacy_policy;
    }

    private void initAppSystemList() {
        int[] nameList = {
                SettingFunctionEntries.MENU_VERSION_UPDATE,
                SettingFunctionEntries.MENU_DOWNLOAD_APP,
                SettingFunctionEntries.MENU_REMOVE_ALL_DATA,
                SettingFunctionEntries.MENU_AUTO_SYNC_BY_WIFI
        };
        ArrayList<SettingAdapter.SettingItem> dataList = new ArrayList<>();
        for (int titleId : nameList) {
            SettingAdapter.SettingItem item = new SettingAdapter.SettingItem();
            item.setTitleId(titleId);
            // The version row shows a prefix text plus the installed versionName; if the package
            // lookup fails, only the stack trace is printed and the row shows no description.
            if (item.getTitleId() == SettingFunctionEntries.MENU_VERSION_UPDATE) {
                try {
                    item.setDescription(getString(R.string.version_code) + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Only the auto-sync row shows a switch, and its starting state comes from the saved
            // SyncSettings value.
            if (item.getTitleId() == SettingFunctionEntries.MENU_AUTO_SYNC_BY_WIFI) {
                item.setShowSwitch(true);
                item.setChecked(SyncSettings.getInstance().isAutoSyncByWifi());
            }
            dataList.add(item);
        }
        final SettingAdapter adapter = new SettingAdapter(getActivity(), dataList);
        appSystemListView.setAdapter(adapter);
        appSystemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The clicked row is toggled before it is read, so for the auto-sync row
                // item.isChecked() already holds the new state that is passed to
                // setAutoSyncByWifi.
                adapter.toggleChecked(position);
                SettingAdapter.SettingItem item = adapter.getSettingItem(position);
                switch (item.getTitleId()) {
                    case SettingFunctionEntries.MENU_DOWNLOAD_APP:
                        // The download address comes from a resource string and is opened through
                        // openUrl from the base fragment.
                        openUrl(context.getString(R.string.app_download_url));
                        break;
                    case SettingFunctionEntries.MENU_REMOVE_ALL_DATA:
                        confirmRemoveAllData();
                        break;
                    case SettingFunctionEntries.MENU_VERSION_UPDATE:
                        showVersionUpdate();
                        break;
                    case SettingFunctionEntries.MENU_AUTO_SYNC_BY_WIFI:
                        setAutoSyncByWifi(item.isChecked());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void showVersionUpdate(){
        boolean auto = false;
        UpdateChecker.checkUpdate(getActivity(), auto);
    }

    private void confirmRemoveAllData() {
        // Wiping is refused while a sync is running; a toast is shown and no confirmation dialog
        // appears.
        if (SyncManager.getInstance().isSyncing()) {
            ToastUtil.showToast(getActivity(), context.getString(R.string.can_not_do_that_when_syncing));
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(context.getString(R.string.dialog_title_clean_up_all_data));
        builder.setMessage(context.getString(R.string.dialog_message_clean_up_all_data));
        builder.setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // clearAll runs on the AsyncTask background thread, while onPreExecute and
                // onPostExecute run on the main thread, so the progress dialog opens before the
                // wipe and closes after it.
                new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... params) {
                        DataCleaner.getInstance().clearAll();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Boolean success) {
                        onDataCleared(success);
                    }

                    protected void onDataCleared(Boolean success) {
                        ProgressDialogHelper.getInstance().dismiss();
                        super.onPostExecute(success);
                    }

                    @Override
                    protected void onPreExecute() {
                        ProgressDialogHelper.getInstance().show(getActivity(), R.string.removeing_data, false);
                        super.onPreExecute();
                    }
                }.execute();
            }
        });
        // With a null listener, Cancel only closes the dialog and nothing is cleared.
        builder.setNegativeButton(R.string.common_cancel, null);
        builder.show();
    }

    private void setAutoSyncByWifi(boolean enabled) {
        // The choice is saved before the scheduler is started or stopped, so the stored setting
        // and the running scheduler stay in step.
        SyncSettings.getInstance().setAutoSyncByWifi(enabled);
        if(enabled){
            SyncScheduler.getInstance().start(KeyProcedureApplication.getContext());
        }else {
            SyncScheduler.getInstance().stop();
        }
    }

    private void initAccountList() {
        final int[] nameList;
        // The enterprise row appears only when the session holds a non-empty enterprise id; a
        // login on the default server with no id leaves just the password and logout rows.
        if (!TextUtils.isEmpty(SessionManager.getInstance().getEnterpriseId())) {
            nameList = new int[]{
                    SettingFunctionEntries.MENU_CHANGE_PASSWORD,
                    SettingFunctionEntries.MENU_ENTERPRISE_ID,
                    SettingFunctionEntries.MENU_LOGOUT
            };
        } else {
            nameList = new int[]{
                    SettingFunctionEntries.MENU_CHANGE_PASSWORD,
                    SettingFunctionEntries.MENU_LOGOUT
            };
        }

        ArrayList<SettingAdapter.SettingItem> dataList = new ArrayList<>();
        for (int titleId : nameList) {
            SettingAdapter.SettingItem item = new SettingAdapter.SettingItem();
            item.setTitleId(titleId);
            if (item.getTitleId() == SettingFunctionEntries.MENU_ENTERPRISE_ID) {
                // 处理企业号
                item.setDescription(SessionManager.getInstance().getEnterpriseId());
            }
            // The logout row shows the logged-in name as its description, so the user can see
            // which account they will leave.
            if (item.getTitleId() == SettingFunctionEntries.MENU_LOGOUT) {
                // 展示用户名信息
                item.setDescription(SessionManager.getInstance().getLoginName());
            }
            dataList.add(item);
        }
        final SettingAdapter adapter = new SettingAdapter(getActivity(), dataList);
        accountListView.setAdapter(adapter);
        accountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                SettingAdapter.SettingItem item = adapter.getSettingItem(position);
                // The enterprise row has no case, so tapping it only displays the id and does
                // nothing.
                switch (item.getTitleId()) {
                    case SettingFunctionEntries.MENU_CHANGE_PASSWORD:
                        showChangePasswordDialog();
                        break;
                    case SettingFunctionEntries.MENU_LOGOUT:
                        showLogoutDialog();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * BaseSettingFragment calls this from its change-password dialog; the dialog is handed to
     * ChangePasswordConsumer so the success handler can act on it, and failures go to the base
     * ErrorConsumer.
     */
    @Override
    public void changePassword(String account, String password, String enterpriseId, DialogInterface dialog) {
        SyncApi.changePassword(account, password, enterpriseId)
                .subscribe(new BaseSettingFragment.ChangePasswordConsumer(dialog), new BaseSettingFragment.ErrorConsumer());
    }

    private void initAboutUsList() {
        int[] nameList = {
                SettingFunctionEntries.MENU_ABOUT_US,
                SettingFunctionEntries.MENU_TERM,
                SettingFunctionEntries.MENU_PRIVACY_POLICY
        };
        // The about rows carry only titles, with no description or switch.
        ArrayList<SettingAdapter.SettingItem> dataList = new ArrayList<>();
        for (int titleId : nameList) {
            SettingAdapter.SettingItem item = new SettingAdapter.SettingItem();
            item.setTitleId(titleId);
            dataList.add(item);
        }
        final SettingAdapter adapter = new SettingAdapter(getActivity(), dataList);
        aboutUsListView.setAdapter(adapter);
        aboutUsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SettingAdapter.SettingItem item = adapter.getSettingItem(position);
                switch (item.getTitleId()) {
                    case SettingFunctionEntries.MENU_ABOUT_US:
                        try {
                            // The About page gets a bundled image path, the app name and the
                            // installed version; if the package lookup fails, only the stack trace
                            // is printed and nothing opens.
                            AboutUsActivity.launch(getActivity(), "file:///android_asset/ic_launcher.jpg", getString(R.string.app_name), getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        break;

                    case SettingFunctionEntries.MENU_PRIVACY_POLICY:
                        Intent localIntent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                        startActivity(localIntent);
                        break;
                    case SettingFunctionEntries.MENU_TERM:
                        Intent intent = new Intent(getActivity(), TermOfServiceActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;

                }
            }
        });
    }


    @Override
    public void logout() {
        // When offline, only the hint is shown and the local session is kept, so the user stays
        // logged in.
        if (!NetworkUtil.isNetworkConnected(getActivity())) {
            NoNetworkHint.show(getActivity());
        } else {

            // The server logout is started and not waited on: the local teardown below follows
            // subscribe straight away, success is only logged, and errors are logged only when
            // they carry a message.
            SyncApi.logout()
                    .subscribe(new Consumer<EmptyResponse>() {
                        @Override
                        public void accept(EmptyResponse emptyResponse) {
                            LogUtil.info("logout succeed");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (!TextUtils.isEmpty(throwable.getMessage())) {
                                LogUtil.info(throwable.getMessage());
                            }
                        }
                    });

            // Push and scheduled sync are stopped before the session is cleared.
            PushManager.getInstance(getActivity()).stop();

            SyncScheduler.getInstance().stop();

            SessionManager.getInstance().clear();

            // The hosting activity is finished after LoginActivity starts, so Back cannot return
            // to the settings screen.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }
}
