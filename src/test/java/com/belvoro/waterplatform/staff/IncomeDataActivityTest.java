/*
 * Tests of the income statistics screen, which put paid orders straight into the backend's store
 * with Staff.order and then press the screen's query and tab buttons. They compare the three
 * totals and the three bar-chart series before and after, so data already in the store does not
 * matter. "homeCenter/caiwu" feeds the totals and "homeCenter/caiwulist" the chart. Each wait uses
 * the request count taken before its click. totals reads three text views; chart reads each
 * BarDataSet's entries by reflection.
 */
package com.belvoro.waterplatform.staff;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.mine.IncomeDataActivity;
import com.belvoro.waterplatform.server.Users;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IncomeDataActivityTest {

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void todaysPackagesWaterAndMachinesShowInTheTotalsAndTheHourlyChart() {
        TestSupport.backend();
        TestSupport.login("2");
        IncomeDataActivity activity = TestSupport.start(IncomeDataActivity.class, null);
        // Both first loads must have answered before the baselines are read, or the before values
        // could be empty.
        TestSupport.waitForRequest("homeCenter/caiwulist", 0);
        TestSupport.waitForRequest("homeCenter/caiwu", 0);
        double[] before = totals(activity);
        float[][] chartBefore = chart(activity);
        // Staff.order stamps each order's payTime with the current time, so only this hour's bar
        // should change.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        Users.User buyer = Staff.user("1", "");
        TestSupport.card(buyer, "2");
        // Three paid orders: water with money 36 (payType 3), a machine with 580 (payType 1) and
        // water with 24 (payType 4); the second total grows by 36 only, so the payType 4 order is
        // not counted there.
        Staff.order(buyer, "1", 3, 36, 3);
        Staff.order(buyer, "2", 1, 580, 1);
        Staff.order(buyer, "1", 2, 24, 4);

        int asked = TestSupport.asked("homeCenter/caiwu");
        TestSupport.click(activity, R.id.btn_sure_income);
        TestSupport.waitForRequest("homeCenter/caiwu", asked);
        double[] after = totals(activity);
        assertEquals(1800, after[0] - before[0], 0.001);
        assertEquals(36, after[1] - before[1], 0.001);
        assertEquals(580, after[2] - before[2], 0.001);

        asked = TestSupport.asked("homeCenter/caiwulist");
        TestSupport.click(activity, R.id.btn_income_data_day);
        TestSupport.waitForRequest("homeCenter/caiwulist", asked);
        float[][] chartAfter = chart(activity);
        // One bar per hour of the day, indexes 0 to 23.
        assertEquals(24, chartAfter[0].length);
        float[] added = {1800, 36, 580};
        for (int set = 0; set < 3; set++) {
            for (int i = 0; i < 24; i++) {
                // The screen keeps an empty hour as -1, below the axis.
                float was = Math.max(0, chartBefore[set][i]);
                // Both sides are clamped at 0, so an hour that goes from -1 to an amount is
                // compared from 0; e.g. the current hour's third series must rise by exactly 580.
                assertEquals(was + (i == hour ? added[set] : 0), Math.max(0, chartAfter[set][i]), 0.001);
            }
        }
    }

    @Test
    public void aMonthOfLastYearPickedInTheMonthTabLeavesTheQuarterTabOnThisQuarter() {
        TestSupport.backend();
        TestSupport.login("2");
        IncomeDataActivity activity = TestSupport.start(IncomeDataActivity.class, null);
        TestSupport.waitForRequest("homeCenter/caiwulist", 0);
        // A machine sold today, which any chart covering this quarter must contain.
        Staff.order(Staff.user("1", ""), "2", 1, 580, 1);

        // The month tab: the same month of last year.
        TestSupport.click(activity, R.id.btn_income_data_month);
        TestSupport.click(activity, R.id.btn_income_data_select_chart_time);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker year = firstPicker(picker.getWindow().getDecorView());
        // setValueInternal is NumberPicker's private setter; passing true notifies the value
        // listener as a spin by hand would, moving the year wheel back by one.
        ReflectionHelpers.callInstanceMethod(year, "setValueInternal",
                ClassParameter.from(int.class, year.getValue() - 1), ClassParameter.from(boolean.class, true));
        int asked = TestSupport.asked("homeCenter/caiwulist");
        // Confirming sends the chart request for the chosen month of last year; the count was
        // taken just before.
        TestSupport.click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        TestSupport.waitForRequest("homeCenter/caiwulist", asked);

        // The quarter tab still asks for this quarter, with the machine sold today.
        asked = TestSupport.asked("homeCenter/caiwulist");
        TestSupport.click(activity, R.id.btn_income_data_three_month);
        TestSupport.waitForRequest("homeCenter/caiwulist", asked);
        float machines = 0;
        // The largest value of the third series must hold today's 580 machine order, which shows
        // the quarter range was not moved into last year.
        for (float value : chart(activity)[2]) {
            machines = Math.max(machines, value);
        }
        assertTrue(machines >= 580);
    }

    @Test
    public void aStartAfterTheEndIsRefused() {
        TestSupport.backend();
        TestSupport.login("2");
        IncomeDataActivity activity = TestSupport.start(IncomeDataActivity.class, null);
        TextView start = activity.findViewById(R.id.btn_start_time_income);
        // The end is today; the picker hands back today at the present time, later than the end's midnight.
        TestSupport.click(start);
        // The picker's default is accepted unchanged, so the start lands later than the end.
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        // The refused start is not written into the field.
        assertEquals("", start.getText().toString());
    }

    private static double[] totals(IncomeDataActivity activity) {
        int[] ids = {R.id.tv_income_data_num1, R.id.tv_income_data_num2, R.id.tv_income_data_num3};
        double[] totals = new double[3];
        for (int i = 0; i < 3; i++) {
            // parseDouble throws if a total is not a plain number, which fails the test.
            totals[i] = Double.parseDouble(TestSupport.text(activity, ids[i]));
        }
        return totals;
    }

    /** The values the chart stand-in was given: three series of bars. */
    private static float[][] chart(IncomeDataActivity activity) {
        // The three series are in the same order as the totals, so added[set] in the first test
        // applies to both.
        BarChart chart = activity.findViewById(R.id.barChartView);
        float[][] values = new float[3][];
        for (int set = 0; set < 3; set++) {
            BarDataSet dataSet = (BarDataSet) chart.getBarData().getDataSetByIndex(set);
            // mValues and y are the chart library's internal fields, read by reflection.
            List<BarEntry> entries = ReflectionHelpers.getField(dataSet, "mValues");
            values[set] = new float[entries.size()];
            for (int i = 0; i < entries.size(); i++) {
                values[set][i] = ReflectionHelpers.getField(entries.get(i), "y");
            }
        }
        return values;
    }

    /** The first wheel of a picker dialog (the year). */
    private static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // Depth-first in child order, so the first wheel in the layout wins; a view with no
        // NumberPicker anywhere below gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
