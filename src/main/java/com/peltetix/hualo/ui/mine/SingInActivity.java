/*
 * Runs a task center screen that loads novice missions, daily missions and a strip of daily
 * sign-in marks from the presenter, then binds each list to its own adapter. onResume creates and
 * attaches a presenter and requests the missions, and every success callback refreshes the lists
 * by calling userMissions again. Rows in the two mission lists expand and collapse on click; the
 * list height is then recomputed so the lists can sit inside a scrolling page. The expanded rows
 * hold the action buttons, which open other screens, claim a reward or start the WeChat binding
 * flow. That flow checks that WeChat is installed, asks for confirmation, sends an authorization
 * request and closes this screen.
 */
package com.peltetix.hualo.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.example.imovielibrary.bean.boss.ReceiveMission;
import com.example.imovielibrary.bean.mine.Missions;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.mine.SingInContract;
import com.peltetix.hualo.presenter.mine.SingInPersenter;
import com.peltetix.hualo.ui.MainActivity;
import com.peltetix.hualo.ui.boss.BindActivity;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.view.HorizontalListView;
import com.peltetix.hualo.view.MyListView;
import com.peltetix.hualo.wxapi.Constant;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 任务中心
 */
public class SingInActivity extends BaseActivity implements SingInContract.SingInView {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.line_sing_in)
    LinearLayout lineSingIn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_missions)
    TextView tvMissions;
    @BindView(R.id.lv_userdaily)
    HorizontalListView lvUserdaily;
    @BindView(R.id.lv_new)
    MyListView lvNew;
    @BindView(R.id.lv_missions)
    MyListView lvMissions;
    @BindView(R.id.img_sing_in)
    ImageView imgSingIn;
    /**
     * Created in configViews and replaced on each onResume; every view callback below reaches this
     * activity through it.
     */
    private SingInPersenter persenter;
    private CommonAdapter<Missions.NoviceMissionListBean> newAdapter;
    /**
     * Read by position in the novice list's click listener, so it has to be filled by
     * userMissionsSuccess before any row exists to be clicked.
     */
    private List<Missions.NoviceMissionListBean> noviceMissionList;
    private CommonAdapter<Missions.UserDailyMarkListBean> userdailyAdapter;
    private CommonAdapter<Missions.DailyMissionListBean> dailyAdapter;
    private List<Missions.DailyMissionListBean> dailyMissionList;
    /**
     * Whether the reward dialog for the binding mission has been offered before; it is loaded from
     * preferences once, in initDatas.
     */
    private boolean bindWxStatus;
    /**
     * Set to 1 just before the WeChat authorization request is sent; nothing in this class resets
     * it or reads it back.
     */
    public static int WxCodeBind = 0;
    /**
     * WeChat API handle; it is registered with the app id in configViews before showGoWXDialog can
     * send a request through it.
     */
    private IWXAPI msgApi;

    @Override
    public void initDatas() {
        backTv.setText("");
        titleTv.setText("任务中心");
        // The stored flag defaults to false. userMissionsSuccess writes true after every
        // successful load, but this field keeps the value read here, so only instances created
        // later see the change.
        bindWxStatus = (boolean) SPUtils.get(this, "bindWxStatus", false);
    }

    /**
     * Shows the reward dialog for the binding mission, with a close image and a button that
     * dismisses the dialog and then runs goWX.
     */
    public void showDialogSingIn(int coin) {
        View contentView = View.inflate(this, R.layout.layout_sing_in_bindwx, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_Transparent).create();
        TextView tvSingInNum = contentView.findViewById(R.id.tv_sing_in_num);
        TextView tvBindWx = contentView.findViewById(R.id.tv_bindwx);
        // This local image belongs to the dialog layout and hides the field of the same name;
        // clicking it only dismisses the dialog.
        ImageView imgSingIn = contentView.findViewById(R.id.img_sing_in);
        imgSingIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvBindWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goWX();
            }
        });
        // Width and content are set after show() because AlertDialog installs its own layout the
        // first time it is shown, which would replace content set earlier.
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Stretches the dialog to the display width, for example 1080 px on a screen that is 1080
        // px wide.
        layoutParams.width = display.getWidth(); // 设置宽度
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setContentView(contentView);
        // Shows the reward with a plus sign, for example coin 20 gives "+20".
        tvSingInNum.setText("+" + coin);
    }

    @Override
    public void configViews() {
        // The presenter is attached before the adapters are built, because their button listeners
        // call it.
        persenter = new SingInPersenter();
        persenter.attachView(this);
        // The app id is registered before any sendReq, which is required for the authorization
        // request in showGoWXDialog to be routed to WeChat.
        msgApi = WXAPIFactory.createWXAPI(SingInActivity.this, Constant.WE_CHAT_APP_ID);
        msgApi.registerApp(Constant.WE_CHAT_APP_ID);

        // Builds each novice mission row. A collapsed row hides the action panel and shows the
        // grey arrow. An expanded row shows the panel, and the button's label, opacity and
        // listener depend on the mission id and its completion and award flags.
        newAdapter = new CommonAdapter<Missions.NoviceMissionListBean>(SingInActivity.this, R.layout.sing_in_layout) {
            @Override
            public void convert(ViewHolder holder, final Missions.NoviceMissionListBean bean, int position) {
                super.convert(holder, bean, position);
                LinearLayout lineSign = holder.getConvertView().findViewById(R.id.line_sign);
                ImageView imgRight = holder.getConvertView().findViewById(R.id.img_right);
                TextView tvReceive = holder.getConvertView().findViewById(R.id.tv_receive);
                holder.setText(R.id.tv_userinfo_title, bean.getMissionName());
                // A zero or negative reward shows a single space, so the row never displays "+ 0".
                if (bean.getHualoCoin() <= 0) {
                    holder.setText(R.id.tv_userinfo, " ");
                } else {
                    holder.setText(R.id.tv_userinfo, "+ " + bean.getHualoCoin());
                }
                // The empty-string prefix turns a null remark into the text "null" instead of
                // throwing.
                holder.setText(R.id.tv_remark, "" + bean.getRemark());
                if (bean.isExpand()) {
                    lineSign.setVisibility(View.VISIBLE);
                    imgRight.setImageResource(R.mipmap.sing_in_bottom);

                    // For ids 1020, 1010 and 1030 each row has three states. If not complete, the
                    // button runs the mission's action. If complete but unclaimed, it claims the
                    // award. If claimed, it is dimmed to 0.4. Every branch sets or clears the
                    // listener because list rows are recycled between missions.
                    if (bean.getMissionId() == 1020) { //微信绑定
                        if (bean.getIsComplete() == 0) {
                            tvReceive.setText("立即绑定");
                            tvReceive.setAlpha(1);
                            tvReceive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //绑定微信
                                    goWX();
                                }
                            });
                        } else {
                            if (bean.getIsReceiveAward() == 0) {
                                tvReceive.setText("领取");
                                tvReceive.setAlpha(1);
                                tvReceive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The mission id is sent as a string; on success
                                        // postReceiveMissionAwardSuccessful reloads the missions,
                                        // so this row then shows the claimed state.
                                        persenter.postReceiveMissionAward("" + bean.getMissionId());
                                    }
                                });
                            } else {
                                // The done state drops any listener a reused view still holds.
                                tvReceive.setText("已完成");
                                tvReceive.setAlpha((float) 0.4);
                                tvReceive.setOnClickListener(null);
                            }
                        }
                    } else if (bean.getMissionId() == 1010) { //完善个人信息
                        if (bean.getIsComplete() == 0) {
                            tvReceive.setText("立即完善");
                            tvReceive.setAlpha(1);
                            tvReceive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //完善个人信息
                                    Intent intent = new Intent(SingInActivity.this, PersonInfoActivity.class);
                                    // The screen only opens when a network is available; otherwise
                                    // a no-network toast is shown and the user stays here.
                                    if (NetworkUtils.isAvailable(SingInActivity.this)) {
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showLongToast(SingInActivity.this, getResources().getString(R.string.no_net));
                                    }
                                }
                            });
                        } else {
                            if (bean.getIsReceiveAward() == 0) {
                                tvReceive.setText("领取");
                                tvReceive.setAlpha(1);
                                tvReceive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        persenter.postReceiveMissionAward("" + bean.getMissionId());
                                    }
                                });
                            } else {
                                tvReceive.setText("已完成");
                                tvReceive.setAlpha((float) 0.4);
                                tvReceive.setOnClickListener(null);
                            }
                        }
                    } else if (bean.getMissionId() == 1030) { //邀请绑定
                        if (bean.getIsComplete() == 0) {
                            tvReceive.setText("立即填写");
                            tvReceive.setAlpha(1);
                            tvReceive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //填写邀请码
                                    Intent intent = new Intent(SingInActivity.this, BindActivity.class);
                                    if (NetworkUtils.isAvailable(SingInActivity.this)) {
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showLongToast(SingInActivity.this, getResources().getString(R.string.no_net));
                                    }
                                }
                            });
                        } else {
                            if (bean.getIsReceiveAward() == 0) {
                                tvReceive.setText("领取");
                                tvReceive.setAlpha(1);
                                tvReceive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        persenter.postReceiveMissionAward("" + bean.getMissionId());
                                    }
                                });
                            } else {
                                tvReceive.setText("已完成");
                                tvReceive.setAlpha((float) 0.4);
                                tvReceive.setOnClickListener(null);
                            }
                        }
                    } else {
                        // Any other novice id gets this label at full opacity, with no listener
                        // set in this branch.
                        tvReceive.setText("立即填写");
                        tvReceive.setAlpha(1);
                    }
                } else {
                    lineSign.setVisibility(View.GONE);
                    imgRight.setImageResource(R.mipmap.right_grey);
                }
            }
        };

        // Toggles the clicked row's expanded flag, then resizes the list so that every row is
        // fully shown, because the list is a nested list inside the page.
        lvNew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Missions.NoviceMissionListBean mission = noviceMissionList.get(position);
                if (mission.isExpand()) {
                    mission.setExpand(false);
                } else {
                    mission.setExpand(true);
                }
                // The same object is written back; the toggle has already been applied to it
                // through the reference.
                noviceMissionList.set(position, mission);
                int totalHeight = 0;
                //这里简单的测量一下需要的高度，所以没有用 MeasureSpec.makeMeasureSpec
                for (int i = 0; i < newAdapter.getCount(); i++) {
                    // Passing a null convertView builds a fresh row for each position through
                    // convert. Because the flag was toggled first, the measured heights already
                    // include the newly expanded or collapsed panel.
                    View listItem = newAdapter.getView(i, null, lvNew);
                    // measure(0, 0) passes UNSPECIFIED on both axes, so each row reports its
                    // natural height without a width constraint.
                    listItem.measure(0, 0);
                    totalHeight += listItem.getMeasuredHeight();
                }
                ViewGroup.LayoutParams params = lvNew.getLayoutParams();
                // The height is the sum of the rows plus the dividers between them. For example,
                // rows of 120, 300 and 120 px with a 2 px divider give 540 + 2 × 2 = 544 px. A
                // single row adds no divider.
                params.height = totalHeight + (lvNew.getDividerHeight() * (lvNew.getCount() - 1));
                lvNew.setLayoutParams(params);
                // Rebinding after the resize makes the visible rows pick up the new expanded
                // state.
                newAdapter.notifyDataSetChanged();
            }
        });
        // Builds each daily mission row in the same collapsed and expanded layout as the novice
        // rows, but shows the integral value and branches only on the mission id, not on
        // completion flags.
        dailyAdapter = new CommonAdapter<Missions.DailyMissionListBean>(SingInActivity.this, R.layout.sing_in_layout2) {
            @Override
            public void convert(ViewHolder holder, final Missions.DailyMissionListBean bean, int position) {
                super.convert(holder, bean, position);
                LinearLayout lineSign = holder.getConvertView().findViewById(R.id.line_sign);
                ImageView imgRight = holder.getConvertView().findViewById(R.id.img_right);
                TextView tvReceive = holder.getConvertView().findViewById(R.id.tv_receive);
                holder.setText(R.id.tv_userinfo_title, bean.getMissionName());
                if (bean.getIntegral() <= 0) {
                    holder.setText(R.id.tv_userinfo, " ");
                } else {
                    holder.setText(R.id.tv_userinfo, "+ " + bean.getIntegral());
                }
                holder.setText(R.id.tv_remark, "" + bean.getRemark());

                if (bean.isExpand()) {
                    lineSign.setVisibility(View.VISIBLE);
                    imgRight.setImageResource(R.mipmap.sing_in_bottom);
                    // Whenever this row is expanded it shows the dimmed done label with no
                    // listener; no completion field is consulted.
                    if (bean.getMissionId() == 2010) { //系统签到
                        tvReceive.setText("已签到");
                        tvReceive.setAlpha((float) 0.4);
                        tvReceive.setVisibility(View.VISIBLE);
                        tvReceive.setOnClickListener(null);

                    } else if (bean.getMissionId() == 2020) { //分享赚钱
                        // The share and invite ids both open BindActivity behind the same network
                        // check.
                        tvReceive.setText("立即分享");
                        tvReceive.setAlpha(1);
                        tvReceive.setVisibility(View.VISIBLE);
                        tvReceive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //分享
                                Intent intent = new Intent(SingInActivity.this, BindActivity.class);
                                if (NetworkUtils.isAvailable(SingInActivity.this)) {
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showLongToast(SingInActivity.this, getResources().getString(R.string.no_net));
                                }
                            }
                        });

                    } else if (bean.getMissionId() == 2030) { //邀请好友
                        tvReceive.setText("立即邀请");
                        tvReceive.setAlpha(1);
                        tvReceive.setVisibility(View.VISIBLE);
                        tvReceive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //邀请好友
                                Intent intent = new Intent(SingInActivity.this, BindActivity.class);
                                if (NetworkUtils.isAvailable(SingInActivity.this)) {
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showLongToast(SingInActivity.this, getResources().getString(R.string.no_net));
                                }
                            }
                        });
                    } else if (bean.getMissionId() == 2040) {//首页买单
                        // For this id the button gets a label and a listener, but its visibility
                        // is set to GONE, so the expanded panel shows no button.
                        tvReceive.setText("立即买单");
                        tvReceive.setAlpha(1);
                        tvReceive.setVisibility(View.GONE);
                        tvReceive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //首页买单
                                Intent intent = new Intent(SingInActivity.this, MainActivity.class);
                                if (NetworkUtils.isAvailable(SingInActivity.this)) {
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showLongToast(SingInActivity.this, getResources().getString(R.string.no_net));
                                }
                            }
                        });
                    }
                } else {
                    lineSign.setVisibility(View.GONE);
                    imgRight.setImageResource(R.mipmap.right_grey);
                }
            }
        };
        // The same toggle-and-resize steps as the novice list, applied to the daily list and its
        // adapter.
        lvMissions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Missions.DailyMissionListBean mission = dailyMissionList.get(position);
                if (mission.isExpand()) {
                    mission.setExpand(false);
                } else {
                    mission.setExpand(true);
                }
                dailyMissionList.set(position, mission);
                int totalHeight = 0;
                //这里简单的测量一下需要的高度，所以没有用 MeasureSpec.makeMeasureSpec
                for (int i = 0; i < dailyAdapter.getCount(); i++) {
                    View listItem = dailyAdapter.getView(i, null, lvMissions);
                    listItem.measure(0, 0);
                    totalHeight += listItem.getMeasuredHeight();
                }
                ViewGroup.LayoutParams params = lvMissions.getLayoutParams();
                // The same height formula as the novice list: the sum of the row heights plus
                // (count − 1) dividers.
                params.height = totalHeight + (lvMissions.getDividerHeight() * (lvMissions.getCount() - 1));
                lvMissions.setLayoutParams(params);
                dailyAdapter.notifyDataSetChanged();
            }
        });
        // Builds one day cell of the horizontal sign-in strip. Cells for today use the deep
        // background and red text. A marked day that is not today is dimmed to 0.4 and shows the
        // signed label. An unmarked day stays at full opacity.
        userdailyAdapter = new CommonAdapter<Missions.UserDailyMarkListBean>(SingInActivity.this, R.layout.layout_user_daily) {
            @Override
            public void convert(ViewHolder holder, Missions.UserDailyMarkListBean bean, int position) {
                LinearLayout linearLayout = holder.getConvertView().findViewById(R.id.line_day);
                TextView tvSinged = holder.getConvertView().findViewById(R.id.tv_singed);
                TextView tvDay = holder.getConvertView().findViewById(R.id.tv_singed_day);
                if (bean.getIsMarked() == 1) {
                    tvSinged.setVisibility(View.VISIBLE);
                    if (bean.getIsCurrentDay() == 1) {
                        linearLayout.setBackground(getResources().getDrawable(R.mipmap.circular_deep_bule));
                        tvDay.setTextColor(getResources().getColor(R.color.E2302E));
                        linearLayout.setAlpha(1);
                        tvDay.setAlpha(1);
                    } else {
                        linearLayout.setBackground(getResources().getDrawable(R.mipmap.circular_bule));
                        tvDay.setTextColor(getResources().getColor(R.color.theme_color));
                        linearLayout.setAlpha((float) 0.4);
                        tvDay.setAlpha((float) 0.4);
                    }
                } else {
                    // Opacity is reset to 1 because a recycled cell may still be dimmed from a
                    // marked day.
                    linearLayout.setAlpha(1);
                    tvDay.setAlpha(1);
                    tvSinged.setVisibility(View.GONE);
                    if (bean.getIsCurrentDay() == 1) {
                        linearLayout.setBackground(getResources().getDrawable(R.mipmap.circular_deep_bule));
                        tvDay.setTextColor(getResources().getColor(R.color.E2302E));
                    } else {
                        linearLayout.setBackground(getResources().getDrawable(R.mipmap.circular_bule));
                        tvDay.setTextColor(getResources().getColor(R.color.theme_color));
                    }
                }
                // The cell for today also drives the page's sign-in button, so that button's look
                // and enabled state only update when this cell is bound.
                if (bean.getIsCurrentDay() == 1) {
                    holder.setText(R.id.tv_singed_day, " 今天");
                    if (bean.getIsMarked() == 1) {
                        lineSingIn.setBackground(getResources().getDrawable(R.mipmap.singed_in));
                        imgSingIn.setImageResource(R.mipmap.singed_in_tv);
                        // A disabled view does not fire its click listener, so onViewClicked
                        // cannot request another sign-in for a day already marked.
                        lineSingIn.setEnabled(false);
                    } else {
                        lineSingIn.setBackground(getResources().getDrawable(R.mipmap.sing_in));
                        imgSingIn.setImageResource(R.mipmap.sing_in_tv);
                        lineSingIn.setEnabled(true);
                    }
                } else {
                    // Days other than today are labelled with their index, for example dayIndex 3
                    // gives "3天".
                    holder.setText(R.id.tv_singed_day, bean.getDayIndex() + "天");
                }
                holder.setText(R.id.tv_singed_missionId, "+" + bean.getIntegral());
                super.convert(holder, bean, position);
            }
        };
        // The adapters start with no data; userMissionsSuccess fills them through setData once the
        // presenter answers.
        lvNew.setAdapter(newAdapter);
        lvMissions.setAdapter(dailyAdapter);
        lvUserdaily.setAdapter(userdailyAdapter);
    }

    /**
     * Starts WeChat binding: if the app is installed, it asks for confirmation; otherwise it shows
     * a notice that WeChat is missing.
     */
    private void goWX() {
        if (UiUtils.isWeixinAvilible(this)) {
            showGoWXDialog();
        } else {
            showUninstallDialog();
        }
    }

    private void showUninstallDialog() {
        // A notice with a single confirm button that only dismisses it; touching outside the
        // dialog also closes it.
        ICommonDialog commonDialog = CommonDialogFactory.createDialogByType(SingInActivity.this, 4);
        commonDialog.setTitleText("您未安装“微信”应用程序，\n请下载最新版本");
        commonDialog.setOkBtn(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        //点击外部关闭对话框
        commonDialog.setCanceledOnTouchOutside(true);
        commonDialog.show();
    }

    private void showGoWXDialog() {
        // Confirmation dialog: OK sends the authorization request, and cancel or an outside touch
        // only dismisses it.
        ICommonDialog commonDialog = CommonDialogFactory.createDialogByType(SingInActivity.this, 1);
        commonDialog.setTitleText("“花螺GO”想要打开“微信”");
        commonDialog.setOkBtn(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxCodeBind = 1;
                // Asks WeChat for user-info authorization, tagging the request with a fixed state
                // string; no result is handled in this class.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "hualuo_app";
                msgApi.sendReq(req);
                commonDialog.dismiss();
                // The screen closes right after the request is sent, so the task center is rebuilt
                // on the next visit.
                finish();
            }
        });
        commonDialog.setCancelBtn(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        //点击外部关闭对话框
        commonDialog.setCanceledOnTouchOutside(true);
        commonDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh presenter is attached and the missions are requested on every resume, so
        // returning from PersonInfoActivity or BindActivity shows the updated completion state.
        persenter = new SingInPersenter();
        persenter.attachView(this);
        persenter.userMissions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sing_in;
    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(this);
    }

    @Override
    public void userMissionsSuccess(Missions missions) {
        // Shows each section title only when its list is non-empty, then hands the three lists to
        // their adapters.
        noviceMissionList = missions.getNoviceMissionList();
        if (noviceMissionList.size() <= 0) {
            tvNew.setVisibility(View.GONE);
        } else {
            tvNew.setVisibility(View.VISIBLE);
        }
        dailyMissionList = missions.getDailyMissionList();
        if (dailyMissionList.size() <= 0) {
            tvMissions.setVisibility(View.GONE);
        } else {
            tvMissions.setVisibility(View.VISIBLE);
        }
        newAdapter.setData(noviceMissionList);
        // Until the flag is set, the reward dialog opens for each binding mission (id 1020) that
        // is still incomplete. For example, one such mission worth 10 shows the dialog with "+10".
        if (!bindWxStatus) {
            for (int i = 0; i < noviceMissionList.size(); i++) {
                if (noviceMissionList.get(i).getMissionId() == 1020) {
                    if (noviceMissionList.get(i).getIsComplete() == 0) {
                        showDialogSingIn(noviceMissionList.get(i).getHualoCoin());
                    }
                }
            }
        }
        // This is written after every successful load, whether or not the dialog was shown.
        SPUtils.put(this, "bindWxStatus", true);
        dailyAdapter.setData(dailyMissionList);
        List<Missions.UserDailyMarkListBean> userDailyMarkList = missions.getUserDailyMarkList();
        userdailyAdapter.setData(userDailyMarkList);
    }

    @Override
    public void userMissionsFail(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void userDailyMarkSuccess(int coin) {
        // Switches the sign-in button to its signed images at once, then reloads the missions so
        // that today's cell re-binds and disables the button.
        ToastUtils.showLongToast(this, "领取" + coin + "贡献度");
        lineSingIn.setBackground(getResources().getDrawable(R.mipmap.singed_in));
        imgSingIn.setImageResource(R.mipmap.singed_in_tv);
        persenter.userMissions();
    }

    @Override
    public void userDailyMarkFail(String msg) {
        ToastUtils.showLongToast(this, msg);
    }

    @Override
    public void postReceiveMissionAwardSuccessful(ReceiveMission bean) {
        // The toast shows the claimed amount from the reply, then the missions are reloaded so the
        // claimed row turns to done.
        ToastUtils.showToast(this, "领取" + bean.getReceiveHualoCoin() + "花螺币");
        persenter.userMissions();
    }

    @Override
    public void postReceiveMissionAwardFail(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * No UI change here; failures reach the user through the specific fail callbacks.
     */
    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }

    /**
     * The sign-in area asks the presenter to mark today, and the back text closes the screen.
     */
    @OnClick({R.id.line_sing_in, R.id.back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_sing_in:
                //每日签到
                persenter.userDailyMark();
                break;
            case R.id.back_tv:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
