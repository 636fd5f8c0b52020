/*
 * Hosts the new statistics layout and a link back to the old statistics. Tapping the link finishes
 * this activity, and the StatisticsEntryListener callbacks hide or show the link. Page statistics
 * are enabled for this screen.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.ui.fragement.StatisticsMainFragment;
import cn.nordalix.widget.activity.BaseAnalyticsActivity;

public class StatisticsNewActivity extends BaseAnalyticsActivity implements StatisticsMainFragment.StatisticsEntryListener {

    private TextView oldStatisticsView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyprocedure_activity_statistics_new);
        setupOldStatisticsView();
    }

    private void setupOldStatisticsView() {
        oldStatisticsView = findViewById(R.id.tv_old_statistics);
        oldStatisticsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to the activity below this one in the back stack instead of
                // opening a new screen.
                finish();
            }
        });
    }

    @Override
    public void hideOldStatisticsView() {
        // GONE takes the link out of the layout, whereas INVISIBLE would keep its space.
        oldStatisticsView.setVisibility(View.GONE);
    }

    @Override
    public void showOldStatisticsView() {
        oldStatisticsView.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isPageStatEnabled() {
        return true;
    }
}
