/*
 * Shows a full-screen popup where the user picks a province, a city and a district on three
 * wheels, then hands the chosen names and guids to a LocationResultListener. The constructor fills
 * the province wheel from the given list and requests the first province's cities. When a scroll
 * on the province or city wheel finishes, a request goes out, and its callback rebuilds the wheels
 * below. Each rebuild refills a name list, swaps in a new adapter and snaps the wheel to item 0,
 * which matches the positions the scroll listeners reset. The finish button reads the three
 * position fields.
 */
package com.bc.ritao.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.address.GetCityCollectionRequest;
import com.bc.model.request.address.GetDistrictCollectionRequest;
import com.bc.model.response.address.CustomCity;
import com.bc.model.response.address.CustomDistrict;
import com.bc.model.response.address.CustomProvince;
import com.bc.model.response.address.GetCityCollectionResponse;
import com.bc.model.response.address.GetDistrictCollectionResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.ritao.R;
import com.bc.ritao.adapter.WheelAdapter;
import com.bc.ritao.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * Popup with three linked wheels. Scrolling the province wheel loads that province's cities, and
 * scrolling the city wheel loads that city's districts. The position fields index provinces,
 * cityList and districtList, while provinceNames, cityNames and districtNames hold only the names shown on the wheels.
 */
public class LocationWheel extends PopupWindow {
    /**
     * Receives the picked values only from the finish button; both cancel views close the popup
     * without calling it.
     */
    private LocationResultListener listener;

    private Context context;
    private LayoutInflater inflater;
    private View view;

    private List<CustomProvince> provinces;
    private List<CustomCity> cityList = new ArrayList<>();
    private List<CustomDistrict> districtList=new ArrayList<>();

    private List<String> provinceNames= new ArrayList<>();
    private List<String> cityNames= new ArrayList<>();
    private List<String> districtNames= new ArrayList<>();

    /**
     * A fresh adapter replaces each of these every time its wheel is rebuilt, so only the latest
     * one is attached.
     */
    private WheelAdapter provinceAdapter, cityAdapter, districtAdapter;

    private WheelView wvProvince,wvCity,wvLocationDistrict;

    /**
     * Current wheel indexes. A value can point at the placeholder entry, which has no matching
     * element in cityList or districtList.
     */
    private int  provincePosition=0 , cityPosition=0  , districtPosition=0 ;

    public LocationWheel(Context context, List<CustomProvince> provinces, LocationResultListener listener) {
        this.context=context;
        this.provinces=provinces;
        this.listener=listener;

        inflater = BaseApplication.getLayoutInflater();
        view = inflater.inflate(R.layout.popup_wheel, null);
        setContentView(view);

        // Order matters: the name lists must be filled before initView, because initWheel builds
        // the adapters from them. City and district lists start empty, so those wheels show only
        // the placeholder until the shown province's cities arrive.
        setProperty();
        initProvinceList();
        initCityList();
        initDistrictList();
        initView();
        if (provinces != null && provinces.size() != 0) {
            getCityList(provinces.get(provincePosition).getGuid(), cityPosition);
        }
    }

    /**
     * Rebuilds only cityNames from cityList. The wheel changes only after initCity attaches a new
     * adapter built from these names, so call that afterwards.
     */
    private void initCityList(){

        try {
            cityNames.clear();
            // An empty list still gives the wheel one placeholder entry. cityNames then has one item
            // while cityList has none, so a wheel index is not always a valid cityList index.
            if(cityList.size()!=0){
                for(CustomCity city:cityList){
                    cityNames.add(city.getName());
                }
            }else{
                cityNames.add("未限定");
            }
        } catch (Exception e){

        }

    }
    /**
     * Works like initCityList, for districts. The placeholder appears when districtList is empty,
     * and initDistrict must follow to refresh the wheel.
     */
    private void initDistrictList(){
        try {
            districtNames.clear();
            if(districtList.size()!=0){
                for(CustomDistrict district:districtList){
                    districtNames.add(district.getName());
                }
            }else{
                districtNames.add("未限定");
            }
        } catch (Exception e){
        }
    }
    /**
     * Appends without clearing, and only the constructor calls it. If provinces is null the
     * exception is swallowed and the province wheel stays empty.
     */
    private void initProvinceList(){

        try {
            for(CustomProvince p:provinces){
                provinceNames.add(p.getName());
            }
        } catch (Exception e){
        }
    }

    /**
     * Full-size and focusable, so the popup covers the screen and takes input while shown. The
     * empty BitmapDrawable only gives it a non-null background.
     */
    private void setProperty() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        this.setBackgroundDrawable(new BitmapDrawable());
    }

    private void initView() {

        view.findViewById(R.id.vCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        view.findViewById(R.id.tvFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any position without a matching element makes get throw, for example
                // cityPosition 0 with an empty cityList, where the wheel shows only the
                // placeholder. The exception is swallowed, the listener is not called, and the
                // popup still closes below.
                try {
                    CustomProvince province=provinces.get(provincePosition);
                    CustomCity city=cityList.get(cityPosition);
                    CustomDistrict district = districtList.get(districtPosition);

                    String provinceName = province.getName();
                    String provinceCode = province.getGuid();
                    String cityName = city.getName();
                    String cityCode = city.getGuid();
                    String districtName = district.getName();
                    String districtCode = district.getGuid();

                    listener.onClick(provinceName, provinceCode, cityName, cityCode,districtName,districtCode);
                } catch (Exception e){

                }
                dismiss(); // 点击“完成”，收起选择器
            }
        });

        initWheel();
    }

    /**
     * 查找滚轮，并设置滚动监听
     */
    private void initWheel() {

        // The three wheels must be looked up before initProvince, initCity and initDistrict, which
        // attach adapters to them.
        wvProvince = view.findViewById(R.id.wvProvince);
        wvCity = view.findViewById(R.id.wvCity);
        wvLocationDistrict = view.findViewById(R.id.wvLocationDistrict);

        // Builds all three wheels from the current name lists. At construction the city and
        // district lists hold only the placeholder.
        initProvince();
        initCity();
        initDistrict();

        wvProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            /**
             * 滚轮停止时刷新数据
             * @param wheel
             */
            public void onScrollingFinished(WheelView wheel) {
                // The province wheel has no placeholder, so this index is a direct index into
                // provinces.
                int index = wheel.getCurrentItem(); // 获取当前滚轮的索引值

                // Setting the lower positions to 0 matches setWheel, which moves the rebuilt city
                // and district wheels back to item 0 when the cities arrive.
                provincePosition = index;
                cityPosition = 0;
                districtPosition = 0;

                // Loads asynchronously. The city and district wheels change only when the response
                // arrives, and are emptied if it fails.
                getCityList(provinces.get(provincePosition).getGuid(), cityPosition);

            }
        });

        wvCity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            /**
             * 滚轮停止时刷新数据
             * @param wheel
             */
            public void onScrollingFinished(WheelView wheel) {
                int index = wheel.getCurrentItem(); // 获取当前滚轮的索引值

                cityPosition = index;
                // The district wheel is rebuilt and reset to item 0 only when the response
                // arrives. Until then the old district names stay on screen, while
                // districtPosition already reads 0.
                districtPosition = 0;
                // 城市列表为空时只显示占位项，没有可加载的区县
                if (cityPosition < cityList.size()) {
                    getDistrictList(cityList.get(cityPosition).getGuid(), districtPosition);
                }

            }
        });

        wvLocationDistrict.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            /**
             * 滚轮停止时记录选中的区县
             * @param wheel
             */
            public void onScrollingFinished(WheelView wheel) {
                int index = wheel.getCurrentItem(); // 获取当前滚轮的索引值

                // Only records the index. The finish button reads it later.
                districtPosition = index;

            }
        });
    }


    /**
     * The cityPosition parameter shadows the field and picks which city's districts load first.
     * _onFail empties the city and district lists and wheels. Results for a province that is no
     * longer selected are ignored.
     */
    private void getCityList(String provinceGuid, int cityPosition){
        BCHttpRequest2.getAddressInterface().getCity(new GetCityCollectionRequest(provinceGuid))
                .compose(HttpResponseHelper.<GetCityCollectionResponse>getData())
                .subscribe(new BaseSubscribe<GetCityCollectionResponse>(context) {
                    @Override
                    protected void _onNext(GetCityCollectionResponse response) {
                        // Compares with the province selected now, not when the request was sent.
                        // For example, if the user scrolls from index 2 to index 5 before index
                        // 2's cities arrive, the guids differ and that response is dropped.
                        if (!provinceGuid.equals(provinces.get(provincePosition).getGuid())) {
                            return;
                        }
                        cityList = response.getCityCollection();
                        initCityList();
                        initCity();
                        // cityPosition here is the parameter, which both callers pass as 0,
                        // matching the city wheel that initCity just reset.
                        if(cityList.size()!=0){
                            //初始化District
                            getDistrictList(cityList.get(cityPosition).getGuid(), 0);
                        }else{
                            // With no cities there is nothing to request, so the district wheel is
                            // reset to the placeholder here rather than through getDistrictList.
                            districtList.clear();
                            initDistrictList();
                            initDistrict();
                        }

                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        if (!provinceGuid.equals(provinces.get(provincePosition).getGuid())) {
                            return;
                        }
                        cityList = new ArrayList<>();
                        districtList = new ArrayList<>();
                        initCityList();
                        initCity();
                        initDistrictList();
                        initDistrict();
                    }
                });

    }
    /**
     * Requests one city's districts, and rebuilds the district wheel only if that city is still
     * selected when the response arrives.
     */
    private void getDistrictList(String cityGuid, int districtPosition){
        BCHttpRequest2.getAddressInterface().getDistrict(new GetDistrictCollectionRequest(cityGuid))
                .compose(HttpResponseHelper.<GetDistrictCollectionResponse>getData())
                .subscribe(new BaseSubscribe<GetDistrictCollectionResponse>(context) {
                    @Override
                    protected void _onNext(GetDistrictCollectionResponse response) {
                        // cityPosition here is the field, the current selection. The bounds check
                        // comes first because, since the request was sent, cityList may have been
                        // replaced by a shorter list or emptied by a failed city load.
                        if (cityPosition >= cityList.size() || !cityGuid.equals(cityList.get(cityPosition).getGuid())) {
                            return;
                        }
                        districtList = response.getDistrictCollection();
                        initDistrictList();
                        initDistrict();
                    }

                    @Override
                    protected void _onFail(FieldError error) {

                    }
                });
    }


    /**
     * Sets the data, attaches the adapter, then calls setWheel, which styles the wheel and moves
     * it to item 0; initCity and initProvince follow the same order.
     */
    private void initDistrict(){
        districtAdapter = new WheelAdapter(context);
        districtAdapter.setData(districtNames);
        wvLocationDistrict.setViewAdapter(districtAdapter);
        setWheel(wvLocationDistrict);
    }

    private void initCity(){
        cityAdapter = new WheelAdapter(context);
        cityAdapter.setData(cityNames);
        wvCity.setViewAdapter(cityAdapter);
        setWheel(wvCity);
    }

    private void initProvince(){
        provinceAdapter = new WheelAdapter(context);
        provinceAdapter.setData(provinceNames);
        wvProvince.setViewAdapter(provinceAdapter);
        setWheel(wvProvince);
    }

    /**
     * Turning off cyclic scrolling keeps getCurrentItem within 0 to count minus 1.
     * setCurrentItem(0) keeps each rebuilt wheel in step with the position fields the listeners
     * reset to 0.
     */
    private void setWheel(WheelView wheel){
        wheel.setWheelForeground(R.drawable.ic_wheel_foreground);
        wheel.setWheelBackground(android.R.color.transparent);
        // 设置滚轮的阴影颜色
        wheel.setShadowColor(0xFFFFFF, 0xFFFFFF, 0xFFFFFF);
        // 设置滚轮是否是可循环滚动的
        wheel.setCyclic(false);
        // 设置当前滚轮的选项值
        wheel.setCurrentItem(0);
    }

    /**
     * Receives the province, city and district names, in that order, each followed by its guid as
     * the code value.
     */
    public interface LocationResultListener{
        void onClick(String provinceName, String provinceCode, String cityName, String cityCode, String districtName, String districtCode);
    }
}
