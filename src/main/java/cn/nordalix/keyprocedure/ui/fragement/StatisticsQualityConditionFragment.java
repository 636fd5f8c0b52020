/*
 * Shows a quality-condition screen: a line chart of 45 random points and a filter button that
 * opens a new filter dialog. onCreateView inflates the data-binding layout and stores the context.
 * It then calls initViews, which sets the three sort labels and configures the chart through
 * initChart and setChartData. initViews also builds a three-row list with its adapter and wires
 * the filter click. On the chart's first fill, setChartData creates a styled dataset; after that
 * it swaps new values into the existing first dataset.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.LineChartBinding;
import cn.nordalix.keyprocedure.domain.statistics.StatisticsAreaProcess;
import cn.nordalix.keyprocedure.ui.adapter.StatisticsAreaAdapter;
import cn.nordalix.keyprocedure.widget.filter.StatisticsAreaFilterView;
import cn.nordalix.widget.fragment.BaseFragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：质量情况
 * <p>
 */

public class StatisticsQualityConditionFragment extends BaseFragment {

    View rootView;
    private Context context;
    private LineChart lineChart;
    private List<Entry> chartEntries;
    private List<String> xLabels;
    LineChartBinding binding;
    private StatisticsAreaAdapter statisticsAdapter;
    private StatisticsAreaFilterView filterDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.keyprocedure_fragment_statistics_quality_condition, container, false);
        rootView = binding.getRoot();
        // Must be set before initViews, because setChartData passes this context to ContextCompat
        // when it builds the fill drawable.
        context = getContext();
        initViews();
        return rootView;
    }

    private void initViews() {
        ((TextView) rootView.findViewById(R.id.tv1)).setText(getContext().getString(R.string.keyprocedure_sort_by_day));
        ((TextView) rootView.findViewById(R.id.tv2)).setText(getContext().getString(R.string.keyprocedure_sort_by_month));
        ((TextView) rootView.findViewById(R.id.tv3)).setText(getContext().getString(R.string.keyprocedure_sort_by_week));
        lineChart = rootView.findViewById(R.id.line_chart);
        initChart();
        //图表下边的数据列表
        List<StatisticsAreaProcess> areaProcessList = new ArrayList<>();
        // Three identical rows, each built from fixed values; the adapter receives the list with
        // false as its second argument.
        areaProcessList.add(new StatisticsAreaProcess("1#", "80%", 300, "30%", "25%", true));
        areaProcessList.add(new StatisticsAreaProcess("2#", "80%", 300, "30%", "25%", true));
        areaProcessList.add(new StatisticsAreaProcess("3#", "80%", 300, "30%", "25%", true));
        statisticsAdapter = new StatisticsAreaAdapter(areaProcessList, false);
        rootView.findViewById(R.id.tv_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击筛选按钮
                filterDialog = new StatisticsAreaFilterView(getContext());
                filterDialog.resetSection();
                filterDialog.show();
            }
        });
    }


    private void initChart() {
        xLabels = new ArrayList<>();
        chartEntries = new ArrayList<>();
        // Data is set before the axes are styled; on a freshly inflated chart there is no data
        // yet, so this first call takes the create branch of setChartData.
        setChartData(45, 100f);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getXAxis().setAxisMinValue(0f);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setDrawGridBackground(false);
    }

    private void setChartData(int count, float range) {
        ArrayList<Entry> values = new ArrayList<>();
        float val;
        for (int i = 0; i < count; i++) {
            // Each y value lies in [3, range + 3); with range 100 that is 3 up to just under 103,
            // placed at x positions 0 to count - 1, which is 0 to 44 for 45 points.
            val = (float) (Math.random() * range) + 3;
            values.add(new Entry(i, val, getResources().getDrawable(R.drawable.keyprocedure_planview_pin)));
        }
        LineDataSet set1;
        // Reuse path: when the chart already holds a dataset, only the values of dataset 0 are
        // replaced, so the styling set below is kept. Both the data object and the chart are
        // notified so they recompute before the next redraw.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "及时率");
            set1.setDrawIcons(false);
            set1.enableDashedLine(10f, 5f, 0f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setColor(Color.BLACK);
            set1.setCircleColor(Color.BLACK);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawCircleHole(true);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            // A drawable fill is used on API level 18 or later; older devices get a solid black
            // fill instead.
            if (Utils.getSDKInt() >= 18) {
                set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.keyprocedure_fade_blue));
            } else {
                set1.setFillColor(Color.BLACK);
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData lineData = new LineData(dataSets);
            // Once setData attaches this LineData, later calls to this method take the reuse
            // branch above.
            lineChart.setData(lineData);
        }
    }

}
