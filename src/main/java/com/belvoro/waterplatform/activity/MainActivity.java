/*
 * Runs the tab shell and a one-off weather lookup. fragments and tabs are parallel arrays indexed
 * 0 to 3. showTab() hides the fragment at current, shows or adds the chosen one, marks its tab
 * selected and then updates current. EventBus messages can switch back to the home tab or open
 * OrderListsActivity. locateWeather() gets one fix from AMap and searchWeather() queries live
 * weather for that city, posting the result on EventBus as a HomeTemperatureEvent. onDestroy()
 * unregisters and releases the location client.
 */
package com.belvoro.waterplatform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.HomeTemperatureEvent;
import com.belvoro.waterplatform.bean.MessageEventBean;
import com.belvoro.waterplatform.fragment.FourFragment;
import com.belvoro.waterplatform.fragment.HomeFragment;
import com.belvoro.waterplatform.fragment.ThreeFragment;
import com.belvoro.waterplatform.fragment.TwoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the four tabs (home, team, recruitment, mine), switched with show/hide.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_tab_home)
    TextView mainTabHome;
    @BindView(R.id.main_tab_team)
    TextView mainTabTeam;
    @BindView(R.id.main_tab_recruit)
    TextView mainTabRecruit;
    @BindView(R.id.main_tab_mine)
    TextView mainTabMine;

    /**
     * fragments[i] belongs to tabs[i], so both arrays must keep the same order and length.
     */
    private Fragment[] fragments;
    private TextView[] tabs;
    /**
     * -1 means no fragment has been shown yet, so the first showTab() hides nothing.
     */
    private int current = -1;
    private AMapLocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound before the tabs array is built; built earlier, the array would hold nulls.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        fragments = new Fragment[]{new HomeFragment(), new TwoFragment(), new ThreeFragment(), new FourFragment()};
        tabs = new TextView[]{mainTabHome, mainTabTeam, mainTabRecruit, mainTabMine};
        showTab(0);
        locateWeather();
    }

    @OnClick({R.id.main_tab_home, R.id.main_tab_team, R.id.main_tab_recruit, R.id.main_tab_mine})
    public void onViewClicked(View view) {
        for (int i = 0; i < tabs.length; i++) {
            // Matches by identity against the bound tab views; tapping mainTabRecruit gives index
            // 2.
            if (tabs[i] == view) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Tapping the tab already shown does nothing, so no transaction is made.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // A tab is added when first shown: the recruitment tab opens the scanner as soon as its view exists.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.main_container, fragments[index]);
        }
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            // Only the chosen tab ends up selected; for example, index 1 leaves tabs 0, 2 and 3
            // unselected.
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBean message) {
        // Comparing on the constant keeps a null message type from throwing; other types are
        // ignored.
        if ("goHome".equals(message.getType())) {
            showTab(0);
        } else if ("goOrderListsActivity".equals(message.getType())) {
            // Opens the order list with extra index 2; the tab shown here does not change.
            startActivity(new Intent(mContext, OrderListsActivity.class).putExtra("index", 2));
        }
    }

    /** Locates the phone once, then asks AMap for the live weather of that city for the home tab. */
    private void locateWeather() {
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            // If the client cannot be created, the weather lookup is skipped and locationClient
            // stays null.
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix only, so the listener runs once per start rather than repeatedly.
        option.setOnceLocation(true);
        // Address data is needed so getCity() has a value for the weather query.
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Error code 0 means a valid fix; on any failure no weather is fetched.
                if (location == null || location.getErrorCode() != 0) {
                    return;
                }
                searchWeather(location.getCity());
            }
        });
        locationClient.startLocation();
    }

    private void searchWeather(String city) {
        WeatherSearch search;
        try {
            search = new WeatherSearch(this);
        } catch (Exception e) {
            return;
        }
        search.setQuery(new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE));
        search.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult result, int code) {
                // Posts only when the search succeeded and returned live data; for example,
                // temperature "25" becomes "25℃" next to the weather text.
                if (code == AMapException.CODE_AMAP_SUCCESS && result != null && result.getLiveResult() != null) {
                    LocalWeatherLive live = result.getLiveResult();
                    EventBus.getDefault().post(new HomeTemperatureEvent(live.getTemperature() + "℃", live.getWeather()));
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult result, int code) {
            }
        });
        search.searchWeatherAsyn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null when the client could not be created in locateWeather().
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_main;
    }

    @Override
    public String setTitleText() {
        return null;
    }
}
