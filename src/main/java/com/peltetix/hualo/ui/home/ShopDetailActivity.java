/*
 * Shows one shop's detail screen. initDatas reads the shop ids from the launching Intent, attaches
 * a ShopDetailPersenter and requests the detail, and the presenter answers through the
 * ShopDetailContract.View callbacks below. getShopDetailSuccess stores the returned ShopDetail in
 * a field and fills the header, category line, business hours, photo strip and coupon list,
 * choosing which placeholder panels to show from the shop status. The click handlers then act on
 * that stored detail: dialing, the map, bill payment, favorites, claiming coupons, and sharing or
 * launching a mini program through the WeChat open SDK. Actions that need an account check the
 * token refreshed in onResume and send the user to login when it is empty.
 */
package com.peltetix.hualo.ui.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.example.imovielibrary.bean.home.ShopDetail;
import com.example.imovielibrary.utils.GlideRoundTransform;
import com.example.imovielibrary.utils.NetworkUtils;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.home.ShopDetailContract;
import com.peltetix.hualo.presenter.home.ShopDetailPersenter;
import com.peltetix.hualo.utils.BitmpTools;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.view.HorizontalListView;
import com.peltetix.hualo.view.MyListView;
import com.peltetix.hualo.wxapi.Constant;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情页
 */
public class ShopDetailActivity extends BaseActivity implements ShopDetailContract.View {

    @BindView(R.id.line_open)
    LinearLayout lineOpen;
    @BindView(R.id.line_update)
    LinearLayout lineUpdate;
    @BindView(R.id.img_no_net)
    ImageView imgNoNet;
    @BindView(R.id.tv_no_net_text)
    TextView tvNoNetText;
    @BindView(R.id.line_no_net)
    LinearLayout lineNoNet;
    @BindView(R.id.img_no_net3)
    ImageView imgNoNet3;
    @BindView(R.id.tv_no_net_text3)
    TextView tvNoNetText3;
    @BindView(R.id.line_no_net3)
    LinearLayout lineNoNet3;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.line_shop_detail_no)
    LinearLayout lineShopDetailNo;
    @BindView(R.id.line_coupon)
    LinearLayout lineCoupon;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.cb_collect_shop)
    CheckBox cbCollectShop;
    @BindView(R.id.tv_activation_shop)
    TextView tvActivationShop;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.img_bussiness)
    ImageView imgBussiness;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.lv_img_list)
    HorizontalListView lvImgList;
    @BindView(R.id.img_position)
    ImageView imgPosition;
    @BindView(R.id.tv_avg_price)
    TextView tvAvgPrice;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.lv_coupon)
    MyListView lvCoupon;
    @BindView(R.id.tv_open_shop)
    TextView tvOpenShop;
    /**
     * Adapter for the horizontal photo strip; its data is replaced with the detail's image URL
     * list on each successful load.
     */
    private CommonAdapter<String> imgListAdapter;
    private ShopDetailPersenter persenter;
    /**
     * Both ids come from the launching Intent extras and are reused unchanged when the detail is
     * reloaded after a coupon is claimed.
     */
    private String shopId;
    private CommonAdapter<ShopDetail.CouponCategoryListBean> couponListAdapter;
    /**
     * Bottom dialog built by initPhoneDialog; the button listeners dismiss it, so it must be
     * assigned before onClickListener attaches them.
     */
    private Dialog navigationDialog;
    private Button btn_cancle;
    private Button btn_phone1;
    private Button btn_phone2;
    /**
     * Login token read from shared preferences in onResume; the empty string means no user, and
     * every login-gated click compares against it.
     */
    private String token;
    /**
     * Null until the first getShopDetailSuccess; the map, phone, favorite and payment handlers
     * check it before use, and showDialog is reached only after the open-shop handler has checked
     * it.
     */
    private ShopDetail shopDetail;
    private String mtShopId;
    /**
     * WeChat API handle created and registered with the app id in initDatas; the share sheet and
     * the mini-program launch both send their requests through it.
     */
    private IWXAPI msgApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {
        // The presenter is attached before getShopDetail is called so that its result callbacks
        // have a view to report to; the two adapters are then built and bound to their list views.
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        mtShopId = intent.getStringExtra("mtShopId");
        persenter = new ShopDetailPersenter();
        persenter.attachView(this);
        persenter.getShopDetail(shopId, mtShopId);

//        register
        msgApi = WXAPIFactory.createWXAPI(mContext, Constant.WE_CHAT_APP_ID);
        // Registration with the app id comes before any sendReq in the share and mini-program
        // handlers.
        msgApi.registerApp(Constant.WE_CHAT_APP_ID);
//        获取商家的照片
        imgListAdapter = new CommonAdapter<String>(mContext, R.layout.layout_shop_img) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                super.convert(holder, item, position);
                ImageView imgShop = holder.getConvertView().findViewById(R.id.img_shop);

                Glide.with(mContext)
                        .load(item)
                        .transform(new GlideRoundTransform(mContext))
                        .placeholder(R.mipmap.shop_error)
                        .error(R.mipmap.shop_error)
                        .into(imgShop);

            }
        };
        lvImgList.setAdapter(imgListAdapter);
//        优惠券列表
        couponListAdapter = new CommonAdapter<ShopDetail.CouponCategoryListBean>(mContext, R.layout.layout_coupon) {
            @Override
            public void convert(ViewHolder holder, ShopDetail.CouponCategoryListBean item, int position) {
                super.convert(holder, item, position);
                TextView tvVoucherReceive = holder.getConvertView().findViewById(R.id.tv_voucher_receive);
                tvVoucherReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // token is read at click time, so a login done elsewhere counts once
                        // onResume has refreshed it.
                        if (token.equals("")) {
                            goLogin();
                        } else {
//                            领取优惠券
                            persenter.postUserCouponReceive(item.getCouponCategoryId() + "");
                        }

                    }
                });
                holder.setText(R.id.tv_voucher_name, item.getName());
                // Builds the threshold text from the two amounts, e.g. reach 100 and deduct 20
                // give "满100减20元".
                holder.setText(R.id.tv_voucher_discountInfo, "满" + item.getReachAmount() + "减" + item.getDeductAmount() + "元");
//                拼接使用范围
                StringBuilder scopeNames = new StringBuilder();
//                拼接可用星期
                StringBuilder weekName = new StringBuilder();
                // Every scope name is followed by a space, so ["A", "B"] gives "A B " with a
                // trailing space.
                for (int i = 0; i < item.getUserScopeList().size(); i++) {
                    scopeNames.append(item.getUserScopeList().get(i) + " ");
                }
                // Weekday names are joined with "、" only between items: ["周一", "周二", "周三"] gives
                // "周一、周二、周三"; an empty list leaves the text empty.
                for (int i = 0; i < item.getUseWeekStrList().size(); i++) {
                    if (i == item.getUseWeekStrList().size() - 1) {
                        weekName.append(item.getUseWeekStrList().get(i));
                    } else {
                        weekName.append(item.getUseWeekStrList().get(i));
                        weekName.append("、");
                    }

                }


                // Only isReceive 1 shows the grey claimed text and frame; any other value shows
                // the orange claim style.
                if (item.getIsReceive() == 1) {
                    tvVoucherReceive.setText("已领取");
                    tvVoucherReceive.setBackgroundResource(R.drawable.frame_2_ff999999);
                } else {
                    tvVoucherReceive.setText("领取");
                    tvVoucherReceive.setBackgroundResource(R.drawable.frame_2_fba222);

                }
                holder.setText(R.id.tv_voucher_range, "使用范围：" + scopeNames);
                holder.setText(R.id.tv_voucher_use_time, item.getStartTime() + "-" + item.getEndTime());
                holder.setText(R.id.tv_voucher_week, weekName.toString());
                holder.setText(R.id.tv_voucher_limit_time, item.getUsePeriodStart() + "~" + item.getUsePeriodEnd() + "可以使用");
                // effectiveDay is placed into a fixed sentence about validity counted from the day
                // of claiming.
                holder.setText(R.id.tv_voucher_remark, "自领取后" + item.getEffectiveDay() + "日有效限本店在线支付消费");
            }
        };
        lvCoupon.setAdapter(couponListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read here rather than once in initDatas so that coming back from the login screen picks
        // up the new token; the default "" marks a guest.
        token = (String) SPUtils.get(this, "token", "");
    }


    /**
     * 打电话
     */
    private void call(String phoneNumber) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself; without a connection the dialer is not opened and a no-network toast is shown
        // instead.
        if (NetworkUtils.isAvailable(mContext)) {
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, getResources().getString(R.string.no_net));
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void getShopDetailFail(String msg) {
        ToastUtils.showToast(mContext, msg);

    }

    @Override
    public void getShopDetailSuccess(ShopDetail shopDetail) {
        // Stored for the click handlers; each later success, such as the reload after a coupon
        // claim, replaces it.
        this.shopDetail = shopDetail;
        // Only 1 checks the favorite box; any other value clears it.
        if (shopDetail.getIsCollect() == 1) {
            cbCollectShop.setChecked(true);
        } else {
            cbCollectShop.setChecked(false);
        }
        // The coupon adapter is filled before the status checks below, so it holds the coupons
        // even when the status hides the coupon section.
        couponListAdapter.setData(shopDetail.getCouponCategoryList());
        if (shopDetail.getAddress() != null) {
            tvShopAddress.setText(shopDetail.getAddress());
        } else {
            tvShopAddress.setText("暂无");
        }
        // avgPrice is appended as-is, e.g. 35 gives "人均消费35".
        tvAvgPrice.setText("人均消费" + shopDetail.getAvgPrice());
        tvShopName.setText(shopDetail.getShopName());
        StringBuilder categoryNames = new StringBuilder();
        // Child categories are joined with "/" between items, so ["A", "B"] gives "A/B"; an empty
        // list leaves the category line empty.
        for (int i = 0; i < shopDetail.getChildCategoryList().size(); i++) {
            if (i == shopDetail.getChildCategoryList().size() - 1) {
                categoryNames.append(shopDetail.getChildCategoryList().get(i));

            } else {
                categoryNames.append(shopDetail.getChildCategoryList().get(i));
                categoryNames.append("/");
            }
        }
        tvCategory.setText(categoryNames.toString());
        // Each branch of the shop-status check below sets this background again, so the final
        // style of tvCheck follows the status rather than canOnlinePay.
        if (shopDetail.getCanOnlinePay() == 1) {
            tvCheck.setBackground(getResources().getDrawable(R.drawable.frame_2_fd3c02));
        } else {
            tvCheck.setBackground(getResources().getDrawable(R.drawable.frame_2_ff999999));
        }

        // isOpenAll 1 shows the all-day icon and text; otherwise the opening time is shown, or
        // "暂无" when it is null.
        if (shopDetail.getIsOpenAll() == 1) {
            imgBussiness.setImageResource(R.mipmap.shop_time2);
            tvBusinessTime.setText("全天营业");
        } else {
            imgBussiness.setImageResource(R.mipmap.shop_time1);
            if (shopDetail.getOpenTime() != null) {
                tvBusinessTime.setText("营业时间:" + shopDetail.getOpenTime());
            } else {
                tvBusinessTime.setText("营业时间:暂无");
            }

        }
        // Any positive mtShopId hides the favorite box; 0 or a negative value shows it.
        if (shopDetail.getMtShopId() > 0) {
            cbCollectShop.setVisibility(View.GONE);
        } else {
            cbCollectShop.setVisibility(View.VISIBLE);
        }

        // Status 2 shows the coupon section and hides the open panel. Status 1 hides both and
        // shows the update placeholder in lineNoNet. Any other status shows the open panel
        // together with the shop-information placeholder.
        if (shopDetail.getShopStatus() == 2) {
            tvCheck.setBackground(getResources().getDrawable(R.drawable.frame_2_fd3c02));
            lineOpen.setVisibility(View.GONE);
            lineCoupon.setVisibility(View.VISIBLE);
            // The coupon list must be non-null here; an empty list shows lineNoNet3 and lineUpdate
            // with the update text and image instead of leaving an empty section.
            if (shopDetail.getCouponCategoryList().size() > 0) {
                lineNoNet3.setVisibility(View.GONE);
                lineUpdate.setVisibility(View.GONE);
            } else {

                lineNoNet3.setBackgroundColor(getResources().getColor(R.color.bg));
                tvNoNetText3.setText("优惠信息持续更新中~");
                imgNoNet3.setImageResource(R.mipmap.no_update);
                lineNoNet3.setVisibility(View.VISIBLE);
                lineUpdate.setVisibility(View.VISIBLE);
            }

        } else if (shopDetail.getShopStatus() == 1) {
            tvCheck.setBackground(getResources().getDrawable(R.drawable.frame_2_ff999999));
            lineCoupon.setVisibility(View.GONE);
            lineOpen.setVisibility(View.GONE);
            lineUpdate.setVisibility(View.VISIBLE);
            lineNoNet.setBackgroundColor(getResources().getColor(R.color.bg));
            tvNoNetText.setText("优惠信息持续更新中~");
            imgNoNet.setImageResource(R.mipmap.no_update);
            lineNoNet.setVisibility(View.VISIBLE);
        } else {
            tvCheck.setBackground(getResources().getDrawable(R.drawable.frame_2_ff999999));
            lineCoupon.setVisibility(View.GONE);
            lineOpen.setVisibility(View.VISIBLE);
            lineUpdate.setVisibility(View.GONE);
            lineNoNet.setBackgroundColor(getResources().getColor(R.color.bg));
            tvNoNetText.setText("商家信息持续更新中~");
            imgNoNet.setImageResource(R.mipmap.no_shop_message);
            lineNoNet.setVisibility(View.VISIBLE);

        }
        // The same image list feeds the photo strip and the full-screen viewer opened below.
        imgListAdapter.setData(shopDetail.getImageList());

        // The listener is replaced on every successful load and reads this callback's own
        // shopDetail parameter, so it always uses the list that was just bound.
        lvImgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The list is passed whole as a Serializable extra along with the tapped position,
                // so the viewer opens on the tapped image; an empty list makes the tap do nothing.
                if (shopDetail.getImageList().size() != 0) {
                    Intent intent = new Intent(mContext, ViewPagerActivity.class);
                    intent.putExtra("img", (Serializable) shopDetail.getImageList());
                    intent.putExtra("page", position);
                    if (NetworkUtils.isAvailable(mContext)) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                    }
                }


            }
        });
    }


    @Override
    public void postShopCollectAddFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        // The checkbox already turned itself checked when tapped, so a failed add puts it back to
        // unchecked.
        cbCollectShop.setChecked(false);
    }

    @Override
    public void postShopCollectAddSuccess() {
        cbCollectShop.setChecked(true);
        ToastUtils.showLongToast(mContext, "收藏成功");
    }

    @Override
    public void postShopCollectDelFail(String msg) {
        // Restores the checked state that the tap had cleared before the delete failed.
        cbCollectShop.setChecked(true);
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void postShopCollectDelSuccess() {
        cbCollectShop.setChecked(false);
        ToastUtils.showLongToast(mContext, "取消收藏成功");
    }

    @Override
    public void postUserCouponReceiveFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void postUserCouponReceiveSuccess() {
//        领取成功刷新列表
        persenter.getShopDetail(shopId, mtShopId);
        showCouponDialog();
    }

    /**
     * 拨打电话弹窗
     */
    private void initPhoneDialog() {
        // Without a contact number no dialog is built or shown.
        if (shopDetail.getContactNumber() != null) {
            String number = shopDetail.getContactNumber();
            View view = getLayoutInflater().inflate(R.layout.nagination_choose_dialog, null);
            btn_cancle = view.findViewById(R.id.btn_cancle);
            // The navigation-choice layout is reused here: its two navigation buttons become the
            // two phone-number buttons.
            btn_phone1 = view.findViewById(R.id.btn_baidu_navigation);
            btn_phone2 = view.findViewById(R.id.btn_gaode_navigation);

            btn_phone1.setTextColor(Color.parseColor("#0076FF"));
            btn_phone2.setTextColor(Color.parseColor("#0076FF"));
            btn_cancle.setTextColor(Color.parseColor("#0076FF"));

            // The number is split at the first "/", or failing that the first space: "111/222"
            // shows "111" and "222". Only the first separator splits, so "111 222 333" gives "111"
            // and "222 333". Without either separator the second button is hidden.
            if (number.contains("/")) {
                String firstNumber = number.substring(0, number.indexOf("/"));
                String secondNumber = number.substring(number.indexOf("/") + 1, number.length());
                btn_phone1.setText(firstNumber);
                btn_phone2.setText(secondNumber);
                btn_phone2.setVisibility(View.VISIBLE);
            } else if (number.contains(" ")) {
                String firstNumber = number.substring(0, number.indexOf(" "));
                String secondNumber = number.substring(number.indexOf(" ") + 1, number.length());
                btn_phone1.setText(firstNumber);
                btn_phone2.setText(secondNumber);
                btn_phone2.setVisibility(View.VISIBLE);
            } else {
                btn_phone2.setVisibility(View.GONE);
                btn_phone1.setText(number);
            }

            navigationDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
            navigationDialog.setContentView(view, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
            Window window = navigationDialog.getWindow();

            // 设置显示动画
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // Setting y to the full display height pushes the dialog down to the bottom of the
            // screen.
            wl.y = getWindowManager().getDefaultDisplay().getHeight();
            // 以下这两句是为了保证按钮可以水平满屏
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // 设置显示位置
            navigationDialog.onWindowAttributesChanged(wl);
            // 设置点击外围消失
            navigationDialog.setCanceledOnTouchOutside(true);
            navigationDialog.show();
            // The listeners are attached only after the three button fields have been assigned
            // above, since onClickListener reads them.
            onClickListener();
        }

    }

    /**
     * Each phone button dials the text it shows, so the split done in initPhoneDialog decides what
     * is dialed; every button also dismisses the dialog.
     */
    private void onClickListener() {
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationDialog.dismiss();
            }
        });

        btn_phone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(btn_phone1.getText().toString());
                navigationDialog.dismiss();
            }
        });
        btn_phone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(btn_phone2.getText().toString());
                navigationDialog.dismiss();
            }
        });

    }

    @Override
    public void goLogin() {
        // Starts the login flow through UiUtils; the coupon row listener and the login-gated click
        // cases all route here.
        UiUtils.goLoginIntent(mContext);
    }

    /**
     * 优惠券领取成功提示
     */
    private void showCouponDialog() {

        // The dialog only offers an OK button that dismisses it; tapping outside also cancels it.
        final ICommonDialog dialog = CommonDialogFactory.createDialogByType(mContext, 101);
        dialog.setTitleText("领取成功");

        dialog.setContentText("您可以在花螺GO“我的—卡券”中查看");

        dialog.setOkBtn("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private String buildTransaction(final String type) {
        // Gives each request a distinct transaction tag: "webpage" at 123456 ms gives
        // "webpage123456", and a null type gives just "123456".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @OnClick({R.id.back_tv, R.id.img_position, R.id.tv_shop_address, R.id.img_phone, R.id.tv_open_shop, R
            .id.cb_collect_shop, R.id.tv_activation_shop, R.id.tv_check, R.id.line_shop_detail_no})
    public void onViewClicked(View view) {
        // Open-shop, favorite, activation and payment check token first; the map and phone cases
        // only need the detail to be loaded.
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.img_position:
            // Both the position icon and the address text open the map; latitude and longitude are
            // turned into strings by appending "", e.g. 30.5 becomes "30.5".
            case R.id.tv_shop_address:
                if (shopDetail != null) {
                    Intent intent = new Intent(mContext, MapActivity.class);
                    intent.putExtra("lat", shopDetail.getLatitude() + "");
                    intent.putExtra("lon", shopDetail.getLongitude() + "");
                    intent.putExtra("name", shopDetail.getAddress());

                    if (NetworkUtils.isAvailable(mContext)) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                    }
                }


                break;
            case R.id.img_phone:
                if (shopDetail != null) {

                    // Only the first number is dialed: the string is cut at the first "/", else
                    // space, else ",", else ".", so "111,222" dials "111" and "111/222 333" dials
                    // "111". A null number shows a toast instead.
                    String number = shopDetail.getContactNumber();
                    if (number != null) {
                        if (number.contains("/")) {
                            String firstNumber = number.substring(0, number.indexOf("/"));
                            call(firstNumber);
                        } else if (number.contains(" ")) {
                            String firstNumber = number.substring(0, number.indexOf(" "));
                            call(firstNumber);
                        } else if (number.contains(",")) {
                            String firstNumber = number.substring(0, number.indexOf(","));
                            call(firstNumber);
                        } else if (number.contains(".")) {
                            String firstNumber = number.substring(0, number.indexOf("."));
                            call(firstNumber);
                        } else {
                            call(number);
                        }
                    } else {
                        ToastUtils.showToast(mContext, "暂不支持拨打电话");
                    }


                }

                break;

            case R.id.tv_open_shop:
                // Login is needed before the share sheet opens, and the sheet also needs the
                // loaded detail because it uses the shop name.
                if (token.equals("")) {
                    goLogin();
                } else {
                    if (shopDetail != null) {
                        showDialog();
                    }
                }
                break;
            // The checkbox has already changed state when this runs, so isChecked gives the user's
            // new choice: checked adds, unchecked deletes. A guest or an unloaded detail resets it
            // to unchecked.
            case R.id.cb_collect_shop:
                if (token.equals("")) {
                    goLogin();
                    cbCollectShop.setChecked(false);
                } else {
                    if (shopDetail != null) {
                        if (cbCollectShop.isChecked()) {
                            persenter.postShopCollectAdd(shopDetail.getShopId() + "");
                        } else {
                            List<String> shopIds = new ArrayList<>();
                            shopIds.add(shopDetail.getShopId() + "");
                            // The delete call takes the list's toString form, so shop id 42 is
                            // sent as "[42]".
                            persenter.postShopCollectDel(shopIds.toString());
                        }
                    } else {
                        cbCollectShop.setChecked(false);
                    }
                }


                break;
            case R.id.tv_activation_shop:
                if (token.equals("")) {
                    goLogin();
                } else {
                    // Launches the release build of a mini program through the registered WeChat
                    // API.
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                    req.path = "";                  //小程序页面路径
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    msgApi.sendReq(req);
                }

                break;
            case R.id.tv_check:
                if (token.equals("")) {
                    goLogin();
                } else {
                    // Payment opens only when canOnlinePay is 1 and the status is 2; failing
                    // either check shows the same not-supported toast, and even then the screen
                    // opens only with a network connection.
                    if (shopDetail != null) {
                        if (shopDetail.getCanOnlinePay() == 1) {
                            if (shopDetail.getShopStatus() == 2) {
                                Intent intent = new Intent(mContext, ShopCheckActivity.class);
                                intent.putExtra("shopName", shopDetail.getShopName());
                                intent.putExtra("shopId", shopDetail.getShopId() + "");
                                if (NetworkUtils.isAvailable(mContext)) {
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                                }
                            } else {
                                ToastUtils.showToast(mContext, "该商家暂不支持买单功能");
                            }

                        } else {
                            ToastUtils.showToast(mContext, "该商家暂不支持买单功能");
                        }


                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 分享到微信的底部弹窗
     */
    public void showDialog() {
        // The dialog is shown before its window content is set, so the custom bottom layout
        // replaces the alert's default content, and BOTTOM gravity keeps it at the lower edge.
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.AppTheme).create();
        //通过View的方式来初始化Window的内容
        View window_view = View.inflate(mContext, R.layout.basetools_popup_bottom2, null);
        // 这里是从底部显示出来的
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 点击dialog以外的区域时关闭dialog
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        window.setContentView(window_view);
        // 获得window窗口的属性
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // FLAG_DIM_BEHIND makes the dimAmount of 0.5 below take effect; setting it this way
        // also replaces any flags that were set before.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        // 将属性设置给窗口
        window.setAttributes(params);

        LinearLayout layoutSession = window_view.findViewById(R.id.layout_popup_session);
        Button btnCancel = window_view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layoutSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a mini-program share card carrying the shop name as both title and
                // description.
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "https://mp.weixin.qq.com/s/EXAMPLE_ARTICLE_ID"; // 兼容低版本的网页链接
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                miniProgramObj.userName = "MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
                miniProgramObj.path = "";            //小程序页面路径；
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                // The bundled share image is scaled to 250x200 for the thumbnail, and the source
                // bitmap is recycled once the scaled copy exists.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_img);
                msg.title = shopDetail.getShopName();
                msg.description = shopDetail.getShopName();
                //            图片处理
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 250, 200, true);
                bmp.recycle();
                msg.thumbData = BitmpTools.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Each share gets a fresh tag such as "webpage123456".
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
                msgApi.sendReq(req);

                // The sheet closes as soon as the request is handed to the API, without waiting
                // for the share result.
                dialog.dismiss();
            }
        });

    }
}
