/*
 * Lets the user pick a place on an AMap map and hands it back to the calling screen as a result. A
 * single high-accuracy location fix centres the map at zoom 15, or on the "lat"/"lng" extras when
 * both are non-zero. Each finished camera move then runs a category POI search within 2000 m of
 * the new centre, and its results fill the nearby-place list. Typing in the search box requests
 * input tips, and choosing a tip geocodes it and animates the camera there, which starts a fresh
 * POI search. Tapping a POI, after an optional confirmation pop-up, puts its province, city,
 * district, snippet and coordinates into the result and finishes.
 */
package com.bc.ritao.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bc.ritao.R;
import com.bc.ritao.adapter.NearPlaceAdapter;
import com.bc.ritao.adapter.PlaceTipAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.view.CustomPopUpWindow;
import com.bc.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取当前位置
 */
public class LocationAddressActivity extends BaseActivity implements LocationSource,
        AMapLocationListener, View.OnClickListener, AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, TextWatcher, PoiSearch.OnPoiSearchListener {
    //地图
    private MapView mapView;
    //顶部剧中搜索框
    private AutoCompleteTextView etKeyWords;
    //城市名称
    private String cityTip = "";
    //纬度
    private double lat = 0.00;
    //经度
    private double lng = 0.00;
    //城市Code
    private String cityCode = "0510";
    //地址
    private String address;
    private String cityName = "";

    /**
     * Keys of the result Bundle built by sendLocationXY; a caller reading the picked place must
     * use these same names.
     */
    public static final String PROVINCE = "PROVINCE";
    public static final String CITY = "CITY";
    public static final String AD = "AD";
    public static final String ADD = "ADD";
    public static final String LAT = "LAT";
    public static final String LNG = "LNG";
    //关键字提示列表搜索
    private PlaceTipAdapter placeTipAdapter;
    private NearPlaceAdapter nearPlaceAdapter;
    private AMap aMap;
    private ListView lvPoi;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores every fix while it is
     * null, so after the first handled fix later callbacks are dropped.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and set back to null in deactivate; null means no location
     * request is running.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    //地图中心点icon
    private Marker centerMarker = null;
    //重新编码搜索
    private GeocodeSearch geocoderSearch;
    //是否需要弹出提示框
    private boolean isShowPop = true;
    //状态栏高度
    private View vTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_location);
        vTop = findViewById(R.id.vTop);
        // Sizes the top spacer view to the status bar height so the layout below starts under the
        // status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTop.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight(mContext);
        vTop.setLayoutParams(layoutParams);
        // The "isShow" extra defaults to true, which makes a POI tap ask for confirmation before
        // returning.
        isShowPop = getIntent().getBooleanExtra("isShow", true);
        mapView = findViewById(R.id.map);
        // The MapView has its lifecycle calls forwarded here and in onResume, onPause and
        // onDestroy; onCreate must run before init() asks it for the map.
        mapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the location client before the map goes, covering the case where no
        // fix arrived yet.
        deactivate();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        findViewById(R.id.ivBack).setOnClickListener(this);
        etKeyWords = findViewById(R.id.etKeyWords);
        etKeyWords.addTextChangedListener(this);
        etKeyWords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tip text is the district and name joined together, and that whole string is
                // geocoded with cityTip as the city.
                String newpoi = placeTipAdapter.getItem(position);
                getLatlon(newpoi);
                hideInput();
            }
        });

        nearPlaceAdapter = new NearPlaceAdapter(this);
        lvPoi = findViewById(R.id.lvPoi);
        lvPoi.setAdapter(nearPlaceAdapter);
        lvPoi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items in the nearby list are the PoiItem objects set by onPoiSearched or
                // onRegeocodeSearched.
                final PoiItem poiItem = (PoiItem) nearPlaceAdapter.getItem(position);
                if (isShowPop) {
                    CustomPopUpWindow popUpWindow = new CustomPopUpWindow(mContext, "确认选择该地址？", new CustomPopUpWindow.ClickResultListener() {
                        @Override
                        public void ClickResult(boolean flag) {
                            sendLocationXY(poiItem);
                        }
                    });
                    //显示位置
                    popUpWindow.showAtLocation(etKeyWords, Gravity.NO_GRAVITY, 0, 0);
                } else {
                    sendLocationXY(poiItem);
                }
            }
        });
    }

    //选中item地址，返回上个界面
    private void sendLocationXY(PoiItem poiItem) {
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        Double lat = latLonPoint.getLatitude();
        Double lon = latLonPoint.getLongitude();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(PROVINCE, poiItem.getProvinceName());
        bundle.putString(CITY, poiItem.getCityName());
        bundle.putString(AD, poiItem.getAdName());
        // The POI snippet is what is returned as the street address under ADD.
        bundle.putString(ADD, poiItem.getSnippet());
        bundle.putDouble(LAT, lat);
        bundle.putDouble(LNG, lon);
        intent.putExtras(bundle);
        // RESULT_OK with the bundle, then finish() returns control to the screen that started this
        // one for a result.
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Guard so the map is fetched and set up only once, even if init() were called again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // With this activity as location source and my-location enabled below, the map calls
        // activate(), which starts the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 定位一次，且将视角移动到地图中心点。
        aMap.setOnCameraChangeListener(this);
        initCenterPoint();
        // The geocoder must exist before initView wires the tip list, because choosing a tip calls
        // getLatlon.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        initView();
    }

    /**
     * 初始化中心点
     */
    private void initCenterPoint() {
        centerMarker = aMap.addMarker(new MarkerOptions().visible(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location)));
        // The marker is pinned to screen pixels, not to a coordinate, so it stays put while the
        // map pans under it. Example: width 1080 px, 50 dp = 150 px, status bar 72 px gives left
        // 540 and top (1080 - 150 - 72) / 4 + 150 + 72 = 214 + 222 = 436, with integer division
        // dropping the .5.
        int left = ScreenUtils.getScreenWidth(this) / 2;
        int top = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 50) - ScreenUtils.getStatusHeight(mContext)) / 4 + ScreenUtils.dip2px(mContext, 50) + ScreenUtils.getStatusHeight(mContext);
        centerMarker.setPositionByPixels(left, top);
        centerMarker.showInfoWindow();
    }

    /**
     * 定位监听，根据AMapLocation动画
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Skips fixes that arrive after deactivate has cleared mListener, and null locations.
        if (mListener != null && amapLocation != null) {
            // An error code of 0 marks a usable fix; any other code leaves the map and stored
            // fields unchanged.
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                Marker locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_round_check)));
                locationMarker.showInfoWindow();
                //地图定位
                lat = amapLocation.getLatitude();
                lng = amapLocation.getLongitude();
                address = amapLocation.getAddress();
                cityCode = amapLocation.getCityCode();
                cityName = amapLocation.getCity();
                //地图定位到当前位置
                LatLng latlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                locationMarker.setPosition(latlng);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 15));//地图缩放比
                // Stops location after this first good fix, so the map is centred once and not
                // pulled back while the user pans.
                deactivate();//关闭定位

                if (getIntent() != null) {
                    Double toLat = getIntent().getDoubleExtra("lat", 0.0);
                    Double toLng = getIntent().getDoubleExtra("lng", 0.0);
                    // The product is non-zero only when both extras are non-zero, so lat 31.5 with
                    // lng 0 keeps the view on the fix. Otherwise the camera jumps to the given
                    // point instead.
                    if (toLat * toLng != 0.0) {
                        LatLng latLng = new LatLng(toLat, toLng);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    }
                }
            }
        }
    }

    /**
     * 激活定位，设置定位的一堆属性
     *
     * @param listener
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Only one client is created; a later activate after deactivate builds a new one because
        // deactivate nulls the field.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Can be called repeatedly: when the client is already null only the fields are cleared.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void OnClick(View v) {
        // Only the back arrow is handled; it closes the screen without setting a result.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Nothing to do while the camera is still moving; work waits for onCameraChangeFinish.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Uses the camera target after every finished pan or zoom, including the animations
        // started by the location fix and by a geocode.
        double lat = cameraPosition.target.latitude;
        double lng = cameraPosition.target.longitude;
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        getAddress(latLonPoint);
    }

    //获取POI地址
    public void getAddress(final LatLonPoint latLonPoint) {
        // The POI types are category names joined by '|', and the keyword is empty, so the search
        // matches by category only.
        String strShop = "汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|" +
                "商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
        // cityCode is the default value until a location fix replaces it.
        PoiSearch.Query query = new PoiSearch.Query("", strShop, cityCode);
        // Only the first page of at most 50 results is requested; no further pages are fetched.
        query.setPageSize(50);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // Limits results to a circle of 2000 m radius around the given point.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 2000));
        poiSearch.setOnPoiSearchListener(this);
        // Runs asynchronously; results arrive in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    //根据地址获取经纬度
    public void getLatlon(String name) {
        // cityTip starts empty and is then set to the city of the last geocode result, narrowing
        // later lookups to it.
        GeocodeQuery query = new GeocodeQuery(name, cityTip);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步请求返回逆地理编码结果。
    }

    //根据经度纬度获取的地址
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A null result returns early and leaves the current list as it is.
        if (regeocodeResult == null) {
            return;
        }

        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        // Replaces the nearby list with the POIs attached to the reverse-geocoded address.
        List<PoiItem> list = regeocodeAddress.getPois();
        nearPlaceAdapter.setList(list);
        nearPlaceAdapter.notifyDataSetChanged();
    }

    //根据地址获取经纬度
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Code 1000 is success; any other code is ignored without feedback.
        if (1000 == i) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                // Only the first match is used; cityTip is taken from it before the camera moves
                // there.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                cityTip = address.getCity();
                //地图定位到搜索的地址位置
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude()), 15));
            }
        }
    }


    //输入的EditText文字改变监听TextWatcher
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each text change builds a new Inputtips request from the trimmed text.
        String newText = charSequence.toString().trim();
        Inputtips inputTips = new Inputtips(this, new Inputtips.InputtipsListener() {
            /**
             *输入数据回调
             *
             * @param tipList 输入提示
             * @param rCode 返回码，1000为成功
             */
            @Override
            public void onGetInputtips(List<Tip> tipList, int rCode) {
                if (rCode == 1000) {// 正确返回
                    List<String> listString = new ArrayList<String>();
                    for (int i = 0; i < tipList.size(); i++) {
                        // Each tip becomes district plus name, the same string later passed to
                        // getLatlon when chosen.
                        listString.add(tipList.get(i).getDistrict() + tipList.get(i).getName());
                    }
                    // A new adapter replaces the previous one on every successful response.
                    placeTipAdapter = new PlaceTipAdapter(LocationAddressActivity.this, 0, R.id.etKeyWords, listString);
                    etKeyWords.setAdapter(placeTipAdapter);//设置提示列表
                    placeTipAdapter.notifyDataSetChanged();
                }
            }
        });
        try {
            // 第一个参数表示提示关键字，第二个参数默认代表全国，也可以为城市区号
            inputTips.requestInputtips(newText, cityCode);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * POI搜索回调方法
     *
     * @param poiResult
     * @param i
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A null result returns early and keeps the previous list.
        if (poiResult == null) {
            return;
        }
        ArrayList<PoiItem> list = poiResult.getPois();
        nearPlaceAdapter.setList(list);
        nearPlaceAdapter.notifyDataSetChanged();
        // Scrolls back to the top so the new results are seen from their first entry.
        lvPoi.setSelection(0);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
