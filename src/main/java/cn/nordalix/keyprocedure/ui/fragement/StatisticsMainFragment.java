package cn.nordalix.keyprocedure.ui.fragement;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.widget.TabViewFactory;
import cn.nordalix.widget.fragment.BaseFragment;

/**
 * The new statistics page: area, quality and progress tabs (StatisticsAreaFragment,
 * StatisticsQualityConditionFragment, and StatisticsProgressFragment over all categories). Its
 * host is told through StatisticsEntryListener what to show around it: the main screen hides or
 * shows its tab bar, StatisticsNewActivity its link to the old statistics.
 */
public class StatisticsMainFragment extends BaseFragment {

    /**
     * Each host implements the pair it has; the other pair does nothing there.
     */
    public interface StatisticsEntryListener {
        default void hideTabHost() {
        }

        default void showTabHost() {
        }

        default void hideOldStatisticsView() {
        }

        default void showOldStatisticsView() {
        }
    }

    private StatisticsEntryListener statisticsEntryListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.keyprocedure_fragment_statistics_main, container, false);
        FragmentTabHost tabHost = rootView.findViewById(android.R.id.tabhost);
        tabHost.setup(getActivity(), getChildFragmentManager(), R.id.real_tab_content);
        addTab(tabHost, StatisticsAreaFragment.class, R.string.keyprocedure_statistics_by_area);
        addTab(tabHost, StatisticsQualityConditionFragment.class, R.string.keyprocedure_statistics_quality);
        addTab(tabHost, StatisticsProgressFragment.class, R.string.keyprocedure_process);
        return rootView;
    }

    private void addTab(FragmentTabHost tabHost, Class<?> fragmentClass, int titleId) {
        tabHost.addTab(tabHost.newTabSpec(fragmentClass.getSimpleName())
                .setIndicator(TabViewFactory.INSTANCE.createCommonTabView(getActivity(), getString(titleId))), fragmentClass, null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof StatisticsEntryListener) {
            statisticsEntryListener = (StatisticsEntryListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        statisticsEntryListener = null;
    }
}
