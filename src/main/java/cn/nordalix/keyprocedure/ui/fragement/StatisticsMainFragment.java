package cn.nordalix.keyprocedure.ui.fragement;

import android.app.Activity;

import cn.nordalix.widget.fragment.BaseFragment;

/**
 * The new statistics page. Its host is told through StatisticsEntryListener what to show around it:
 * the main screen hides or shows its tab bar, StatisticsNewActivity its link to the old statistics.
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
