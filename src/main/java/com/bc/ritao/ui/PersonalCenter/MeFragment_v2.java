/*
 * Builds the personal center page. onCreateView only inflates the layout, binds the views and
 * registers this fragment as click listener. Data arrives through Reload, which sends two
 * independent requests: one for the member summary and one for the banner image. setupView writes
 * the summary's counts, member level and order badges into the bound views, so those views must be
 * bound before either reply lands. OnClick matches the tapped view by identity and opens the
 * matching screen, passing an int "index" extra where a tab or section has to be chosen.
 */
package com.bc.ritao.ui.PersonalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.MemberCenter;
import com.bc.model.request.GetMemberCenterRequest;
import com.bc.model.request.GetUserCenterPictureRequest;
import com.bc.model.response.GetMemberCenterResponse;
import com.bc.model.response.GetUserCenterPictureResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseFragment;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.ui.ChatActivity;
import com.bc.ritao.ui.Order.MyOrderActivity;
import com.bc.ritao.ui.PersonalCenter.Coupon.MyCouponActivity;
import com.bc.ritao.ui.PersonalCenter.MyCollection.MyCollectionActivity;
import com.bc.ritao.ui.PersonalCenter.PersonalInformation.PersonDataActivity;
import com.bc.ritao.ui.PersonalCenter.TaoCenter.TaoCenterActivity;
import com.bc.ritao.ui.Refundment.MyRefundListActivity;
import com.bc.ritao.ui.me.SettingActivity;
import com.bc.util.SP;
import com.facebook.drawee.view.SimpleDraweeView;

public class MeFragment_v2 extends BaseFragment {

    /**
     * Root view returned by onCreateView; each widget field below is looked up inside it.
     */
    private View view;

    //订单中心
    private TextView tvOrderWaitForPayNum;
    private TextView tvOrderWaitForSend;
    private TextView tvOrderWaitForReceive;
    private TextView tvOrderWaitForComment;
    private TextView tvOrderMoneyBack;
    private LinearLayout llOrderWaitForPay;
    private LinearLayout llOrderWaitForSend;
    private LinearLayout llOrderWaitForReceive;
    private LinearLayout llOrderWaitForComment;
    private LinearLayout llOrderMoneyBack;
    private TextView tvGoToAllOrder;
    //淘客中心
    private TextView tvGoToTaoCenter;
    //客服中心
    private LinearLayout llServiceCenter;
    //反馈咨询
    private LinearLayout llFeedBack;
    //关于我们
    private LinearLayout llAbout;
    //浏览记录
    private LinearLayout llWatchHistory;
    //会员积分
    private LinearLayout llPoint;
    private TextView tvPoint;
    //我的收藏
    private LinearLayout llCollect;
    private TextView tvCollect;
    //我的优惠券
    private LinearLayout llTicket;
    //顶部个人信息
    private TextView tvMemberLevel;
    private TextView tvNickName;
    private SimpleDraweeView ivMemberLogo;
    private TextView tvTicket;
    private ImageView ivRight;
    private LinearLayout llRight;
    private LinearLayout llPersonal;
    //设置
    private LinearLayout llLeft;
    //广告
    private SimpleDraweeView imgAd;
    //淘客模块
    private RelativeLayout rl_taokecenteral;

    /**
     * Returns a new instance on each call, with no arguments; all data loads later through Reload.
     */
    public static MeFragment_v2 getInstance() {
        return new MeFragment_v2();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // framework adds the view itself.
        view = inflater.inflate(R.layout.fragment_me_v2, container, false);
        //订单中心
        tvOrderWaitForPayNum = view.findViewById(R.id.tvOrderWaitForPayNum);
        tvOrderWaitForSend = view.findViewById(R.id.tvOrderWaitForSend);
        tvOrderWaitForReceive = view.findViewById(R.id.tvOrderWaitForReceive);
        tvOrderWaitForComment = view.findViewById(R.id.tvOrderWaitForComment);
        tvOrderMoneyBack = view.findViewById(R.id.tvOrderMoneyBack);
        llLeft = view.findViewById(R.id.llLeft);
        // Registering this fragment as listener routes taps to OnClick, which compares them
        // against these field references. Each clickable field must therefore be assigned before
        // the user can tap.
        llLeft.setOnClickListener(this);
        llWatchHistory = view.findViewById(R.id.llWatchHistory);
        llWatchHistory.setOnClickListener(this);
        llAbout = view.findViewById(R.id.llAbout);
        llAbout.setOnClickListener(this);
        llServiceCenter = view.findViewById(R.id.llServiceCenter);
        llServiceCenter.setOnClickListener(this);
        llFeedBack = view.findViewById(R.id.llFeedBack);
        llFeedBack.setOnClickListener(this);
        tvGoToTaoCenter = view.findViewById(R.id.tvGoToTaoCenter);
        tvGoToTaoCenter.setOnClickListener(this);
        llOrderMoneyBack = view.findViewById(R.id.llOrderMoneyBack);
        llOrderMoneyBack.setOnClickListener(this);
        llOrderWaitForComment = view.findViewById(R.id.llOrderWaitForComment);
        llOrderWaitForComment.setOnClickListener(this);
        llOrderWaitForReceive = view.findViewById(R.id.llOrderWaitForReceive);
        llOrderWaitForReceive.setOnClickListener(this);
        llOrderWaitForSend = view.findViewById(R.id.llOrderWaitForSend);
        llOrderWaitForSend.setOnClickListener(this);
        llOrderWaitForPay = view.findViewById(R.id.llOrderWaitForPay);
        llOrderWaitForPay.setOnClickListener(this);
        tvGoToAllOrder = view.findViewById(R.id.tvGoToAllOrder);
        tvGoToAllOrder.setOnClickListener(this);
        llPoint = view.findViewById(R.id.llPoint);
        llPoint.setOnClickListener(this);
        // tvPoint, tvCollect and tvTicket take no clicks; setupView only writes counts into them.
        tvPoint = view.findViewById(R.id.tvPoint);
        llCollect = view.findViewById(R.id.llCollect);
        llCollect.setOnClickListener(this);
        tvCollect = view.findViewById(R.id.tvCollect);
        llTicket = view.findViewById(R.id.llTicket);
        llTicket.setOnClickListener(this);
        tvTicket = view.findViewById(R.id.tvTicket);
        tvMemberLevel = view.findViewById(R.id.tvMemberLevel);
        tvNickName = view.findViewById(R.id.tvNickName);
        ivMemberLogo = view.findViewById(R.id.ivMemberLogo);
        llRight = view.findViewById(R.id.llRight);
        ivRight = view.findViewById(R.id.ivRight);
        llPersonal = view.findViewById(R.id.llPersonal);
        llPersonal.setOnClickListener(this);
        imgAd = view.findViewById(R.id.imgAd);
        // Shown or hidden by setupView depending on the VIP value, so its layout visibility holds
        // only until the first summary arrives.
        rl_taokecenteral = view.findViewById(R.id.rl_taokecenteral);
        return view;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Runs the base reload first, then fires both requests without waiting. Their replies may land
     * in either order, since they touch different views.
     */
    @Override
    public void Reload() {
        super.Reload();
        getMemberCenter();
        getAdPic();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A null summary returns without touching any view, so earlier values stay on screen.
     */
    private void setupView(MemberCenter memberCenter) {
        if (memberCenter != null) {
            // Counts become text through String.valueOf, so a zero shows as 0 here, unlike the
            // order badges below.
            tvTicket.setText(String.valueOf(memberCenter.getCouponCount()));
            tvCollect.setText(String.valueOf(memberCenter.getFavoriteCount()));
            tvPoint.setText(String.valueOf(memberCenter.getMemberPoints()));
            // Any VIP value above 0 sets the Tao member label and shows the Tao module. A value of
            // 0 or below sets the ordinary label and removes the module with GONE, so it takes no
            // space.
            if (memberCenter.getVIP() > 0) {
                tvMemberLevel.setText("淘客会员");
                rl_taokecenteral.setVisibility(View.VISIBLE);
            } else {
                tvMemberLevel.setText("普通会员");
                rl_taokecenteral.setVisibility(View.GONE);
            }
            tvNickName.setText(memberCenter.getNickName());
            // The avatar URL goes straight to ImageLoad.
            ImageLoad.loadURL(ivMemberLogo, memberCenter.getPhoto());
            // Each order badge appears only for a non-zero count. A waiting-to-pay count of 3
            // shows the badge with 3, while a count of 0 hides it with GONE; a negative count
            // would also show.
            if (memberCenter.getWaitingToPay() != 0) {
                tvOrderWaitForPayNum.setVisibility(View.VISIBLE);
                tvOrderWaitForPayNum.setText(String.valueOf(memberCenter.getWaitingToPay()));
            } else {
                tvOrderWaitForPayNum.setVisibility(View.GONE);
            }
            if (memberCenter.getWaitingToDelivery() != 0) {
                tvOrderWaitForSend.setVisibility(View.VISIBLE);
                tvOrderWaitForSend.setText(String.valueOf(memberCenter.getWaitingToDelivery()));
            } else {
                tvOrderWaitForSend.setVisibility(View.GONE);
            }
            if (memberCenter.getWaitingToAssessment() != 0) {
                tvOrderWaitForComment.setVisibility(View.VISIBLE);
                tvOrderWaitForComment.setText(String.valueOf(memberCenter.getWaitingToAssessment()));
            } else {
                tvOrderWaitForComment.setVisibility(View.GONE);
            }
            // The receive badge shows the waiting-to-sign count and the comment badge shows the
            // waiting-to-assessment count, so widget and getter names do not match one to one.
            if (memberCenter.getWaitingToSign() != 0) {
                tvOrderWaitForReceive.setVisibility(View.VISIBLE);
                tvOrderWaitForReceive.setText(String.valueOf(memberCenter.getWaitingToSign()));
            } else {
                tvOrderWaitForReceive.setVisibility(View.GONE);
            }
            if (memberCenter.getReturnsOrRefunds() != 0) {
                tvOrderMoneyBack.setVisibility(View.VISIBLE);
                tvOrderMoneyBack.setText(String.valueOf(memberCenter.getReturnsOrRefunds()));
            } else {
                tvOrderMoneyBack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Views are matched by reference in a single if-else chain, and a view matching none does
     * nothing. Order entries pass index 1 to 4 for pay, send, receive and comment, and 0 for all
     * orders; the Tao center also gets 4. What each number selects is decided by the opened
     * activity.
     */
    @Override
    public void OnClick(View v) {
        if (v == llOrderWaitForPay) {
            go(MyOrderActivity.class, 1);
        } else if (v == llOrderWaitForSend) {
            go(MyOrderActivity.class, 2);
        } else if (v == llOrderWaitForReceive) {
            go(MyOrderActivity.class, 3);
        } else if (v == llOrderWaitForComment) {
            go(MyOrderActivity.class, 4);
        } else if (v == llOrderMoneyBack) {
            go(MyRefundListActivity.class);
        } else if (v == tvGoToAllOrder) {
            go(MyOrderActivity.class, 0);
        } else if (v == tvGoToTaoCenter) {
            go(TaoCenterActivity.class, 4);
        } else if (v == llFeedBack) {
            go(FeedBackActivity.class);
        } else if (v == llServiceCenter) {
            // Opened directly rather than through go, since the chat screen takes no extra.
            this.startActivity(new Intent(mContext, ChatActivity.class));
        } else if (v == llAbout) {
            go(AboutUsActivity.class);
        } else if (v == llWatchHistory) {
            go(BrowseRecordActivity.class);
        } else if (v == llPoint) {
            // Points open nothing; the toast is the whole action.
            showToast("该功能暂未开通");
        } else if (v == llCollect) {
            this.go(MyCollectionActivity.class);
        } else if (v == llTicket) {
            this.go(MyCouponActivity.class);
        } else if (v == llPersonal) {
            this.go(PersonDataActivity.class);
        } else if (v == llLeft) {
            this.go(SettingActivity.class);
        }
    }

    /**
     * Starts the activity from mContext with no extras; this is the plain case of the overload
     * below.
     */
    private void go(Class classs) {
        Intent intent = new Intent(mContext, classs);
        startActivity(intent);
    }


    /**
     * Same as go(Class), but adds the int under "index" for the target to read.
     */
    private void go(Class classs, int index) {
        Intent intent = new Intent(mContext, classs);
        intent.putExtra("index", index);
        startActivity(intent);
    }


    /**
     * Fetches the summary for the stored member id and hands the MemberCenter, possibly null, to
     * setupView, which guards the null case.
     */
    private void getMemberCenter() {
        GetMemberCenterRequest request = new GetMemberCenterRequest(SP.getInstance(mContext).getMemberId());
        BCHttpRequest2.getMemberInterface().getMemberCenter(request)
                .compose(HttpResponseHelper.<GetMemberCenterResponse>getData())
                .subscribe(new BaseSubscribe<GetMemberCenterResponse>(mContext) {
                    @Override
                    protected void _onNext(GetMemberCenterResponse response) {
                        MemberCenter memberCenter = response.getMemberCenter();
                        setupView(memberCenter);
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        // Failures show the server's message and leave the page with its previous
                        // values.
                        showToast(error.getMessage());
                    }
                });
    }

    /**
     * Requests the banner without parameters and loads response.value as its image URL into imgAd.
     */
    private void getAdPic() {
        BCHttpRequest2.getMemberInterface().getUserCenterPicture(new GetUserCenterPictureRequest())
                .compose(HttpResponseHelper.<GetUserCenterPictureResponse>getData())
                .subscribe(new BaseSubscribe<GetUserCenterPictureResponse>(mContext) {
                    @Override
                    protected void _onNext(GetUserCenterPictureResponse response) {
                        ImageLoad.loadURL(imgAd, response.value);
                    }

                    // A failed banner request is ignored: no toast is shown, and imgAd keeps what
                    // it showed before.
                    @Override
                    protected void _onFail(FieldError error) {

                    }
                });
    }

}
