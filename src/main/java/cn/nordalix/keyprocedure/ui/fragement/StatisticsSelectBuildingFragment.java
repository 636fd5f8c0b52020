/*
 * Hosts a two-tab switcher, by area and by progress node, whose tab bodies are child fragments,
 * plus a coloured "new statistics" text that opens StatisticsNewActivity. onCreateView captures
 * the activity context and the child fragment manager before calling initView, which needs both to
 * set up the FragmentTabHost inside the real_tab_content container.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.ui.activity.biz.StatisticsNewActivity;
import cn.nordalix.widget.fragment.BaseFragment;
import cn.nordalix.widget.TabViewFactory;

/**
 * 项目统计中按区域和按进度节点统计的切换页
 */
public class StatisticsSelectBuildingFragment extends BaseFragment {
    public static final String TAG = StatisticsSelectBuildingFragment.class.getSimpleName();
    private FragmentTabHost tabHost;
    private TextView newStatisticsView;
    private View rootView;
    private Context context;
    private FragmentManager childFragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.keyprocedure_fragment_statistics_select_building, container, false);
        context = getActivity();
        childFragmentManager = getChildFragmentManager();
        initView();
        return rootView;
    }

    private void initView() {
        tabHost = rootView.findViewById(android.R.id.tabhost);
        newStatisticsView = rootView.findViewById(R.id.tv_new_statistics);//新建统计
        // setup must run before any addTab call; passing the child fragment manager nests the tab
        // fragments under this fragment.
        tabHost.setup(context, childFragmentManager, R.id.real_tab_content);
        // Passing null removes the divider drawn between tab indicators.
        tabHost.getTabWidget().setDividerDrawable(null);
        // Each tab's tag is the simple class name of the fragment it shows, and both tabs are
        // added with null arguments.
        TabHost.TabSpec tabSpecBuilding = tabHost.newTabSpec(StatisticsBuildingFragment.class.getSimpleName())
                .setIndicator(TabViewFactory.INSTANCE.createCommonTabView(context, getString(R.string.keyprocedure_statistics_by_area)));
        tabHost.addTab(tabSpecBuilding, StatisticsBuildingFragment.class, null);
        //按进度节点显示
        TabHost.TabSpec tabSpecProcedure = tabHost.newTabSpec(StatisticsProcedureFragment.class.getSimpleName())
                .setIndicator(TabViewFactory.INSTANCE.createCommonTabView(context, getString(R.string.keyprocedure_statistics_process)));
        tabHost.addTab(tabSpecProcedure, StatisticsProcedureFragment.class, null);
        //改变textview某段小部分的样式
        Spannable spannable = new SpannableString(getString(R.string.keyprocedure_statistics_new));
        // 颜色
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.theme_primary));
        // Characters 0 to 5 get the theme colour and 7 to the end get red, so index 6 keeps the
        // default colour. The string resource must be at least 7 characters long, or setSpan
        // throws IndexOutOfBoundsException.
        spannable.setSpan(colorSpan2, 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(
                getResources().getColor(R.color.red));
        spannable.setSpan(colorSpan3, 7, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        newStatisticsView.setText(spannable);
        newStatisticsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新建统计
                startActivity(new Intent(getContext(),StatisticsNewActivity.class));
            }
        });
    }
}
