/*
 * Form screen that creates a new delivery address or edits one passed in as JSON. onCreate parses
 * the region list cached in SP under "PROVINCE" for the region picker. When the Intent carries
 * "addr", onCreate fills the form from it. The region picker and LoadAddress both set the shown
 * region text together with the province, city and district ids. The top bar's right button copies
 * the inputs into fields, check() validates them in order and builds a MemberAddress, and
 * addAddress posts it and closes the screen on a true result.
 */
package com.bc.ritao.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.address.AddMemberAddressRequest;
import com.bc.model.response.AppBaseResponse;
import com.bc.model.response.address.CustomProvince;
import com.bc.model.response.address.MemberAddress;
import com.bc.model.response.address.MemberAddressIDCardInfo;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.widget.LocationWheel;
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.bc.widget.TopBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AddAddressActivity extends BaseActivity {
    private LinearLayout llLocation;//地区选择布局
    private EditText etDetailAddress;//详细地址
    private ImageView ivDefault;//默认地址的选择按钮
    private TextView tvLocation;//默认地址，当前无作用
    private LinearLayout llAddress;//地址选择的布局
    private TextView tvAddress;//地区显示
    /**
     * Parsed once in onCreate and handed to every LocationWheel opened from this screen.
     */
    private List<CustomProvince> provinceList;//json数据中活动的地区
    /**
     * The three ids are sent in the request; they only change together with the tvAddress text,
     * through the picker or LoadAddress.
     */
    private String checkProvinceId;//被选中的省级
    private String checkCityId;//被选中的市级
    private String checkDistrictId;//被选中的区县级

    private EditText etPeople;//收货人姓名
    private EditText etPhone;//收货人手机号
    private TopBarLayout topBar;
    private String name;//收货人姓名
    private String phone;//收货人手机
    private String location;//收获人的地址
    private MemberAddress memberAddress;//收获地址的实体类
    private String detailAddress;//详细地址
    /**
     * Toggled by ivDefault and seeded from addr when editing; whoever changes it must also set the
     * matching switch icon.
     */
    private boolean isDefault = false;//是否是默认地址
    /**
     * Non-null means edit mode: it supplies the guid for the request and selects the success toast
     * wording.
     */
    private MemberAddress addr;//当是编辑状态时需要显示的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);

        //获取sp中存储的地区json
        provinceList = new Gson().fromJson(SP.getInstance(mContext).getString("PROVINCE"), new TypeToken<List<CustomProvince>>() {
        }.getType());

        initView();
        //判断，如果Intent中有地址，就显示
        if (!TextUtils.isEmpty(getIntent().getStringExtra("addr"))) {
            addr = new Gson().fromJson(getIntent().getStringExtra("addr"), MemberAddress.class);
            // Runs after initView because it writes into the views found there.
            LoadAddress();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /***
     * 初始化UI
     */
    private void initView() {
        ivDefault = findViewById(R.id.ivDefault);//设为默认地址选择
        etDetailAddress = findViewById(R.id.etDetailAddress);//详细地址
        llAddress = findViewById(R.id.llAddress);//地址选择
        llLocation = findViewById(R.id.llLocation);//默认地址
        tvLocation = findViewById(R.id.tvLocation);//当前无作用，默认地址
        tvAddress = findViewById(R.id.tvAddress);//地址显示
        etPhone = findViewById(R.id.etPhone);//手机号
        etPeople = findViewById(R.id.etPeople);//收获人
        topBar = findViewById(R.id.topBar);
        //设置按钮事件监听器
        ivDefault.setOnClickListener(this);
        // The top bar's right button acts as save.
        topBar.getLlRight().setOnClickListener(this);
        llAddress.setOnClickListener(this);

    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.llAddress:
                //如果是地址，就显示地址选择的Dialog
                ShowLocationSelect();
                break;
            case R.id.ivDefault:
                //如果是默认选择框，就改变状态，改变背景
                isDefault = !isDefault;
                if (isDefault) {
                    ivDefault.setImageResource(R.drawable.ic_open_switch);
                } else {
                    ivDefault.setImageResource(R.drawable.ic_unopen_switch);
                }
                break;
            case R.id.llRight:
                //如果是右上角的按钮就将输入框中的信息放到实体类中
                name = StringUtil.getTextViewString(etPeople);
                phone = StringUtil.getTextViewString(etPhone);
                // The region is taken as the displayed text; an empty label means no region has
                // been picked yet.
                location = StringUtil.getTextViewString(tvAddress);
                detailAddress = StringUtil.getTextViewString(etDetailAddress);
                //做信息校验
                check();
                break;
        }

    }



    /**
     * 加载传递过来收获地址信息。如果Intent中有收获地址实体类，就加载到UI上，等待是否编辑
     */
    private void LoadAddress() {
        // Assumes addr has a non-null iDCardInfo. Name, detail address and region ids come from
        // it, while phone, the default flag and region names come from addr itself.
        MemberAddressIDCardInfo iDCardInfo = addr.getiDCardInfo();
        etDetailAddress.setText(iDCardInfo.getAddress());
        etPeople.setText(iDCardInfo.getName());
        etPhone.setText(addr.getMobilePhone());
        isDefault = addr.isDefault();
        if (addr.isDefault()) {
            ivDefault.setImageResource(R.drawable.ic_open_switch);
        } else {
            ivDefault.setImageResource(R.drawable.ic_unopen_switch);
        }
        // Joins the three names with spaces, the same format the picker callback uses.
        tvAddress.setText(addr.getProvinceName() + " " + addr.getCityName() + " " + addr.getDistrictName());
        checkProvinceId = addr.getiDCardInfo().getProvince();
        checkCityId = addr.getiDCardInfo().getCity();
        checkDistrictId = addr.getiDCardInfo().getDistrict();
    }

    /**
     * 显示地区选择的Dialog
     */
    private void ShowLocationSelect() {
        LocationWheel locationWheel = new LocationWheel(this, provinceList, new LocationWheel.LocationResultListener() {
            @Override
            public void onClick(String provinceName, String provinceId, String cityName, String cityId, String districtName, String districtId) {
                // Text and ids are set in one place, so the ids sent always belong to the region
                // shown.
                tvAddress.setText(provinceName + " " + cityName + " " + districtName);
                checkProvinceId = provinceId;
                checkCityId = cityId;
                checkDistrictId = districtId;
            }
        });
        // Opens anchored below the top bar's right button.
        locationWheel.showAsDropDown(topBar.getLlRight());

    }

    /**
     * 对收获地址信息做校验
     */
    private void check() {
        // Stops at the first failing rule and shows only that toast; nothing is sent until all
        // four rules pass.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人真实姓名");
        } else if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            showToast(mContext.getString(R.string.toast_input_mobile));
        } else if (TextUtils.isEmpty(location)) {
            showToast("请选择省市区");
        } else if (StringUtil.isEmpty(detailAddress)) {
            showToast("请输入收货人的详细地址");
        } else {
            //所有信息填写完成后新建实体类，承载收获人信息
            memberAddress = new MemberAddress();
            // Editing reuses the guid of the address passed in; a new address gets the fixed
            // literal instead.
            if (addr != null) {
                memberAddress.setGuid(addr.getGuid());
            } else {
                memberAddress.setGuid("00000000-0000-0000-0000-000000000000");
            }
            //设此地址是否是默认地址
            memberAddress.setDefault(isDefault);
            //设置此地址的手机号
            memberAddress.setMobilePhone(phone);
            //设置此地址的用户id
            memberAddress.setMemberGuid(SP.getInstance(mContext).getMemberId());
            //初始化地址更细信息实体类
            idCardInfo = new MemberAddressIDCardInfo();
            //设置用户姓名
            idCardInfo.setName(name);
            //设置用户详细地址
            idCardInfo.setAddress(detailAddress);
            //设置省id，市id，区县id
            idCardInfo.setProvince(checkProvinceId);
            idCardInfo.setCity(checkCityId);
            idCardInfo.setDistrict(checkDistrictId);
            //设置、guid
            idCardInfo.setGuid(StringUtil.EmptyGuid);
            // The details object must be attached before sending, since the request carries only
            // memberAddress.
            memberAddress.setiDCardInfo(idCardInfo);

            addAddress(memberAddress);
        }
    }

    private MemberAddressIDCardInfo idCardInfo;

    /**
     * 保存收货地址信息
     * @param memberAddress 是否添加新地址或者编辑地址的实体类。
     */
    private void addAddress(MemberAddress memberAddress) {
        // Add and edit both go through this one request.
        BCHttpRequest2.getAddressInterface().addMemberAddress(new AddMemberAddressRequest(memberAddress)).compose(HttpResponseHelper.getData())
                .subscribe(new BaseSubscribe<AppBaseResponse>(mContext) {
                    @Override
                    protected void _onNext(AppBaseResponse appBaseResponse) {
                        // The screen closes only when the response reports success; otherwise it
                        // stays open and keeps the inputs.
                        if (appBaseResponse.isResult()) {
                            if (addr == null) {
                                showToast("添加成功");
                            } else {
                                showToast("编辑成功");
                            }
                            finish();
                        }
                    }

                    @Override
                    protected void _onFail(FieldError e) {

                    }
                });
    }



    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
