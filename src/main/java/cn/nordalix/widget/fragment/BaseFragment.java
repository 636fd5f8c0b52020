/*
 * Base fragment that keeps its host as a FragmentActivity and passes activity results on to child
 * fragments. Between onResume and onPause it reports page start and end to Umeng analytics, under
 * the subclass's simple class name. A subclass can turn this off by overriding
 * isPageTrackingDisabled.
 */
package cn.nordalix.widget.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BaseFragment extends Fragment {
    protected FragmentActivity activity;
    protected boolean reloadOnResume = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 把结果分发给子Fragment
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        // A null fragment list is skipped, so a fragment without children forwards nothing.
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isPageTrackingDisabled()) {
            MobclickAgent.onPageStart(getPageName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!isPageTrackingDisabled()) {
            MobclickAgent.onPageEnd(getPageName());
        }
    }

    /**
     * Uses the runtime class, so each subclass reports as its own page under its simple name
     * rather than as BaseFragment.
     */
    private String getPageName() {
        return this.getClass().getSimpleName();
    }

    public void setReloadOnResume(boolean reloadOnResume) {
        this.reloadOnResume = reloadOnResume;
    }

    /**
     * This is checked at both resume and pause. An override should give the same answer at both,
     * or the start and end calls will not pair up.
     */
    protected boolean isPageTrackingDisabled() {
        return false;
    }

    public interface Refreshable {
        void execute();
    }

    public interface BackPressListener {

        boolean consumeBackPress();
    }
}
