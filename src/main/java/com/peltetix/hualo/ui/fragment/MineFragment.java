/*
 * Shows the signed-in user's account page and routes its taps to the account screens. Each
 * onResume, each new token from EventBus and each pull-to-refresh asks the presenter for
 * user-center data. The presenter answers through userCenterSuccess or userCenterFail. Success
 * fills the profile, counters, banner carousel and notices, and may pop a sign-in reward dialog.
 * An empty token is treated as logged out: placeholder values are shown and most taps go to the
 * login screen. A Timer posts to a Handler every three seconds to advance the carousel, and
 * onDestroy cancels the timer and drops the EventBus registration.
 */
package com.peltetix.hualo.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.imovielibrary.bean.mine.User;
import com.example.imovielibrary.utils.GlideCircleTransform;
import com.example.imovielibrary.utils.SPUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.GalleryAdapter;
import com.peltetix.hualo.base.BaseFragment;
import com.peltetix.hualo.contract.mine.MineContract;
import com.peltetix.hualo.presenter.mine.MinePersenter;
import com.peltetix.hualo.ui.boss.InvitH5Activity;
import com.peltetix.hualo.ui.mine.BillListActivity;
import com.peltetix.hualo.ui.mine.BlanceActivity;
import com.peltetix.hualo.ui.mine.BrowseActivity;
import com.peltetix.hualo.ui.mine.CollectActivity;
import com.peltetix.hualo.ui.mine.CommentActivity;
import com.peltetix.hualo.ui.mine.CouponActivity;
import com.peltetix.hualo.ui.mine.CurrencyDetailActivity;
import com.peltetix.hualo.ui.mine.MassageActivity;
import com.peltetix.hualo.ui.mine.OpinionActivity;
import com.peltetix.hualo.ui.mine.PersonInfoActivity;
import com.peltetix.hualo.ui.mine.SettingActivity;
import com.peltetix.hualo.ui.mine.SingInActivity;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.view.NoticeView;
import com.peltetix.hualo.view.XGallery;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class MineFragment extends BaseFragment implements MineContract.MineView {

    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.coin_tv)
    TextView coinTv;

    @BindView(R.id.relat_cooperation)
    RelativeLayout relatCooperation;
    @BindView(R.id.signin_tv)
    TextView signinTv;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;
    Unbinder unbinder;
    @BindView(R.id.profile_photo_iv)
    ImageView profilePhotoIv;
    @BindView(R.id.set_login)
    TextView setLogin;
    @BindView(R.id.huacoin_tv)
    TextView huacoinTv;
    @BindView(R.id.contribution_tv)
    TextView contributionTv;
    @BindView(R.id.msg_iv)
    ImageView msgIv;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.line_currency)
    LinearLayout lineCurrency;

    @BindView(R.id.xgallery)
    XGallery xgallery;
    @BindView(R.id.relat_base)
    RelativeLayout relatBase;
    @BindView(R.id.card_tv)
    TextView cardTv;
    @BindView(R.id.browse_tv)
    TextView browseTv;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.comment_tv)
    TextView commentTv;
    @BindView(R.id.tv_login_id)
    TextView tvLoginId;
    @BindView(R.id.noticeView)
    NoticeView noticeView;
    @BindView(R.id.line_card)
    LinearLayout lineCard;
    @BindView(R.id.line_browse)
    LinearLayout lineBrowse;
    @BindView(R.id.line_collect)
    LinearLayout lineCollect;
    @BindView(R.id.line_order)
    LinearLayout lineOrder;
    @BindView(R.id.line_comment)
    LinearLayout lineComment;
    @BindView(R.id.line_balance)
    LinearLayout lineBalance;
    @BindView(R.id.line_sign)
    LinearLayout lineSign;

    @BindView(R.id.relat_opinion)
    RelativeLayout relatOpinion;
    @BindView(R.id.set_layout)
    RelativeLayout setLayout;

    /**
     * Created and attached in initDatas. onResume, the refresh listener and eventThread all call
     * it, so initDatas has to run before them.
     */
    private MinePersenter persenter;
    /**
     * Login token, where an empty string means logged out. It is re-read from SPUtils in onResume
     * and replaced by eventThread. Every click handler and userCenterSuccess branch on it.
     */
    private String token;
    private GalleryAdapter galleryAdapter;

    /**
     * Last user returned by userCenterSuccess. It stays null until the first success, and the
     * currency/contribution taps check it before opening their screen.
     */
    private User user;

    /**
     * Reward dialog for a daily sign-in. It is built empty in initDatas and gets its content view
     * only when userCenterSuccess shows it.
     */
    private AlertDialog dialog;

    /**
     * Banner data shared by the adapter and both gallery listeners. userCenterSuccess replaces the
     * whole list, and the listeners read this field on each call, so they always use the newest
     * list.
     */
    private List<User.BannerListBean> bannerListBeans = new ArrayList<>();
    private TextView tv_mine_sing_in_num;
    Unbinder unbinder1;
    Unbinder unbinder2;
    Unbinder unbinder3;
    /**
     * Drives the carousel auto-advance. It is started in initDatas and cancelled in onDestroy.
     */
    Timer timer;
    /**
     * Next gallery position. TimerTask writes it on the timer thread, and the handler reads it
     * when it applies the selection.
     */
    private int index;
    /**
     * Inflated once in initDatas and reused as the dialog's content each time the reward dialog is
     * shown.
     */
    View messageCondition;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void showError() {

    }

    public MineFragment() {

    }

    /**
     * Argument keys used by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private ImmersionBar mImmersionBar;

    /**
     * Packs the two strings into the fragment's arguments bundle so onCreate can copy them into
     * mParam1 and mParam2.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears any ImmersionBar already bound to the host activity before a new one is made with
        // white status bar text.
        ImmersionBar.with(getActivity()).destroy();
        //状态栏字体为白色
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar
                .statusBarDarkFont(false)
                .init();

        // Registered here and unregistered in onDestroy, so eventThread receives tokens for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initDatas() {
        persenter = new MinePersenter();
        persenter.attachView(this);
        // A pull-to-refresh only re-requests the data. The spinner is stopped in userCenterSuccess
        // or userCenterFail.
        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                persenter.userCenter();
            }
        });
        messageCondition = View.inflate(getActivity(), R.layout.layout_mine, null);
        tv_mine_sing_in_num = messageCondition.findViewById(R.id.tv_mine_sing_in_num);
        ImageView img_mine_sing_in = messageCondition.findViewById(R.id.img_mine_sing_in);
        img_mine_sing_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's own image acts as its close button.
                dialog.dismiss();
            }
        });
        // Created with a transparent theme but no content. Width and content are set in
        // userCenterSuccess after show().
        dialog = new AlertDialog.Builder(getActivity(), R.style.Theme_Transparent).create();

        timer = new Timer();
        // First carousel advance comes 3000 ms after setup, then one every 3000 ms.
        timer.schedule(task, 3000, 3000);
        galleryAdapter = new GalleryAdapter(getActivity(), bannerListBeans);
        xgallery.setAdapter(galleryAdapter);
        // Starts the gallery at position 30. The listeners fold positions at or past the list size
        // back into range, so with 4 banners position 30 means banner 30 % 4 = 2.
        xgallery.setSelection(30, true);
        galleryAdapter.setCurrentItemClickListener(new GalleryAdapter.CurrentItemClickListener() {
            @Override
            public void onCurrentItemClickListener(int position) {
                // Maps a gallery position onto a real banner index with modulo. Positions already
                // smaller than the list size are used as they are.
                if (position >= bannerListBeans.size()) {
                    position = position % bannerListBeans.size();
                }
                int skipType = bannerListBeans.get(position).getSkipType();
                String skipValue = bannerListBeans.get(position).getSkipValue();
                // A logged-out user goes to login instead of to the banner's target.
                if (token.equals("")) {
                    goLogin();
                } else {
                    UiUtils.goBannerIntent(getActivity(), skipType, skipValue);
                }
            }
        });
        // Does the same mapping and navigation as a click. Selecting a page therefore opens the
        // banner's target, or the login screen when logged out.
        xgallery.setOnGalleryPageSelectListener(new XGallery.OnGalleryPageSelectListener() {
            @Override
            public void onGalleryPageSelected(int position) {
                if (position >= bannerListBeans.size()) {
                    position = position % bannerListBeans.size();
                }
                int skipType = bannerListBeans.get(position).getSkipType();
                String skipValue = bannerListBeans.get(position).getSkipValue();
                if (token.equals("")) {
                    goLogin();
                } else {
                    UiUtils.goBannerIntent(getActivity(), skipType, skipValue);
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is re-read on every resume so a login or logout made on another screen shows
        // up here. Then fresh data is requested.
        token = (String) SPUtils.get(getActivity(), "token", "");
        persenter.userCenter();
    }

    /**
     * Any String posted to the default EventBus is taken as the new token, delivered on the main
     * thread, and triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventThread(String newToken) {
        token = newToken;
        persenter.userCenter();
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * constructs the fragment. what == 1 moves the gallery to index.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                xgallery.setSelection(index, true);
            }
        }
    };

    // 定时切换到下一张轮播图
    private TimerTask task = new TimerTask() {
        // Runs on the Timer's background thread and only computes the next position, for example
        // from selection 30 to index 31. The setSelection call is left to the handler.
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            index = xgallery.getSelection();
            index++;
            handler.sendMessage(msg);
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, for example after a tab switch, its status bar
        // settings are reapplied, since another page may have changed them.
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.init();
            }
        }
    }

    /**
     * Called by the presenter with fresh user data. The annotation marks it as needing API 23 or
     * higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void userCenterSuccess(User user) {
        this.user = user;
        // Stops the pull-to-refresh spinner if this load came from a refresh.
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
        // With no token, fixed zero values and the default avatar are shown whatever the returned
        // user holds, and the ID line is hidden.
        if (token.equals("")) {
            setLogin.setText("点击登录");
            profilePhotoIv.setImageResource(R.mipmap.hualo_head);
            numTv.setText("0张");
            tvLoginId.setVisibility(View.GONE);
            coinTv.setText("0.00");
            balanceTv.setText("¥0.00");
            contributionTv.setText("0.00");
        } else {
            tvLoginId.setVisibility(View.VISIBLE);
            setLogin.setText(user.getNickname());
            // Loads the avatar into a circle, showing the default head image until it arrives.
            Glide.with(getActivity())
                    .load(user.getHeadimgurl())
                    .placeholder(R.mipmap.hualo_head)
                    .transform(new GlideCircleTransform(getActivity())).into(profilePhotoIv);
            // Counter fields are built by string concatenation. For example, a coupon amount of 3
            // reads "3张" and a balance of 12.5 reads "¥12.5".
            numTv.setText(user.getCouponAmount() + "张");
            tvLoginId.setText("ID:" + user.getUserID());
            coinTv.setText(user.getHualoCoinAmount()+"");
            balanceTv.setText("¥"+user.getBalance());
            contributionTv.setText(user.getIntegralAmount()+"");
        }
        // Banners and notices are updated in both the logged-in and logged-out branches.
        bannerListBeans = user.getBannerList();
        galleryAdapter.setMovieInfoList(bannerListBeans);
        noticeView.addNotice(user.getTipList());
        noticeView.startFlipping();
        // The reward dialog appears only when the daily mark status is 1 and the integral is
        // positive. For example, an integral of 5 shows "+5".
        if (user.getOccurDailyMarkStatus() == 1 && user.getOccurDailyMarkIntegral() > 0) {
            dialog.show();
            // Layout params are changed after show(), once the dialog window exists, so the dialog
            // spans the full display width.
            Display display = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            layoutParams.width = display.getWidth(); // 宽度设置为屏幕的宽度
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().setContentView(messageCondition);
            tv_mine_sing_in_num.setText("+" + user.getOccurDailyMarkIntegral());
        }
    }

    /**
     * Shows the presenter's message as a toast and stops any refresh spinner, so a failed
     * pull-to-refresh does not keep spinning.
     */
    @Override
    public void userCenterFail(String message) {
        ToastUtils.showToast(getActivity(), message);
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    @Override
    public void attachView() {

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(getActivity());
    }

    @Override
    public void complete() {

    }

    /**
     * Tears down what onCreate and initDatas set up: the immersion bar, the Butter Knife binding
     * in unbinder, the carousel timer and the EventBus registration.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * A single handler serves every clickable account entry, chosen by view id.
     */
    @OnClick({R.id.line_currency, R.id.msg_iv, R.id.line_card, R.id.line_balance,
            R.id.line_collect, R.id.line_comment, R.id.set_layout, R.id.line_sign,
            R.id.line_order, R.id.line_browse, R.id.set_login, R.id.right_iv, R.id.line_mine,
            R.id.relat_opinion, R.id.relat_cooperation, R.id.profile_photo_iv,R.id.line_contribution})
    public void onViewClicked(View view) {
        // Most cases follow the same order. An empty token goes to login. Otherwise the screen
        // opens only when NetworkUtils reports a network, and a long no_net toast is shown if not.
        switch (view.getId()) {
            case R.id.set_login:
                if (token.equals("")) {
                    goLogin();
                } else {
                    Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
                    if (NetworkUtils.isAvailable(getActivity())) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }
                }
                break;
            // Contribution and currency share the same target. A tap also needs a loaded user, so
            // it does nothing before the first successful load.
            case R.id.line_contribution:
            case R.id.line_currency://华洛币明细
                if (token.equals("")) {
                    goLogin();
                } else {
                    if(user != null){
                        Intent intent = new Intent(getActivity(), CurrencyDetailActivity.class);
                        if (NetworkUtils.isAvailable(getActivity())) {
                            startActivity(intent);
                        } else {
                            ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                        }
                    }
                }
                break;
            case R.id.msg_iv://信息列表
                if (token.equals("")) {
                    goLogin();
                } else {
                    Intent intent = new Intent(getActivity(), MassageActivity.class);
                    if (NetworkUtils.isAvailable(getActivity())) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }
                }
                break;
            case R.id.line_card://优惠券
                if (token.equals("")) {
                    goLogin();
                } else {
                    Intent i = new Intent(getActivity(), CouponActivity.class);
                    if (NetworkUtils.isAvailable(getActivity())) {
                        startActivity(i);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }
                }
                break;
            case R.id.line_balance:  //钱包

                if (token.equals("")) {
                    goLogin();
                } else {
                    Intent intent = new Intent(getActivity(), BlanceActivity.class);
                    if (NetworkUtils.isAvailable(getActivity())) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }
                }
                break;
            case R.id.line_collect:  //我的收藏
                if (token.equals("")) {
                    goLogin();
                } else {
                    Intent intent = new Intent(getActivity(), CollectActivity.class);
                    if (NetworkUtils.isAvailable(getActivity())) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }
                }
                break;
            case R.id.line_comment:   //我的评论
                if (token.equals("")) {
                    goLogin();
                } else {
                    Intent i = new Intent(getActivity(), CommentActivity.class);
                    if (NetworkUtils.isAvailable(getActivity())) {
                        startActivity(i);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }
                }
                break;
            case R.id.set_layout:  //设置
                if (token.equals("")) {
                    goLogin();
                } else {
                    Intent i = new Intent(getActivity(), SettingActivity.class);
                    if (NetworkUtils.isAvailable(getActivity())) {
                        startActivity(i);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }
                }
                break;
            case R.id.line_sign://签到
                if (token.equals("")) {
                    goLogin();
                } else {
                    Intent i = new Intent(getActivity(), SingInActivity.class);
                    if (NetworkUtils.isAvailable(getActivity())) {
                        startActivity(i);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }
                }
                break;
            case R.id.line_order://订单列表
                if (token.equals("")) {
                    goLogin();
                } else {
                    Intent intent = new Intent(getActivity(), BillListActivity.class);
                    if (NetworkUtils.isAvailable(getActivity())) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }
                }
                break;
            case R.id.line_browse://浏览历史
                if (token.equals("")) {
                    goLogin();
                } else {
                    Intent intent = new Intent(getActivity(), BrowseActivity.class);
                    if (NetworkUtils.isAvailable(getActivity())) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }
                }
                break;
            // These three views and set_login all open the personal info screen.
            case R.id.right_iv:
            case R.id.profile_photo_iv:
            case R.id.line_mine:     //跳转到我的信息页面
                if (token.equals("")) {
                    goLogin();
                } else {
                    Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
                    if (NetworkUtils.isAvailable(getActivity())) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }
                }
                break;
            case R.id.relat_opinion://意见反馈
                if (token.equals("")) {
                    goLogin();
                } else {
                    Intent intent = new Intent(getActivity(), OpinionActivity.class);
                    if (NetworkUtils.isAvailable(getActivity())) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                    }
                }
                break;
            // Unlike the other entries, cooperation has no token check. It passes the URL stored
            // under h5Cooperate (an empty string if none is stored) and the type "cooperation" to
            // the web screen, still gated on network availability.
            case R.id.relat_cooperation:       //跳转到商务合作H5
                Intent intent = new Intent(getActivity(), InvitH5Activity.class);
                intent.putExtra("targetUrl", (String) SPUtils.get(mContext, "h5Cooperate", ""));
                intent.putExtra("type", "cooperation");
                if (NetworkUtils.isAvailable(getActivity())) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(getActivity(), getResources().getString(R.string.no_net));
                }
                break;
        }
    }
}
