/*
 * Builds a settings screen of three lists: app/system actions, account and about. Each list is
 * filled from an array of title string resources and wired to a click listener that branches on
 * the tapped row's title. Switch rows take their state from SyncPreferences when built; tapping
 * one toggles it in the adapter and writes it back. Switching auto-sync also binds or unregisters
 * AutoUpdateManager. The items field keeps the switch rows so refreshItemStates can reload them
 * from preferences after the clear-data task finishes, and logout unregisters auto-update before
 * opening the user center.
 */
package cn.nordalix.keyprocedure.ui.fragement.setting;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.bizbase.config.ServerConfig;
import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.util.PgyUpdateHelper;
import cn.nordalix.bizcore.preference.SyncPreferences;
import cn.nordalix.bizcore.service.define.UserCenterService;
import cn.nordalix.common.util.AppUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.UserManager;
import cn.nordalix.keyprocedure.biz.sync.full.AutoUpdateManager;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTask;
import cn.nordalix.widget.adapter.ItemListAdapter;
import cn.nordalix.widget.dialog.LoadingDialogManager;
import cn.nordalix.widget.fragment.BaseSettingFragment;

import java.util.ArrayList;
import java.util.List;

public class SettingListFragment extends BaseSettingFragment {
    public static final String TAG = "SettingListFragment";

    protected View rootView;

    protected ListView appSystemList;
    protected ListView accountList;
    protected ListView aboutUsList;

    /**
     * Holds only the two switch rows (auto sync by Wi-Fi and photo download) of the app/system
     * list. They are the same Item objects the adapter shows, so refreshItemStates can update them
     * in place without rebuilding the list.
     */
    private List<ItemListAdapter.Item> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.keyprocedure_fragment_setting_list, container, false);
        bindViews();
        // bindViews must run first, because each setup method uses a ListView field that bindViews
        // assigns.
        setupLists();

        return rootView;
    }

    private void bindViews() {
        appSystemList = rootView.findViewById(R.id.lv_app_system);
        accountList = rootView.findViewById(R.id.lv_account);
        aboutUsList = rootView.findViewById(R.id.lv_about_us);
    }

    protected void setupLists() {
        setupAppSystemList();
        setupAccountList();
        setupAboutList();
    }

    private void setupAppSystemList() {
        int[] values = new int[]{
                R.string.menu_version_update,
                R.string.menu_app_download,
                R.string.menu_remove_all_data,
                R.string.menu_auto_sync_by_wifi,
                R.string.keyprocedure_setting_download_photo,
        };

        // This local list shadows the field of the same name, which is why switch rows are added
        // below through SettingListFragment.this.items.
        List<ItemListAdapter.Item> items = new ArrayList<>();
        for (int value : values) {
            ItemListAdapter.Item item = new ItemListAdapter.Item();
            item.setTitleRes(value);

            if (item.getTitleRes() == R.string.menu_version_update) {
                String versionName = AppUtils.getVersionName(getContext());
                // The description is the version label followed by the version name, or the bare
                // label when the name is null or empty.
                item.setDescription(getString(R.string.version_code) + (TextUtils.isEmpty(versionName) ? "" : versionName));
            }

            if (item.getTitleRes() == R.string.menu_auto_sync_by_wifi) {
                // Also registered in the field so its checked state can be reloaded later by
                // refreshItemStates.
                SettingListFragment.this.items.add(item);
                item.setSwitchVisible(true);
                item.setChecked(SyncPreferences.getInstance().isAutoSyncByWifi());
            }

            if (item.getTitleRes() == R.string.keyprocedure_setting_download_photo) {
                SettingListFragment.this.items.add(item);
                item.setSwitchVisible(true);
                item.setChecked(SyncPreferences.getInstance().isDownloadIssuePhoto(activity));
            }

            items.add(item);
        }

        final ItemListAdapter adapter = new ItemListAdapter(getActivity(), items);
        appSystemList.setAdapter(adapter);
        appSystemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // flip the switch first, then read back the new state
                adapter.toggleChecked(position);
                // toggleChecked runs for every tapped row, not only switch rows. Only the two
                // switch branches below read isChecked, and they get the post-toggle value, which
                // is then persisted.
                ItemListAdapter.Item permanentItem = adapter.getListItem(position);

                if (permanentItem.getTitleRes() == R.string.menu_version_update) {
                    checkVersionUpdate();
                } else if (permanentItem.getTitleRes() == R.string.menu_app_download) {
                    // The download address comes from a string resource and is handed to
                    // showAppDownloadDialog.
                    showAppDownloadDialog(SettingListFragment.this.activity.getString(R.string.app_download_url));
                } else if (permanentItem.getTitleRes() == R.string.menu_remove_all_data) {
                    clearAllData();
                } else if (permanentItem.getTitleRes() == R.string.menu_auto_sync_by_wifi) {
                    // onAutoSyncChanged both stores the new value and binds or unregisters the
                    // auto-update manager.
                    onAutoSyncChanged(permanentItem.isChecked());
                } else if (permanentItem.getTitleRes() == R.string.keyprocedure_setting_download_photo) {
                    SyncPreferences.getInstance().setDownloadIssuePhoto(activity, permanentItem.isChecked());
                }
            }
        });
    }

    private void refreshItemStates() {
        // The cast holds because setupAppSystemList put an ItemListAdapter on this list, so that
        // method must have run before this one is called.
        ItemListAdapter adapter = (ItemListAdapter) appSystemList.getAdapter();
        // Each switch row is reloaded from preferences and the adapter is notified, so the visible
        // switches match the stored values.
        for (ItemListAdapter.Item item : items) {
            int type = item.getTitleRes();
            if (type == R.string.menu_auto_sync_by_wifi) {
                item.setChecked(SyncPreferences.getInstance().isAutoSyncByWifi());
                adapter.notifyDataSetChanged();
            } else if (type == R.string.keyprocedure_setting_download_photo) {
                item.setChecked(SyncPreferences.getInstance().isDownloadIssuePhoto(activity));
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void checkVersionUpdate() {
        PgyUpdateHelper.checkUpdate(getActivity(), false);
    }

    protected void clearAllData() {
        // Nothing happens while a full sync is running: the user gets a toast and no confirmation
        // dialog is shown.
        if (FullSyncTask.getInstance().isRunning()) {
            ToastUtils.showToast(getActivity(), activity.getString(R.string.can_not_do_that_when_syncing));
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(activity.getString(R.string.dialog_title_clean_up_all_data));
        builder.setMessage(activity.getString(R.string.dialog_message_clean_up_all_data));
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs only after the positive button is pressed; cancel just closes the dialog.
                new AsyncTask<Void, Integer, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... params) {
                        // The background step is a user info refresh. It always returns null, so
                        // onPostExecute receives null and does not use it.
                        UserManager.getInstance().refreshUserInfo();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        LoadingDialogManager.getInstance().dismiss();
                        // Switch rows are read again after the background step so they show
                        // whatever the preferences hold now.
                        refreshItemStates();
                        super.onPostExecute(result);
                    }

                    @Override
                    protected void onPreExecute() {
                        // Shown on the main thread before doInBackground starts and dismissed in
                        // onPostExecute, so it covers the whole background step.
                        LoadingDialogManager.getInstance().show(SettingListFragment.this.getActivity(), R.string.removeing_data, false);
                        super.onPreExecute();
                    }
                }.execute();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    protected void onAutoSyncChanged(boolean checked) {
        // The preference is saved first. Then AutoUpdateManager is bound with the application
        // context when switched on, or unregistered when switched off.
        SyncPreferences.getInstance().setAutoSyncByWifi(checked);
        if (checked) {
            AutoUpdateManager.getInstance().bind(BizApplication.getAppContext());
        } else {
            AutoUpdateManager.getInstance().unregister();
        }
    }

    private void setupAccountList() {
        // When getUseServerId is true, an extra enterprise id row appears between change password
        // and exit.
        boolean supportMultipleUsers = SessionManager.getInstance().getUseServerId();

        int[] values;
        if (supportMultipleUsers) {
            values = new int[]{
                    R.string.menu_change_password,
                    R.string.enterprise_id,
                    R.string.menu_exit
            };
       } else {
            values = new int[]{
                    R.string.menu_change_password,
                    R.string.menu_exit
            };
        }

        List<ItemListAdapter.Item> items = new ArrayList<>();
        for (int value : values) {
            ItemListAdapter.Item item = new ItemListAdapter.Item();
            item.setTitleRes(value);

            if (item.getTitleRes() == R.string.enterprise_id) {
                // The enterprise id row only displays a value: the click listener has no branch
                // for it.
                item.setDescription(ServerConfig.INSTANCE.resolveServerId());
            }
            if (item.getTitleRes() == R.string.menu_exit) {
                // The exit row shows the logged-in name as its description; tapping it opens the
                // logout dialog.
                item.setDescription(SessionManager.getInstance().getLoginName());
            }

            items.add(item);
        }

        final ItemListAdapter adapter = new ItemListAdapter(getActivity(), items);
        accountList.setAdapter(adapter);
        accountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the app/system list, these rows have no switch, and nothing is toggled
                // before dispatch.
                ItemListAdapter.Item item = adapter.getListItem(position);
                if (item.getTitleRes() == R.string.menu_change_password) {
                    openChangePassword();
                } else if (item.getTitleRes() == R.string.menu_exit) {
                    showLogoutDialog();
                }
            }
        });
    }

    /**
     * The object returned for this route is cast to DialogFragment and shown in the activity's
     * support fragment manager under TAG.
     */
    private void openChangePassword() {
        ((DialogFragment) ARouter.getInstance().build("/publicui/fragment/change_password").navigation())
                .show(getActivity().getSupportFragmentManager(), TAG);
    }

    private void setupAboutList() {
        int[] values = {
                R.string.menu_about_us,
                R.string.term_of_service,
                R.string.privacy_policy
        };
        List<ItemListAdapter.Item> items = new ArrayList<>();
        for (int value : values) {
            ItemListAdapter.Item item = new ItemListAdapter.Item();
            item.setTitleRes(value);
            items.add(item);
        }

        final ItemListAdapter adapter = new ItemListAdapter(getActivity(), items);
        aboutUsList.setAdapter(adapter);
        aboutUsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ItemListAdapter.Item item = adapter.getListItem(position);
                if (item.getTitleRes() == R.string.menu_about_us) {
                    // The version name defaults to an empty string. If the package lookup throws,
                    // the stack trace is printed and the about screen still opens with that empty
                    // value.
                    String versionName = "";
                    try {
                        PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                        versionName = packageInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The about-us route receives three extras: an empty PATH, the app name as
                    // NAME and the version name as DESC.
                    Bundle bundle = new Bundle();
                    bundle.putString("PATH", "");
                    bundle.putString("NAME", getString(R.string.app_name));
                    bundle.putString("DESC", versionName);
                    ARouter.getInstance()
                            .build("/publicui/activity/about_us")
                            .with(bundle).navigation(SettingListFragment.this.activity);
                } else if (item.getTitleRes() == R.string.term_of_service) {
                    // The terms and privacy routes open without extras.
                    ARouter.getInstance().build("/publicui/activity/team_of_service").navigation();
                } else if (item.getTitleRes() == R.string.privacy_policy) {
                    ARouter.getInstance().build("/publicui/activity/privacy_policy").navigation();
                }
            }
        });
    }

    @Override
    public void onLogout() {
        // This repeats the unregister call made when auto-sync is switched off, but the stored
        // auto-sync preference is left unchanged.
        AutoUpdateManager.getInstance().unregister();
        ARouter.getInstance().navigation(UserCenterService.class).startUserCenter(activity);
    }

}
