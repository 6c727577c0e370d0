/*
 * Drives the home screen: it loads home data for a region code through the presenter, fills the
 * banner, category grid, shop list and notices from the result, and turns taps into screen
 * launches that mostly check the network first and sometimes need a saved login token. The region
 * code comes from preferences in initDatas and is replaced when a city event arrives over
 * EventBus, and pull to refresh reloads with the current code. The scan icon checks or requests
 * camera permission, then opens the scanner with request code 200. onActivityResult parses the
 * returned text into three values for the presenter's scan call, whose success may open a shop
 * check screen. The token is read again in each onResume, and a sign-in coin dialog appears when
 * the fragment becomes visible with a saved coin amount.
 */
package com.peltetix.hualo.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.imovielibrary.bean.home.Home;
import com.example.imovielibrary.bean.home.Scan;
import com.example.imovielibrary.http.NetworkUtil;
import com.example.imovielibrary.utils.GlideCircleTransform;
import com.example.imovielibrary.utils.GlideRoundTransform;
import com.example.imovielibrary.utils.LogUtils;
import com.example.imovielibrary.utils.NetworkUtils;
import com.example.imovielibrary.utils.SPUtils;
import com.example.imovielibrary.widget.FlowLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.peltetix.hualo.App;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseFragment;
import com.peltetix.hualo.contract.home.HomeContract;
import com.peltetix.hualo.presenter.home.HomePersenter;
import com.peltetix.hualo.ui.boss.InvitH5Activity;
import com.peltetix.hualo.ui.home.CaptureActivity;
import com.peltetix.hualo.ui.home.ShopAllActivity;
import com.peltetix.hualo.ui.home.ShopCheckActivity;
import com.peltetix.hualo.ui.home.ShopDetailActivity;
import com.peltetix.hualo.ui.login.LoginActivity;
import com.peltetix.hualo.ui.mine.SingInActivity;
import com.peltetix.hualo.ui.mine.city.activity.CityActivity;
import com.peltetix.hualo.ui.mine.city.bean.EventBusCity;
import com.peltetix.hualo.ui.search.SearchShopActivity;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.view.FloatScanView;
import com.peltetix.hualo.view.GlideImageLoader;
import com.peltetix.hualo.view.MyGridView;
import com.peltetix.hualo.view.MyListView;
import com.peltetix.hualo.view.NoticeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends BaseFragment implements HomeContract.View {

    /**
     * Bundle keys that newInstance uses to store the two strings and onCreate uses to read them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.img_home_anim)
    ImageView imgHomeAnim;
    @BindView(R.id.img_home_tv)
    ImageView imgHomeTv;
    @BindView(R.id.img_home_exit)
    ImageView imgHomeExit;
    @BindView(R.id.relat_anim)
    RelativeLayout relatAnim;
    @BindView(R.id.tv_dingwei_home)
    TextView tvDingweiHome;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.line_search_home)
    LinearLayout lineSearchHome;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;
    @BindView(R.id.lv_home)
    MyListView lvHome;
    @BindView(R.id.tv_all_home)
    TextView tvAllHome;
    @BindView(R.id.mgv_home)
    MyGridView mgvHome;
    @BindView(R.id.noticeView)
    NoticeView noticeView;
    @BindView(R.id.line_frag_home)
    LinearLayout lineFragHome;
    @BindView(R.id.img_sao_home)
    ImageView imgSaoHome;
    Unbinder unbinder1;

    private String mParam1;
    private String mParam2;
    /**
     * Created and attached in initDatas; eventThread, the refresh listener and onActivityResult
     * all call it, so they depend on initDatas having run.
     */
    private HomePersenter persenter;
    /**
     * Login token from preferences, read again in each onResume; an empty string means not logged
     * in, and the banner, scan and permission paths then send the user to login.
     */
    private String token;
    /**
     * Region code passed to getHome; it starts from the saved adCode preference and is replaced by
     * each city event.
     */
    private String adCode;
    private CommonAdapter<Home.CategoryListBean> gvAdapter;
    private CommonAdapter<Home.ShopListListBean> lvAdapter;
    /**
     * Serves as both the permission request code and the scanner's activity request code; the
     * permission proxy's case 200 matches it.
     */
    private static final int CAMERA_CODE = 200;
    private WindowManager wm = null;
    private WindowManager.LayoutParams wmParams = null;
    private FloatScanView fsv = null;
    /**
     * Static, so every instance shares it; the floating view's close action removes the view only
     * while this is 1 and then sets it to 2, so a second close does nothing.
     */
    private static int isShowLuoJie;
    /**
     * Holds the latest sign-in dialog; the dialog's own buttons dismiss it through this field.
     */
    private AlertDialog dialog;
    private List<String> imageUrls = new ArrayList<>();
    // The banners whose images are shown, in the same order as imageUrls.
    private List<Home.BannerListBean> banners = new ArrayList<>();
    /**
     * Last result from homeSuccess, null before the first one; the search launch reads its shop
     * list.
     */
    private Home home;
    private ImmersionBar mImmersionBar;


    /**
     * Kept empty and public because the system recreates fragments through it; the values arrive
     * as arguments from newInstance instead.
     */
    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        // The strings go into the arguments Bundle rather than into fields, so they are kept when
        // the system recreates the fragment; onCreate reads them back.
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both strings stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void attachView() {
        // Destroys any ImmersionBar state held for the activity before building a new one. It then
        // sets dark status bar text and applies the title bar settings to lineFragHome with a
        // white status bar color.
        ImmersionBar.with(getActivity()).destroy();
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar.statusBarDarkFont(true).init();
        mImmersionBar.titleBar(lineFragHome)
                .statusBarColor(R.color.white)
                .init();
        // 绑定
        EventBus.getDefault().register(this);
        // Starts an endless shake on imgHomeAnim, 7 degrees each way and 200 ms per swing.
        startShakeByViewAnim(imgHomeAnim, 7.0f, 2000, true);
        // Shows the saved city name, or blank text when none is saved.
        String cityName = (String) SPUtils.get(getActivity(), "cityName", "");
        tvDingweiHome.setText(cityName);
        // Each grid cell shows the category name and a circular icon, with gv_error as the
        // placeholder while the icon loads.
        gvAdapter = new CommonAdapter<Home.CategoryListBean>(getActivity(), R.layout.layout_home_gv) {
            @Override
            public void convert(ViewHolder helper, Home.CategoryListBean item, int position) {
                super.convert(helper, item, position);
                helper.setText(R.id.tv_class, item.getCategoryName());
                ImageView img = helper.getConvertView().findViewById(R.id.img_class);
                Glide.with(mContext).load(item.getIconUrl()).placeholder(R.mipmap.gv_error)
                        .transform(new GlideCircleTransform(mContext)).into(img);
            }
        };
        // Each shop row binds its tags, status label, price, address, distance, title, image and
        // discount views from one ShopListListBean.
        lvAdapter = new CommonAdapter<Home.ShopListListBean>(getActivity(), R.layout.layout_home_lv) {
            @Override
            public void convert(ViewHolder helper, Home.ShopListListBean item, int position) {
                super.convert(helper, item, position);
                FlowLayout tagFlow = helper.getConvertView().findViewById(R.id.tag_flow_cinema_item);
                // Cleared first because the tags below are appended; without this, a row bound
                // again would pile up tags.
                tagFlow.removeAllViews();
                TextView tvAvgPrice = helper.getConvertView().findViewById(R.id.tv_avg_price);
                if (item.getChildCategoryList().size() > 0) {
                    tagFlow.setVisibility(View.VISIBLE);
                    // Joins the child categories with a slash after every tag but the last, so [A,
                    // B, C] shows as the tags "A/", "B/" and "C".
                    for (int i = 0; i < item.getChildCategoryList().size(); i++) {
                        TextView text = (TextView) getLayoutInflater().inflate(R.layout.layout_feature_item_tagflow, tagFlow, false);
                        if (i == item.getChildCategoryList().size() - 1) {
                            text.setText(item.getChildCategoryList().get(i));
                        } else {
                            text.setText(item.getChildCategoryList().get(i) + "/");
                        }
                        tagFlow.addView(text);
                    }
                } else {
                    tagFlow.setVisibility(View.GONE);
                }
                TextView shop_state = helper.getConvertView().findViewById(R.id.tv_stutas);
                // The status label appears only for shops with a positive mtShopId and status 0 or
                // 1, each with its own text; every other case hides it.
                if (item.getMtShopId() > 0) {
                    if (item.getStatus() == 0) {
                        shop_state.setText("一键激活");
                        shop_state.setVisibility(View.VISIBLE);
                    } else if (item.getStatus() == 1) {
                        shop_state.setText("即将入住");
                        shop_state.setVisibility(View.VISIBLE);
                    } else {
                        shop_state.setVisibility(View.GONE);
                    }
                } else {
                    shop_state.setVisibility(View.GONE);
                }
                TextView discountLabel = helper.getConvertView().findViewById(R.id.tv_isdiscountInfo);
                TextView discountText = helper.getConvertView().findViewById(R.id.tv_discountInfo);
                View divider = helper.getConvertView().findViewById(R.id.view_shop);
                ImageView imgShop = helper.getConvertView().findViewById(R.id.img_shop);
                helper.setText(R.id.tv_discountInfo, item.getDiscountInfo());
                // 人均消费
                if (!item.getAvgPrice().equals("")) {
                    // A non-empty price is shown; an empty price makes the view INVISIBLE, which
                    // keeps its space in the row, unlike the GONE used elsewhere.
                    helper.setText(R.id.tv_avg_price, item.getAvgPrice() + "");
                    tvAvgPrice.setVisibility(View.VISIBLE);
                } else {
                    tvAvgPrice.setVisibility(View.INVISIBLE);
                }

                helper.setText(R.id.tv_shop_address, item.getAddress());
                // A null distance blanks the text; otherwise km is appended, so 2.5 shows as
                // 2.5km.
                if (item.getDistance() != null) {
                    helper.setText(R.id.tv_shop_distance, item.getDistance() + "km");
                } else {
                    helper.setText(R.id.tv_shop_distance, "");
                }
                helper.setText(R.id.tv_shop_title, item.getShopName());

                helper.setText(R.id.tv_discountInfo, item.getDiscountInfo());
                Glide.with(mContext)
                        .load(item.getImageUrl()).placeholder(R.mipmap.shop_error)
                        .bitmapTransform(new CenterCrop(mContext), new GlideCircleTransform(mContext))
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                        .into(imgShop);
                // Only coupon type 20 shows the discount label, text and divider; every other type
                // hides all three.
                if (item.getCouponType() == 20) {
                    discountLabel.setVisibility(View.VISIBLE);
                    discountText.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                } else {
                    discountLabel.setVisibility(View.GONE);
                    discountText.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }
            }
        };
        mgvHome.setAdapter(gvAdapter);
        lvHome.setAdapter(lvAdapter);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventThread(EventBusCity event) {
        // Turns the event's code into a string, shows the new city name and reloads home data for
        // it; later pull-to-refresh reloads also use the new adCode.
        adCode = event.getAdCode() + "";
        tvDingweiHome.setText(event.getCityName());
        persenter.getHome(adCode);
    }

    /**
     * Builds a full-width transparent dialog that shows the given coin count. Both buttons dismiss
     * through the dialog field; the sign-in button then opens SingInActivity when the network is
     * available and shows a no-network toast otherwise.
     */
    public void showDialogSingIn(int coin) {
        View dialog_view = View.inflate(mContext, R.layout.layout_home_login, null);
        //dialog点击事件
        //dialog内容view
        TextView number = dialog_view.findViewById(R.id.tv_home_dialog_num);
        TextView tvGoSignIn = dialog_view.findViewById(R.id.tv_home_dialog);
        ImageView exit = dialog_view.findViewById(R.id.img_home_dialog_exit);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvGoSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), SingInActivity.class);
                if (NetworkUtils.isAvailable(getActivity())) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                }
            }
        });
        dialog = new AlertDialog.Builder(mContext, R.style.Theme_Transparent).create();
        // The dialog is shown before its window is changed; the width is then set to the display
        // width, and the custom view replaces the window content.
        dialog.show();
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);
        //将自定义的dialog_view加入到dialog中
        dialog.getWindow().setContentView(dialog_view);
        number.setText(coin + "");
    }

    //扫描二维码返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for CAMERA_CODE are handled; other codes and cancelled scans are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_CODE) {
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("result_string");
                //          T://vm=tes&pay=2323&no=234 解析二维码返回数据
                if (scanResult.indexOf("//") != -1) {
                    String content = scanResult.substring(scanResult.indexOf("//") + 2);
                    if (scanResult.indexOf("&") != -1) {
                        String[] split = content.split("&");
                        if (scanResult.indexOf("=") != -1 && split.length >= 3) {
                            // The = test above checks the whole text; a part with no = keeps its
                            // whole text, because indexOf returns -1 and the substring then starts
                            // at 0.
                            String vmNo = split[0].substring(split[0].indexOf("=") + 1, split[0].length());
                            String payNo = split[1].substring(split[1].indexOf("=") + 1, split[1].length());
                            String no = split[2].substring(split[2].indexOf("=") + 1, split[2].length());
                            LogUtils.i(vmNo + "------------TAG3---------------------");
                            LogUtils.i(payNo + "------------TAG3---------------------");
                            LogUtils.i(no + "---------------TAG3------------------");
                            persenter.getScan(vmNo, payNo, no);
                        } else {
                            ToastUtils.showToast(mContext, "暂不支持此二维码的识别");
                        }
                    } else {
                        ToastUtils.showToast(mContext, "暂不支持此二维码的识别");
                    }

                } else {
                    ToastUtils.showToast(mContext, "暂不支持此二维码的识别");
                }

            }
        }
    }

    @Override
    public void initDatas() {
        // Reads the saved region code and fetches home data at once; each pull to refresh repeats
        // the fetch with whatever adCode holds at that moment.
        adCode = (String) SPUtils.get(getActivity(), "adCode", "");
        persenter = new HomePersenter();
        persenter.attachView(this);
        persenter.getHome(adCode);

        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                persenter.getHome(adCode);
            }
        });


        // viewPage点击事件
        banner.isAutoPlay(true);
        // The banner moves on every 3000 ms with centered indicators and images loaded by
        // GlideImageLoader; onStart and onStop start and stop the auto play.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setBannerAnimation(Transformer.Default);
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner taps need a login: with no token the user goes to login instead of the
                // banner's target.
                if (token.equals("")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    if (NetworkUtils.isAvailable(getActivity())) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }
                } else {
                    // The banner positions match banners, the list whose images are shown.
                    UiUtils.goBannerIntent(getActivity(), banners.get(position).getSkipType(), banners.get(position).getSkipValue());
                }
            }
        });


    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(getActivity());
    }

    /**
     * Rotates the view back and forth around its center between -shakeDegrees and +shakeDegrees,
     * or clears its animation when isStart is false; a null view is ignored.
     */
    private void startShakeByViewAnim(View view, float shakeDegrees, long animDuration, boolean isStart) {
        if (null == view) {
            return;
        }
        // 第二个参数就是设置的值, 或小, 或大
        Animation rotate = new RotateAnimation(-shakeDegrees, shakeDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Each swing takes a tenth of animDuration, so 2000 gives 200 ms. REVERSE makes it swing
        // back, and the later INFINITE count replaces the count of 10, so the animation never ends
        // on its own.
        rotate.setDuration(animDuration / 10);
        rotate.setRepeatMode(Animation.REVERSE);
        rotate.setRepeatCount(10);
        rotate.setRepeatCount(Animation.INFINITE);
        // Passing false means the set does not share an interpolator, so the rotation keeps its
        // own.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotate);
        if (isStart) {
            view.startAnimation(animationSet);
        } else {
            view.clearAnimation();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume so that a login or logout made on another screen takes effect
        // on return.
        token = (String) SPUtils.get(getActivity(), "token", "");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Applies the status bar settings again each time the fragment is shown.
        if (!hidden&&mImmersionBar!=null){
            mImmersionBar.init();
        }
        if (!hidden) {
            String hualo_coin= (String) SPUtils.get(getActivity(), "hualocoin", "");
            // A value that is not numeric would throw a NumberFormatException here. The dialog
            // shows the saved amount.
            if (!hualo_coin.equals("")&&Integer.valueOf(hualo_coin)>0){
                // 签到后 返回主页面 弹出 提醒
                showDialogSingIn(Integer.valueOf(hualo_coin));
                // Clearing the saved amount makes the dialog appear once per stored value: a
                // stored 5 shows 5 coins and then becomes empty.
                SPUtils.put(mContext,"hualocoin","");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    /**
     * 申请相机权限成功
     */
    @PermissionGrant(CAMERA_CODE)
    public void requestCameraSuccess() {
        // Runs after camera permission is granted. Without a token it opens login; otherwise it
        // opens the scanner with CAMERA_CODE so the result reaches onActivityResult. Both paths
        // need the network.
        if (token.equals("")) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            if (NetworkUtils.isAvailable(getActivity())) {
                startActivity(intent);
            } else {
                ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
            }
        } else {
            // 跳转扫描网络判断
                    if (NetworkUtils.isAvailable(getActivity())) {
                        Intent scanIntent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(scanIntent, CAMERA_CODE);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }
        }
    }

    @PermissionDenied(CAMERA_CODE)
    public void requestCameraFailed() {
        ToastUtils.showShortToast(getActivity(), getResources().getString(R.string.add_permissions));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermissions, which for CAMERA_CODE ends in requestCameraSuccess or
        // requestCameraFailed.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void homeFail(String msg) {
        ToastUtils.showLongToast(mContext, msg);
        // Stops the refresh indicator only when a pull to refresh started this load.
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void homeSuccess(Home home) {
        // Kept for the search launch in onViewClicked.
        this.home = home;
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
        // An empty banner list leaves banners and imageUrls as they were, so the banner keeps the
        // previous images. Otherwise both lists are replaced together, which keeps banner
        // positions matching.
        if (home.getBannerList().size() > 0) {
            banners = home.getBannerList();
            imageUrls.clear();
            for (int i = 0; i < home.getBannerList().size(); i++) {
                imageUrls.add(home.getBannerList().get(i).getImageUrl());
            }
        }
        // Restarts the banner with the current image list on every load.
        banner.setImages(imageUrls);
        banner.start();
        gvAdapter.setData(home.getCategoryList());
        lvAdapter.setData(home.getShopListList());
        // Both listeners are set again on each load and read this result's lists, so their
        // positions index the same data just given to the adapters. A category tap opens
        // ShopAllActivity with type 1 and that category's id and name.
        mgvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ShopAllActivity.class);
                intent.putExtra("categoryId", home.getCategoryList().get(position).getCategoryId() + "");
                intent.putExtra("type", 1 + "");
                intent.putExtra("shopName", home.getCategoryList().get(position).getCategoryName());
                if (NetworkUtils.isAvailable(getActivity())) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                }
            }
        });

        lvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //  跳转商家详情
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                // Both ids are sent as strings, and mtShopId is sent even when it is zero.
                intent.putExtra("shopId", home.getShopListList().get(position).getShopId() + "");
                intent.putExtra("mtShopId", home.getShopListList().get(position).getMtShopId() + "");
                if (NetworkUtils.isAvailable(getActivity())) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                }
            }
        });

        // Adds this result's tips to the notice view and starts flipping through them.
        noticeView.addNotice(home.getTipList());
        noticeView.startFlipping();
    }

    @Override
    public void getScanSuccess(Scan data) {
        // Only skip type 1 leads anywhere: it opens the shop check screen with the shop name, id
        // and total; other types do nothing.
        if (data.getSkipType() == 1) {
            Intent intent = new Intent(mContext, ShopCheckActivity.class);
            intent.putExtra("shopName", data.getShopName());
            intent.putExtra("shopId", data.getShopId() + "");
            intent.putExtra("totalPayAmount", data.getTotalPayAmount());
            if (NetworkUtils.isAvailable(mContext)) {
                startActivity(intent);
            } else {
                ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
            }
        }


    }

    @Override
    public void getScanFail(String errorMg) {
        ToastUtils.showToast(mContext, errorMg);

    }

    @OnClick({R.id.img_home_anim, R.id.img_home_tv, R.id.tv_dingwei_home, R.id.line_search_home, R.id.img_home_exit, R.id.tv_all_home, R.id.img_sao_home})
    public void onViewClicked(View view) {
        // Each launching branch opens its screen only when the network is available and shows a
        // no-network toast otherwise.
        switch (view.getId()) {
            case R.id.tv_dingwei_home:
                Intent cityIntent = new Intent(getActivity(), CityActivity.class);
                if (NetworkUtil.isNetworkAvailable(mContext)) {
                    startActivity(cityIntent);
                } else {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.no_net));
                }
                break;
            case R.id.line_search_home:
                // 获取 所有商铺 进行查询搜索
                Intent intent = new Intent(getActivity(), SearchShopActivity.class);
                // Passes the loaded shops to the search screen; none before the first homeSuccess.
                intent.putExtra("shopList", home == null ? null : (Serializable) home.getShopListList());
                if (NetworkUtils.isAvailable(getActivity())) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                }
                break;
            // Both the animated image and the image beside it open the H5 page at the saved
            // h5MakeMoney address, which is blank if none is saved.
            case R.id.img_home_anim:
            case R.id.img_home_tv:
                // 跳转H5页面
                Intent h5Intent = new Intent(getActivity(), InvitH5Activity.class);
                h5Intent.putExtra("targetUrl", (String) SPUtils.get(mContext,"h5MakeMoney",""));
                if (com.peltetix.hualo.utils.NetworkUtils.isAvailable(getActivity())) {
                    startActivity(h5Intent);
                } else {
                    ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                }
                break;
            // Hides the whole animated block; nothing in this class shows it again.
            case R.id.img_home_exit:
                // 关闭此canster
                relatAnim.setVisibility(View.GONE);
                break;
            case R.id.tv_all_home:
                // 商户列表门店
                Intent shopAllIntent = new Intent(getActivity(), ShopAllActivity.class);
                // Sent with category 0 and type 0, unlike the grid, which sends type 1 with a real
                // category id.
                shopAllIntent.putExtra("categoryId", "0");
                shopAllIntent.putExtra("type", 0 + "");
                shopAllIntent.putExtra("shopName", "全部商家");
                if (NetworkUtils.isAvailable(getActivity())) {
                    startActivity(shopAllIntent);
                } else {
                    ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                }
                break;
            case R.id.img_sao_home:
                // 动态申请权限 扫描二维码
                PackageManager pkgManager = getActivity().getPackageManager();
                // A result of 0 is PackageManager.PERMISSION_GRANTED. When camera permission is
                // missing, it is requested, and the result comes back through requestCameraSuccess
                // or requestCameraFailed.
                boolean cameraGranted = pkgManager.checkPermission(Manifest.permission.CAMERA, "com.peltetix.hualo") == PackageManager.PERMISSION_GRANTED;
                // When permission is granted, logged-in users go to the scanner and others to
                // login, as in requestCameraSuccess; otherwise the permission is requested with
                // CAMERA_CODE.
                if (cameraGranted) {
                    if (!token.equals("")) {
                        if (NetworkUtils.isAvailable(getActivity())) {
                            Intent scanIntent = new Intent(getActivity(), CaptureActivity.class);
                            startActivityForResult(scanIntent, CAMERA_CODE);
                        } else {
                            ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                        }
                    } else {
                        Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                        if (NetworkUtils.isAvailable(getActivity())) {
                            startActivity(intentLogin);
                        } else {
                            ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                        }
                    }
                } else {
                    MPermissions.requestPermissions(this, CAMERA_CODE, Manifest.permission.CAMERA);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the status bar helper and unregisters from EventBus, matching the registration
        // in attachView.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        EventBus.getDefault().unregister(this); //反注册EventBus
    }

    /**
     * Sets up a floating overlay that holds layout_home_anim inside a FloatScanView. With left-top
     * gravity it sits at the right edge and half the display height, so a 1080x1920 display gives
     * x 1080 and y 960. Tap position 0 closes the view; any other position opens the H5 page at
     * the saved h5Aggrement address.
     */
    private void createFloatView() {
        // wm and wmParams are kept in fields so the close handler can remove fsv through the same
        // manager.
        wm = (WindowManager) getApplicationContext().getSystemService(getApplicationContext().WINDOW_SERVICE);
        wmParams = ((App) getContext().getApplicationContext()).getMywmParams();
        // The window type depends on the SDK level: application overlay from M up, system alert
        // below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        wmParams.format = PixelFormat.RGBA_8888;
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_anim, null);
        // Not focusable and not touch-modal, so key input and touches outside the view go to the
        // windows behind it.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.x = wm.getDefaultDisplay().getWidth();
        wmParams.y = wm.getDefaultDisplay().getHeight() / 2;
        wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        fsv = new FloatScanView(getApplicationContext());
        fsv.addView(contentView);
        fsv.setOnFloatScanViewClick(new FloatScanView.FloatScanViewClick() {
            @Override
            public void onFloatScanViewClick(int position) {
                if (position == 0) {
                    Log.i("TAG", "onTouchEvent: ----------关闭");
                    Toast.makeText(getContext(), "关闭", Toast.LENGTH_SHORT).show();
                    if (fsv != null) {
                        if (isShowLuoJie == 1) {
                            wm.removeView(fsv);
                            isShowLuoJie = 2;
                        }
                    }
                } else {
                    // 跳转H5页面
                    Intent intent = new Intent(getActivity(), InvitH5Activity.class);
                    intent.putExtra("targetUrl", (String)SPUtils.get(mContext,"h5Aggrement",""));
                    if (com.peltetix.hualo.utils.NetworkUtils.isAvailable(getActivity())) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }

                }
            }
        });
    }

}
