/*
 * Lets the user pick an address on a map. A one-shot location fix moves the map to the device's
 * position, and a marker stays pinned at the centre of the view while the map pans beneath it.
 * Whenever the camera stops, its target point is reverse geocoded and the formatted address is
 * shown in a text view. shopAddress, geoLat and geoLng are overwritten by the location callback
 * and the geocode callback, whichever comes last. The title bar action returns these three values
 * to the caller with result code 123. The activity forwards its lifecycle calls to the MapView.
 */
package com.belvoro.waterplatform.activity.mine;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.utils.UtilBox;

public class MapAddressActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {


    /**
     * Taken from the MapView in onCreate. Every map call below depends on it being set first.
     */
    AMap aMap;
    @BindView(R.id.addressAmap)
    MapView addressAmap;

    /**
     * Centre of the map view in its own pixel coordinates, set once the map has loaded.
     */
    Point centerp;
    LatLng latLng;

    TextView amapLoactionStr;
    AMapLocationClient mlocationClient;

    private GeocodeSearch geocoderSearch;
    /**
     * Start at 0.0 and empty. If neither the location fix nor a geocode succeeds before confirm,
     * these values are what gets returned.
     */
    private Double geoLat = 0.0;
    private Double geoLng = 0.0;
    private String shopAddress = "";
    MarkerOptions markerOption;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


        setMoreText("确定");


        addressAmap = findViewById(R.id.addressAmap);
        // The address label has no @BindView, so it is looked up by hand here.
        amapLoactionStr = findViewById(R.id.amap_loaction_str);
        // The MapView must get onCreate with the saved state before getMap is called. The other
        // lifecycle calls are forwarded in the overrides below.
        addressAmap.onCreate(savedInstanceState);


        if (aMap == null) {
            aMap = addressAmap.getMap();
        }

        // The view has its size only once it is laid out, so the centre and the marker wait for the
        // loaded map. The marker is pinned to the centre pixel, so the map moves under it.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                int l = addressAmap.getLeft();
                int t = addressAmap.getTop();
                int r = addressAmap.getRight();
                int b = addressAmap.getBottom();

                // Half the view's width and height. For example, left 0, top 0, right 1080 and
                // bottom 1600 give the point (540, 800).
                int x = (r - l) / 2;
                int y = (b - t) / 2;
                centerp = new Point(x, y);

                Projection projection = aMap.getProjection();

                // The projection turns that pixel into the map coordinate currently under the
                // centre, which becomes the marker's starting position.
                LatLng tempL = projection.fromScreenLocation(centerp);
                Log.e("地图", "开始位置" + tempL.toString());
//这里的坐标系是屏幕坐标系，原点在左上角，而传进去的参数应该是以手机中心为圆心的坐标系，所以用projection 转化一下
                aMap.addMarker(markerOption.position(tempL)).setPositionByPixels(x, y);
            }
        });


        MyLocationStyle myLocationStyle = new MyLocationStyle();

        // The built-in location dot is hidden, and the centre marker takes its place.
        // LOCATION_TYPE_LOCATE locates once and moves the view to that point.
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.kongbaidingwei));

        // Assigned after the load listener is registered but before the map can load, so
        // onMapLoaded finds it set.
        markerOption = new MarkerOptions();


        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.kongbaidingwei)));


        aMap.setMyLocationStyle(myLocationStyle);


        aMap.setMyLocationEnabled(true);

        //地理位置逆编码（＋坐标位置）
        geocoderSearch = new GeocodeSearch(this);
        // Reverse geocode results are delivered to this activity's onRegeocodeSearched.
        geocoderSearch.setOnGeocodeSearchListener(this);


        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                aMap.getProjection();

                // This also fires after the camera move made by the location fix. The fix's own
                // address is then replaced by the geocoded address of the same point.
                LatLng latLng = cameraPosition.target;
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP);//第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                // Asynchronous. Panning again before a reply arrives starts another query, and
                // each reply overwrites the shown address as it comes in.
                geocoderSearch.getFromLocationAsyn(query);
            }
        });


        //定位

        initLocation();


    }


    /**
     * The MapView's onResume, onPause, onSaveInstanceState and onDestroy are each forwarded from
     * the matching activity callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        addressAmap.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        addressAmap.onPause();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        addressAmap.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        addressAmap.onDestroy();
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_map_address;
    }


    @Override
    public String setTitleText() {
        return "地址";
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A failed search (no network, for one) brings an error code and no address: the last
        // address and its coordinates stay.
        if (i != AMapException.CODE_AMAP_SUCCESS) {
            return;
        }
        // The coordinates come from the query point, that is the camera target, not from wherever
        // the address was matched within the 200 m radius.
        shopAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        geoLat = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
        geoLng = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();

        amapLoactionStr.setText(shopAddress);

        Log.e("地图", "地理位置结果 shopAddress  " + shopAddress + " geoLat : " + geoLat + " geoLng : " + geoLng);

    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    @Override
    public void moretextListener() {
        // Coordinates are sent as strings, so 30.5 becomes "30.5", and they read "0.0" if nothing
        // ever succeeded. The caller has to check result code 123 to read them.
        setResult(123, new Intent()
                .putExtra("locationAddress", shopAddress)
                .putExtra("lat", "" + geoLat)
                .putExtra("lon", "" + geoLng));


        finish();


    }


    private void initLocation() {
        // A new client is created on each call, and initLocation runs only from onCreate.
        mlocationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {

                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        Log.e("地图定位", "onLocationChanged: 111");
                        // Stopping after the first successful fix turns the periodic client into a
                        // single lookup.
                        mlocationClient.stopLocation();//一次定位即关闭定位
                        geoLat = amapLocation.getLatitude();
                        geoLng = amapLocation.getLongitude();
                        shopAddress = amapLocation.getAddress();

                        amapLoactionStr.setText(shopAddress);
                        // Moving the camera triggers onCameraChangeFinish, which starts a reverse
                        // geocode of this point.
                        aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(amapLocation.getLatitude(),
                                amapLocation.getLongitude()))); //修改定位中心点

                    } else {//定位失败
                        // A failed fix also stops the client, with no retry. The map stays where
                        // it is and the stored values remain unchanged.
                        mlocationClient.stopLocation();//一次定位即关闭定位
                        UtilBox.Log("location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());

                    }
                }
            }
        });

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Fixes would repeat every 2000 ms, but the listener stops the client at the first
        // non-null result.
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }


}
