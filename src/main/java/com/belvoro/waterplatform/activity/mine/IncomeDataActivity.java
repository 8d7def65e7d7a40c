/*
 * Shows finance figures in two parts: three totals for a date range, and a grouped bar chart of
 * the same three figures over a day, month, quarter or year. onCreate sets each tab's saved period
 * to the current date, then requests the day chart and the totals. A tab click sets filterType and
 * calls getData, while a picker first stores the new period in that tab's field and then calls
 * getData. getData's callback refills the shared lists mXData and mYData to mYData3 and passes
 * them to setThreeBarChart. That method styles the chart and calls setThreeBarChartData, which
 * builds or updates three data sets, and the x-axis formatter reads mXData each time it draws.
 */
package com.belvoro.waterplatform.activity.mine;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.bean.ChartDataBean;
import com.belvoro.waterplatform.bean.IncomeNumData;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

//财务数据
public class IncomeDataActivity extends BaseActivity {

    @BindView(R.id.btn_start_time_income)
    TextView mBtnStartTimeIncome;
    @BindView(R.id.btn_end_time_income)
    TextView mBtnEndTimeIncome;
    @BindView(R.id.btn_sure_income)
    TextView mBtnSureIncome;
    /**
     * The three totals from initNumData, in the order taocan, shui, yinshuiji, the same order as
     * the three chart series.
     */
    @BindView(R.id.tv_income_data_num1)
    TextView mTvIncomeDataNum1;
    @BindView(R.id.tv_income_data_num2)
    TextView mTvIncomeDataNum2;
    @BindView(R.id.tv_income_data_num3)
    TextView mTvIncomeDataNum3;
    /**
     * Shows the active tab's period. The tab handlers and pickers set its text, but getData reads
     * the mPre fields, not this text.
     */
    @BindView(R.id.btn_income_data_select_chart_time)
    TextView mBtnIncomeDataSelectChartTime;
    @BindView(R.id.btn_income_data_year)
    TextView mBtnIncomeDataYear;
    @BindView(R.id.btn_income_data_three_month)
    TextView mBtnIncomeDataThreeMonth;
    @BindView(R.id.btn_income_data_month)
    TextView mBtnIncomeDataMonth;
    @BindView(R.id.btn_income_data_day)
    TextView mBtnIncomeDataDay;
    @BindView(R.id.barChartView)
    BarChart mBarChartView;
    @BindView(R.id.view)
    View mView;

    /**
     * Each check method builds a new picker and stores it here, so only the most recently opened
     * one is kept.
     */
    private TimePickerView timePickerView;

    /**
     * Active chart tab: "1" day, "2" month, "3" quarter, "4" year. It is sent as type by getData,
     * picks which picker opens, and decides which field a month pick updates.
     */
    private String filterType = "1"; //默认天

    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    private Legend legend;
    private LimitLine limitLine;
    /**
     * Labels of the x axis. The three series lists below line up with it by index, and the axis
     * formatter reads it at draw time.
     */
    private ArrayList<String> mXData; //x轴数据
    private ArrayList<Float> mYData;  //y轴数据
    private ArrayList<Float> mYData2;  //y轴数据
    private ArrayList<Float> mYData3;  //y轴数据
    /**
     * Quarter number "1" to "4", derived from mPreQuarterMonth by setJiDu. It is sent as the end
     * parameter only for type "3".
     */
    private String mJi = ""; //季度
    /**
     * Saved day for the day tab as yyyy-MM-dd, sent as start for type "1".
     */
    private String mPreDay = "";
    /**
     * Saved month for the month tab as yyyy-MM, sent as start for type "2".
     */
    private String mPreMonth = "";
    /**
     * The month and quarter tabs keep their own month, so switching tabs restores each tab's last
     * pick. mPreQuarterYear is the year sent with the quarter; mPreYear is used only by the year
     * tab.
     */
    private String mPreQuarterMonth = "";
    private String mPreYear = "";
    private String mPreQuarterYear = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_income_data;
    }

    @Override
    public String setTitleText() {
        return "财务";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: every bound view read below would be null without it.
        ButterKnife.bind(this);

        // Each list is created once and kept. getData clears and refills these same instances, so
        // the chart formatter always reads the current labels.
        mXData = new ArrayList<>();
        mYData = new ArrayList<>();
        mYData2 = new ArrayList<>();
        mYData3 = new ArrayList<>();

        // Every tab's period starts at the current date, so the first load of any tab asks for the
        // current day, month, quarter or year.
        mPreDay = DateUtils.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
        mPreMonth = DateUtils.format(new Date(System.currentTimeMillis()), "yyyy-MM");
        mPreQuarterMonth = DateUtils.format(new Date(System.currentTimeMillis()), "yyyy-MM");
        mPreYear = DateUtils.format(new Date(System.currentTimeMillis()), "yyyy");
        mPreQuarterYear = DateUtils.format(new Date(System.currentTimeMillis()), "yyyy");

        // Range start, range end and the chart period label all start at now, formatted through
        // UtilBox.dateformat.
        mBtnStartTimeIncome.setText(UtilBox.dateformat.format(new Date(System.currentTimeMillis())));
        mBtnEndTimeIncome.setText(UtilBox.dateformat.format(new Date(System.currentTimeMillis())));
        mBtnIncomeDataSelectChartTime.setText(UtilBox.dateformat.format(new Date(System.currentTimeMillis())));

        // getData reads mPreDay, so the fields above must be set first. The day tab is the
        // default, matching filterType "1". getData opens no dialog itself, but its callbacks
        // still call dismissDialog.
        getData("1");
        // Characters 5 to 7 of a "yyyy-MM" string are the month; for example "08" gives quarter
        // "3". mJi is read only for type "3", so setting it after the day request does not affect
        // that request.
        setJiDu(mPreQuarterMonth.substring(5, 7));
        initNumData();
    }

    //设置季度
    private void setJiDu(String month) {
        // Maps a two-digit month to its quarter: 01–03 give "1", 04–06 "2", 07–09 "3", 10–12 "4".
        // Any other string, such as "8" without its leading zero, leaves mJi as it was.
        if (month.equals("01") || month.equals("02") || month.equals("03")) {
            mJi = "1";
        } else if (month.equals("04") || month.equals("05") || month.equals("06")) {
            mJi = "2";
        } else if (month.equals("07") || month.equals("08") || month.equals("09")) {
            mJi = "3";
        } else if (month.equals("10") || month.equals("11") || month.equals("12")) {
            mJi = "4";
        }
    }

    //初始化页面数字对接数据
    private void initNumData() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        // The button texts are sent as they stand, so a field emptied by checkTime is sent as an
        // empty string.
        params.put("start", mBtnStartTimeIncome.getText().toString().trim());
        params.put("end", mBtnEndTimeIncome.getText().toString().trim());
        OkHttpUtils.post()
                .url(MyUrl.INCOME_DATA)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the totals keep their previous text.
                        UtilBox.showNetError(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();

                        Log.e("财务", "onResponse: " + response);

                        IncomeNumData bean = JSON.parseObject(response, IncomeNumData.class);


                        // Only resultCode 0 updates the totals. Any other code leaves the old
                        // numbers on screen and shows no message.
                        if (bean.getResultCode() == 0) {
                            IncomeNumData.DataBean data = bean.getData();
                            // Concatenating with "" turns each value into a String, so setText
                            // shows it as text whatever its numeric type.
                            mTvIncomeDataNum1.setText(data.getTaocan() + "");
                            mTvIncomeDataNum2.setText(data.getShui() + "");
                            mTvIncomeDataNum3.setText(data.getYinshuiji() + "");

                        }
                    }
                });
    }


    /**
     * Configures the chart: no pinch or scale, dragging on, x labels at the bottom tilted 45°,
     * left axis only, legend top centre. It then sets the y range from the data and hands the data
     * to setThreeBarChartData. The three value lists must be non-empty and at least as long as
     * xAxisValue, because they are read by index. getData's callback calls it each time new data
     * arrives.
     */
    public void setThreeBarChart(BarChart barChart, List<String> xAxisValue, List<Float> yAxisValue1,
                                 List<Float> yAxisValue2, List<Float> yAxisValue3, String bartilte1, String bartitle2,
                                 String bartitle3) {

        /**
         * 设置图表的一些基本属性
         */
        //标签的描述属性
        Description description = barChart.getDescription();
        description.setEnabled(false);

        barChart.setPinchZoom(false);//设置x轴和y轴能否同时缩放。默认是否
        barChart.setExtraBottomOffset(10);
        barChart.setExtraTopOffset(30);//扩展上边距
        barChart.setDrawBarShadow(false);//不绘制柱子阴影
        // 设置x轴最大可见范围
        barChart.setVisibleXRangeMaximum(10);

        barChart.setDrawValueAboveBar(true);//在bar上面显示值

        barChart.setDrawGridBackground(false);//图表内背景(网格背景显示)

        barChart.setMaxVisibleValueCount(100);//最多显示条数

        // With scaling off and dragging on, the user can only pan the 1.5x zoomed view set below;
        // a pinch cannot change the zoom.
        barChart.setScaleEnabled(false);//是否禁止缩放图标

        //设置可拖动
        barChart.setDragEnabled(true);

        // A new Matrix is the identity, so this is a plain 1.5x horizontal zoom with no shift.
        // Applying it to the view port leaves part of the bars off screen, reachable by dragging.
        Matrix m = new Matrix();
        m.postScale(1.5f, 1f);//x轴初始放大1.5倍
        barChart.getViewPortHandler().refresh(m, barChart, false);

        /******************** X轴设置 **************************/
        //设置标签的位置 默认在上部
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//可选参数 ：TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE

        // 缩放时标签会重叠,设置粒度
        xAxis.setGranularity(1f);
        //设置标签的倾斜度数
        xAxis.setLabelRotationAngle(45f);

        xAxis.setDrawGridLines(false);//是否绘制网格线
        // Granularity 1 keeps labels one x unit apart, matching the one unit each bar group spans.
        // This asks for one label per category, e.g. 24 on the day tab. It reads mXData, not
        // xAxisValue, but getData passes mXData as xAxisValue, so they are the same list.
        xAxis.setLabelCount(mXData.size(), false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                Log.e("财务图标", "getFormattedValue: " + v);
                //x轴的index为小数,需要整数
                int index = 0;
                // Turns an axis position into a label index. Centred labels fall at group centres
                // such as 3.5, which the cast makes 3. The modulo wraps a position past the end,
                // e.g. 24.0 with 24 labels becomes 0. Math.abs keeps a negative position from
                // giving a negative index.
                index = (int) (Math.abs(v) % mXData.size());
                return mXData.get(index);
            }
        });

        /************************* Y轴设置 **************************/
        YAxis leftAxis = barChart.getAxisLeft();
        //设置标签的位置参数
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);//是否绘制轴线(表格线)
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);//是否绘制坐标轴的线
        // The bottom of the left axis is fixed at 0 whatever the data holds.
        barChart.getAxisLeft().setAxisMinimum(0);
        //取数据中y轴的最小值,最大值  y轴数值随之改变
        Float yMin1 = Collections.min(yAxisValue1);
        Float yMin2 = Collections.min(yAxisValue2);
        Float yMin3 = Collections.min(yAxisValue3);
        Float yMax1 = Collections.max(yAxisValue1);
        Float yMax2 = Collections.max(yAxisValue2);
        Float yMax3 = Collections.max(yAxisValue3);
        Float yMinTemp = yMin1 >= yMin2 ? yMin2 : yMin1;
        yMinTemp = yMinTemp >= yMin3 ? yMin3 : yMinTemp;
        // Largest of the three series maxima; for example maxima 5, 12 and 9 give 12.
        // Collections.max throws on an empty list, so every series needs at least one value.
        Float yMaxTemp = yMax1 > yMax2 ? yMax1 : yMax2;
        yMaxTemp = yMaxTemp > yMax3 ? yMaxTemp : yMax3;
        // 10% headroom above the largest of the three series, e.g. a maximum of 200 gives a top of
        // 220, leaving room for the legend and values. The largest counts as at least 1, so a period
        // with no income (every value -1) still gets a top above the minimum of 0.
        leftAxis.setAxisMaximum(Double.valueOf(Math.max(yMaxTemp, 1f) * 1.1).floatValue());//设置坐标终点

        //右边的y轴不显示
        barChart.getAxisRight().setEnabled(false);

        /*******************  图例的设置 *************************/
        //图例在顶部居中显示
        Legend legend = barChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//水平布局
        // Keeps the legend outside the plot area, in the space the extra top offset of 30 set
        // above leaves.
        legend.setDrawInside(false);

        //从左到右排列
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        // 设置图例的形状
        legend.setForm(Legend.LegendForm.SQUARE);
        // 文字大小
        legend.setTextSize(12f);
        // x之间的间距
        legend.setXEntrySpace(4f);

        // Data is added after the axes are set, so the animation and redraw below act on the new
        // entries.
        setThreeBarChartData(barChart, xAxisValue, yAxisValue1, yAxisValue2, yAxisValue3, bartilte1, bartitle2
                , bartitle3);

        //数据绘制显示动画
        barChart.animateX(1500);

        //更新数据
        barChart.invalidate();

    }

    /**
     * Builds one BarEntry per category for each series. It then updates the chart's three existing
     * data sets, or creates them on the first call, and groups the bars so each category shows
     * three side-by-side bars. Colours, titles and the value formatter are set only when the sets
     * are created, so later calls keep the first call's titles.
     */
    private void setThreeBarChartData(BarChart barChart, List<String> xAxisValue, List<Float> yAxisValue1,
                                      List<Float> yAxisValue2, List<Float> yAxisValue3, String bartilte1,
                                      String bartitle2, String bartitle3) {

        // Width of a group: 3 × (0.3 + 0.02) + 0.04 = 1.0, so each group spans exactly one x unit,
        // from i to i + 1 once groupBars starts at 0. That is why the x axis can run from 0 to the
        // label count with label i under group i. Keep this sum at 1 when changing any of the
        // three values.
        float groupSpace = 0.08f * 0.5f; //柱子组间距
        float barSpace = 0.02f; //柱子间距
        float barWidth = 0.3f;

        //柱子数量
        int xValueCount = xAxisValue.size();
        //第一组柱子
        ArrayList<BarEntry> first_entries = new ArrayList<>();
        //第二组柱子
        ArrayList<BarEntry> second_entries = new ArrayList<>();
        //第三组柱子
        ArrayList<BarEntry> third_entries = new ArrayList<>();

        // Entry i starts at x = i, and groupBars below moves it into its group. Every y list must
        // hold at least as many items as xAxisValue.
        for (int i = 0, n = xAxisValue.size(); i < n; i++) { //柱子数量,循环次数
            //参数1对应x轴上的位置
            first_entries.add(new BarEntry(i, yAxisValue1.get(i)));
            second_entries.add(new BarEntry(i, yAxisValue2.get(i)));
            third_entries.add(new BarEntry(i, yAxisValue3.get(i)));
        }


        //创建Dataset 一组数据对应一个DataSet
        BarDataSet first_set, second_set, third_set;
        // Update path: the chart already holds data from an earlier call, cast as three BarDataSet
        // at indices 0, 1 and 2. The new entries replace the old ones in place.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            //第一组Data
            first_set = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            //第二组Data
            second_set = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            //第三组Data
            third_set = (BarDataSet) barChart.getData().getDataSetByIndex(2);

            //设置显示数据
            first_set.setValues(first_entries);
            second_set.setValues(second_entries);
            third_set.setValues(third_entries);

            // Both calls are needed: the first recomputes the data's bounds, and the second makes
            // the chart recompute its axes from them before the redraw.
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else { //第一次加载
            // The titles become legend labels. getData passes empty strings, so the legend labels
            // are empty.
            first_set = new BarDataSet(first_entries, bartilte1);
            second_set = new BarDataSet(second_entries, bartitle2);
            third_set = new BarDataSet(third_entries, bartitle3);
            //为dataset设置颜色

            first_set.setColor(ContextCompat.getColor(barChart.getContext(), R.color.income_color1));
            second_set.setColor(ContextCompat.getColor(barChart.getContext(), R.color.income_color2));
            third_set.setColor(ContextCompat.getColor(barChart.getContext(), R.color.income_color3));


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(first_set);
            dataSets.add(second_set);
            dataSets.add(third_set);

            BarData data = new BarData(dataSets);
            //设置data中文字大小
            data.setValueTextSize(10);

            // Formats each bar value through UtilBox.double2String with 2 as its second argument.
            // The setDrawValues(false) calls after this branch run on both paths, so value text is
            // not drawn on new or updated sets.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    return UtilBox.double2String(value, 2);
                }
            });

            //设置图标数据
            barChart.setData(data);
        }

        //是否显示图标上数据文字
        first_set.setDrawValues(false);
        second_set.setDrawValues(false);
        third_set.setDrawValues(false);
        //设置bar的宽度
        barChart.getBarData().setBarWidth(barWidth);
        //x轴从0开始
        barChart.getXAxis().setAxisMinimum(0);
        // The axis runs from 0 to the label count, e.g. 0 to 12 on the year tab, which fits twelve
        // groups of width 1. The bar width set just above must fit the spacing sums in this
        // method.
        barChart.getXAxis().setAxisMaximum(mXData.size());
        // Places each label at its group centre, i + 0.5, which the x formatter truncates back to
        // i.
        barChart.getXAxis().setCenterAxisLabels(true);
        //参数1:起始坐标,x轴上的任意位置,一般为0
        barChart.groupBars(0, groupSpace, barSpace);
        // Redraws after groupBars has placed the bars.
        barChart.invalidate();
    }


    /**
     * Handles the two range pickers, the totals refresh, the four chart tabs and the chart period
     * button. Each tab sets filterType, shows its saved period, clears all tab styling with
     * setView, then highlights itself and refetches. Day and year use corner drawables; month and
     * quarter use the plain theme colour. The request runs asynchronously, so the year tab calling
     * getData before setView changes nothing.
     */
    @OnClick({R.id.btn_start_time_income, R.id.btn_end_time_income, R.id.btn_sure_income, R.id.btn_income_data_day,
            R.id.btn_income_data_month, R.id.btn_income_data_three_month, R.id.btn_income_data_year,
            R.id.btn_income_data_select_chart_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_time_income:
                checkTime(mBtnStartTimeIncome);
                break;
            case R.id.btn_end_time_income:
                checkTime(mBtnEndTimeIncome);
                break;
            // Totals reload only here and in onCreate; picking a new start or end does not refetch
            // by itself.
            case R.id.btn_sure_income:
                initNumData();

                break;
            case R.id.btn_income_data_day:
                filterType = "1";
                setView();
                mBtnIncomeDataSelectChartTime.setText(mPreDay);
                getData("1");
                mBtnIncomeDataDay.setTextColor(getResources().getColor(R.color.white));
                mBtnIncomeDataDay.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_sale_conner_left));
                break;
            case R.id.btn_income_data_month:
                filterType = "2";
                mBtnIncomeDataSelectChartTime.setText(mPreMonth);
                setView();
                getData("2");
                mBtnIncomeDataMonth.setTextColor(getResources().getColor(R.color.white));
                mBtnIncomeDataMonth.setBackgroundColor(getResources().getColor(R.color.themeColor));
                break;
            case R.id.btn_income_data_three_month:
                filterType = "3";
                mBtnIncomeDataSelectChartTime.setText(mPreQuarterMonth);
                setView();
                getData("3");
                mBtnIncomeDataThreeMonth.setTextColor(getResources().getColor(R.color.white));
                mBtnIncomeDataThreeMonth.setBackgroundColor(getResources().getColor(R.color.themeColor));
                break;
            case R.id.btn_income_data_year:
                filterType = "4";
                mBtnIncomeDataSelectChartTime.setText(mPreYear);
                getData("4");
                setView();
                mBtnIncomeDataYear.setTextColor(getResources().getColor(R.color.white));
                mBtnIncomeDataYear.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_sale_conner_right));
                break;
            // Month and quarter tabs share the month picker, and checkMonthTime uses filterType to
            // decide which saved field it updates.
            case R.id.btn_income_data_select_chart_time:
                if (filterType.equals("1")) {
                    checkDayTime();
                } else if (filterType.equals("2")) {
                    checkMonthTime();
                } else if (filterType.equals("3")) {
                    checkMonthTime();
                } else if (filterType.equals("4")) {
                    checkYearTime();
                }
                break;
        }
    }

    //获取图表数据
    private void getData(final String type) {
        // Sends the chart request for a tab type and, on success, rebuilds the shared label and
        // series lists and redraws the chart. Day, month and year send only start, in the matching
        // saved format. The quarter sends its year as start and the quarter number as end; for
        // example, a picked month of 08 sends end "3".
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        if (!"3".equals(type)) {
            if ("1".equals(type)) {
                params.put("start", mPreDay);
            } else if ("2".equals(type)) {
                params.put("start", mPreMonth);
            } else if ("4".equals(type)) {
                params.put("start", mPreYear);
            }
        } else {
            params.put("start", mPreQuarterYear);
            params.put("end", mJi);
        }


        OkHttpUtils.post()
                .url(MyUrl.INCOME_LIST)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();

                        Log.e("图表数据", "onResponse: " + response);

                        ChartDataBean bean = JSON.parseObject(response, ChartDataBean.class);

                        // Any non-zero resultCode leaves the lists and the chart as they were.
                        if (bean.getResultCode() == 0) {
                            // The lists are cleared before refilling because the chart's formatter
                            // reads these same instances; without it each response would append to
                            // the previous one.
                            mXData.clear();
                            mYData.clear();
                            mYData2.clear();
                            mYData3.clear();
                            // Day: exactly 24 hourly entries are read, labelled "0时" to "23时", so
                            // the response list must hold at least 24 items.
                            if ("1".equals(type)) {
                                for (int i = 0; i < 24; i++) {
                                    mXData.add(i + "时");
                                    int taocan = bean.getData().getList().get(i).getTaocan();
                                    // A zero count is stored as -1, in all three series and on
                                    // every tab; non-zero counts go in unchanged as floats.
                                    mYData.add(taocan == 0 ? -1f : taocan);
                                    int shui = bean.getData().getList().get(i).getShui();
                                    mYData2.add(shui == 0 ? -1f : shui);
                                    int yinshuiji = bean.getData().getList().get(i).getYinshuiji();
                                    mYData3.add(yinshuiji == 0 ? -1f : yinshuiji);
                                }
                            } else if ("2".equals(type)) {
                                // Month: one bar per entry in the response, labelled from "1日", so
                                // the number of days follows the server's list.
                                for (int i = 0; i < bean.getData().getList().size(); i++) {
                                    mXData.add((i + 1) + "日");
                                    int taocan = bean.getData().getList().get(i).getTaocan();
                                    mYData.add(taocan == 0 ? -1f : taocan);
                                    int shui = bean.getData().getList().get(i).getShui();
                                    mYData2.add(shui == 0 ? -1f : shui);
                                    int yinshuiji = bean.getData().getList().get(i).getYinshuiji();
                                    mYData3.add(yinshuiji == 0 ? -1f : yinshuiji);
                                }
                            } else if ("3".equals(type)) {
                                // Quarter: the first three entries are read, and their time
                                // strings from the server become the labels.
                                for (int i = 0; i < 3; i++) {
                                    mXData.add(bean.getData().getList().get(i).getTime());
                                    int taocan = bean.getData().getList().get(i).getTaocan();
                                    mYData.add(taocan == 0 ? -1f : taocan);
                                    int shui = bean.getData().getList().get(i).getShui();
                                    mYData2.add(shui == 0 ? -1f : shui);
                                    int yinshuiji = bean.getData().getList().get(i).getYinshuiji();
                                    mYData3.add(yinshuiji == 0 ? -1f : yinshuiji);
                                }
                            } else if ("4".equals(type)) {
                                // Year: i runs 1 to 12 to give the labels "1月" to "12月", while i -
                                // 1 indexes the list, so twelve entries are needed.
                                for (int i = 1; i < 13; i++) {
                                    mXData.add((i) + "月");
                                    int taocan = bean.getData().getList().get(i - 1).getTaocan();
                                    mYData.add(taocan == 0 ? -1f : taocan);
                                    int shui = bean.getData().getList().get(i - 1).getShui();
                                    mYData2.add(shui == 0 ? -1f : shui);
                                    int yinshuiji = bean.getData().getList().get(i - 1).getYinshuiji();
                                    mYData3.add(yinshuiji == 0 ? -1f : yinshuiji);
                                }
                            }

                            // Passes the shared lists themselves, so the chart and its formatter
                            // keep seeing them until the next response refills them.
                            setThreeBarChart(mBarChartView, mXData, mYData, mYData2, mYData3, "", "", "");

                        }

                    }
                });


    }

    //设置筛选后的view
    private void setView() {
        // Resets all four tabs to the unselected look: no background and theme-coloured text.
        // Callers highlight the chosen tab only after this, because the reverse order would erase
        // the highlight.
        mBtnIncomeDataDay.setBackgroundDrawable(null);
        mBtnIncomeDataMonth.setBackgroundDrawable(null);
        mBtnIncomeDataThreeMonth.setBackgroundDrawable(null);
        mBtnIncomeDataYear.setBackgroundDrawable(null);
        mBtnIncomeDataDay.setTextColor(getResources().getColor(R.color.themeColor));
        mBtnIncomeDataMonth.setTextColor(getResources().getColor(R.color.themeColor));
        mBtnIncomeDataThreeMonth.setTextColor(getResources().getColor(R.color.themeColor));
        mBtnIncomeDataYear.setTextColor(getResources().getColor(R.color.themeColor));
    }

    //时间框
    private void checkTime(final TextView textView) {
        // Opens a year-month-day picker for the totals range. The latest date allowed is now, and
        // there is no earliest. A pick is checked against the other field only when that field has
        // text.
        Calendar endData = Calendar.getInstance();
        endData.setTime(new Date(System.currentTimeMillis()));
        timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (textView.getId() == R.id.btn_start_time_income) {
                    if (!TextUtils.isEmpty(mBtnEndTimeIncome.getText().toString().trim())) {
                        // A start later than the current end is rejected: a toast shows, the start
                        // field is emptied and the picked date is dropped.
                        if (UtilBox.getTime(mBtnEndTimeIncome.getText().toString().trim()) < date.getTime()) {
                            Toast.makeText(mContext, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                            mBtnStartTimeIncome.setText("");
                            return;
                        }
                    }


                } else if (textView.getId() == R.id.btn_end_time_income) {
                    if (!TextUtils.isEmpty(mBtnStartTimeIncome.getText().toString().trim())) {
                        // Same rule for the end: an end earlier than the start empties the end
                        // field instead.
                        if (UtilBox.getTime(mBtnStartTimeIncome.getText().toString().trim()) > date.getTime()) {
                            Toast.makeText(mContext, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                            mBtnEndTimeIncome.setText("");
                            return;
                        }
                    }
                }

                // Reached only when the checks pass, so after a valid pick the field holds
                // yyyy-MM-dd.
                textView.setText(DateUtils.format(date, "yyyy-MM-dd"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 显示年月日
                .setLabel("", "", "", "", "", "") // 默认是"年", "月", "日", "时", "分", "秒"
                .setCancelText("")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setDividerColor(getResources().getColor(R.color.backgroundline))
                .setDividerType(WheelView.DividerType.FILL)
                .setOutSideCancelable(true)
                .isCyclic(false)//是否循环滚动
                .setTitleColor(0xFF2D99F4)
                .setCancelColor(getResources().getColor(R.color.textColor66))
                .setSubmitColor(getResources().getColor(R.color.themeColorYellow))
                .setBgColor(Color.WHITE)
                .setRangDate(null, endData)
                .build();
        timePickerView.show();

    }


    //时间框
    private void checkDayTime() {
        // Day picker for the chart, capped at now. It stores the pick in mPreDay so the day tab
        // restores it later, shows it, then refetches with filterType, which is "1" whenever this
        // picker opens.
        Calendar endData = Calendar.getInstance();
        endData.setTime(new Date(System.currentTimeMillis()));
        timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mPreDay = DateUtils.format(date, "yyyy-MM-dd");
                mBtnIncomeDataSelectChartTime.setText(DateUtils.format(date, "yyyy-MM-dd"));
                getData(filterType);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 显示年月日
                .setLabel("", "", "", "", "", "") // 默认是"年", "月", "日", "时", "分", "秒"
                .setCancelText("")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setDividerColor(getResources().getColor(R.color.backgroundline))
                .setDividerType(WheelView.DividerType.FILL)
                .setOutSideCancelable(true)
                .isCyclic(false)//是否循环滚动
                .setTitleColor(0xFF2D99F4)
                .setCancelColor(getResources().getColor(R.color.textColor66))
                .setSubmitColor(getResources().getColor(R.color.themeColorYellow))
                .setBgColor(Color.WHITE)
                .setRangDate(null, endData)
                .build();
        timePickerView.show();

    }

    /**
     * Year-month picker, capped at now, shared by the month and quarter tabs.
     */
    private void checkMonthTime() {
        Calendar endData = Calendar.getInstance();
        endData.setTime(new Date(System.currentTimeMillis()));
        timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A month pick updates only the field of the active tab. For the quarter tab it
                // also recomputes mJi and the quarter's year, mPreQuarterYear, from the picked
                // month.
                if (filterType.equals("2")) {
                    mPreMonth = DateUtils.format(date, "yyyy-MM");
                } else if (filterType.equals("3")) {
                    mPreQuarterMonth = DateUtils.format(date, "yyyy-MM");
                    setJiDu(mPreQuarterMonth.substring(5, 7));
                    mPreQuarterYear = DateUtils.format(date, "yyyy");
                }

                // The label shows the full month on both tabs, although the quarter request sends
                // a year and a quarter number instead.
                mBtnIncomeDataSelectChartTime.setText(DateUtils.format(date, "yyyy-MM"));
                getData(filterType);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 显示年月
                .setLabel("", "", "", "", "", "") // 默认是"年", "月", "日", "时", "分", "秒"
                .setCancelText("")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setDividerColor(getResources().getColor(R.color.backgroundline))
                .setDividerType(WheelView.DividerType.FILL)
                .setOutSideCancelable(true)
                .isCyclic(false)//是否循环滚动
                .setTitleColor(0xFF2D99F4)
                .setCancelColor(getResources().getColor(R.color.textColor66))
                .setSubmitColor(getResources().getColor(R.color.themeColorYellow))
                .setBgColor(Color.WHITE)
                .setRangDate(null, endData)
                .build();
        timePickerView.show();

    }

    /**
     * Year-only picker, capped at now. It updates mPreYear only, so the quarter's year in
     * mPreQuarterYear keeps its own value.
     */
    private void checkYearTime() {
        Calendar endData = Calendar.getInstance();
        endData.setTime(new Date(System.currentTimeMillis()));
        timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mPreYear = DateUtils.format(date, "yyyy");

                mBtnIncomeDataSelectChartTime.setText(DateUtils.format(date, "yyyy"));
                getData(filterType);
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setLabel("", "", "", "", "", "") // 默认是"年", "月", "日", "时", "分", "秒"
                .setCancelText("")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setDividerColor(getResources().getColor(R.color.backgroundline))
                .setDividerType(WheelView.DividerType.FILL)
                .setOutSideCancelable(true)
                .isCyclic(false)//是否循环滚动
                .setTitleColor(0xFF2D99F4)
                .setCancelColor(getResources().getColor(R.color.textColor66))
                .setSubmitColor(getResources().getColor(R.color.themeColorYellow))
                .setBgColor(Color.WHITE)
                .setRangDate(null, endData)
                .build();
        timePickerView.show();

    }

}
