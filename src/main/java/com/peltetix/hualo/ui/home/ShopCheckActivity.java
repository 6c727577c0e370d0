/*
 * Runs a pay-the-bill screen for one shop: the user enters an amount, optionally picks one coupon
 * from a popup list and optionally deducts coins, and the screen posts the bill. The presenter's
 * billCoinCoupon result (billCoinCouponSuccessful) stores shopCheck and builds the coupon popup,
 * and both the coupon list and the coin toggle act only once that result has arrived. Fields
 * couponId, coupon_amount, otoPrice, payType and payPrice hold the running choice, and each action
 * recomputes payPrice as amount minus coupon minus coin deduction. Editing the amount resets all
 * of them, and tv_check sends the current values to postBillAdd, whose success opens
 * PayThirdActivity.
 */
package com.peltetix.hualo.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.bean.home.BillAdd;
import com.example.imovielibrary.bean.home.ShopCheck;
import com.example.imovielibrary.commadapter.CommonAdapter;
import com.example.imovielibrary.commadapter.ViewHolder;
import com.example.imovielibrary.utils.NetworkUtils;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.home.ShopCheckContract;
import com.peltetix.hualo.presenter.home.ShopCheckPersenter;
import com.peltetix.hualo.ui.boss.InvitH5Activity;
import com.peltetix.hualo.utils.StringUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

import java.util.List;

/**
 * Implements the contract's View so the presenter can call back with coupon data, bill results,
 * errors and login redirects.
 */
public class ShopCheckActivity extends BaseActivity implements ShopCheckContract.View {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.tv_discountInfo)
    TextView tvDiscountInfo;
    @BindView(R.id.tv_price_reduce)
    TextView tvPriceReduce;
    @BindView(R.id.ed_price_all)
    EditText edPriceAll;
    @BindView(R.id.tv_red_price)
    TextView tvRedPrice;
    @BindView(R.id.line_red_envelopes)
    LinearLayout lineRedEnvelopes;
    @BindView(R.id.tv_oto_surplus)
    TextView tvOtoSurplus;
    @BindView(R.id.cb_collect_oto)
    CheckBox cbCollectOto;
    @BindView(R.id.tv_oto_num)
    TextView tvOtoNum;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.cb_collect_subtraction)
    CheckBox cbCollectSubtraction;
    @BindView(R.id.tv_oto_all)
    TextView tvOtoAll;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    /**
     * Shop identifier taken from the launching Intent; it is passed unchanged to every presenter
     * request.
     */
    private String shopId;
    /**
     * Id of the selected coupon, or 0 when none is selected; it is sent as a string to
     * postBillAdd.
     */
    private int couponId;
    //优惠金额
    private double coupon_amount = 0;
    //花螺币抵扣金额
    private double otoPrice;
    //支付类型 1全用 2部分用
    private int payType;
    //实际支付价格
    private double payPrice;
    /**
     * Coupon popup, null until the first successful coupon response builds it; the red-envelope
     * row does nothing while it is null.
     */
    private PopupWindow window;
    /**
     * Points at the checkbox of the most recently bound list row, because convert overwrites it
     * for each row.
     */
    private CheckBox cb_coupon;
    private ShopCheckPersenter persenter;
    /**
     * Coupon list from the latest accepted response; each bean's check flag is the selection state
     * the adapter redraws from.
     */
    private List<ShopCheck.CouponListBean> couponList;
    private ShopCheck shopCheck;
    /**
     * Set by the handler before a refetch, so the next successful response also shows the popup;
     * that response clears it.
     */
    private boolean isOPen;
    private ImageView img_exit;
    private String hualoCoinAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_check;
    }

    @Override
    public void configViews() {
    }

    /**
     * Sets up the presenter, reads Intent extras, starts the first coupon request and installs the
     * listeners that keep the amount and coin choice in step.
     */
    @Override
    public void initDatas() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        rightTv.setText("说明");
        persenter = new ShopCheckPersenter();
        persenter.attachView(this);
        // Each extra is read only when present, so the screen works with no shop name, no preset
        // amount or no shop id; without a shop id no request is made and shopCheck stays null.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("shopName") != null) {
                titleTv.setText(getIntent().getStringExtra("shopName"));
            }
            if (getIntent().getStringExtra("totalPayAmount") != null) {
                edPriceAll.setText(getIntent().getStringExtra("totalPayAmount"));
            }
            if (getIntent().getStringExtra("shopId") != null) {
                shopId = getIntent().getStringExtra("shopId");
                // An empty amount field is sent as "0" so the first request still returns the coin
                // balance and coupon list.
                if (edPriceAll.getText().toString().isEmpty()) {
                    persenter.billCoinCoupon(shopId, "0", "0");
                } else {
                    persenter.billCoinCoupon(shopId, edPriceAll.getText().toString(), "0");
                }
            }
        }
        //OTO使用
        cbCollectOto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbCollectOto.setChecked(true);
                } else {
                    cbCollectOto.setChecked(false);
                }
            }
        });

        edPriceAll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the amount invalidates the earlier choices, so the coin box is
                // unchecked and the coupon row is made tappable again.
                cbCollectOto.setChecked(false);
                lineRedEnvelopes.setClickable(true);
                // The reset only runs once coupon data exists, because couponList and the coin
                // balance come from shopCheck.
                if (shopCheck != null) {
                    tvOtoSurplus.setText("花螺币剩余" + shopCheck.getHualoCoinAmount() + "个");
                    tvRedPrice.setText("");
                    tvOtoNum.setText("0");
                    // Clearing every check flag drops the coupon choice; the popup shows no box
                    // ticked the next time its adapter redraws.
                    for (ShopCheck.CouponListBean couponListBean : couponList) {
                        couponListBean.setCheck(false);
                    }
                    couponId = 0;
                    coupon_amount = 0;
                    otoPrice = 0;
                    // With text present the new amount becomes the full payable price (e.g. typing
                    // 88 shows ¥88 formatted); an empty field gives 0.
                    if (edPriceAll.getText().toString().length() > 0) {
                        payPrice = Double.valueOf(edPriceAll.getText().toString());
                        tvPayPrice.setText("¥" + StringUtils.priceDecimalFormat.format(payPrice));
                    } else {
                        payPrice = 0;
                        tvPayPrice.setText("¥" + StringUtils.priceDecimalFormat.format(payPrice));
                    }
                    // Type 2 is the partial-use value, so a fresh amount with no coins applied is
                    // posted as 2.
                    payType = 2;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //红包
    private void createSortCondition() {
        View convertView = LayoutInflater.from(this).inflate(R.layout.layout_sort_condition, null);
        // A separate explanation layout that the tv_message link shows inside an AlertDialog over
        // the popup.
        View message = View.inflate(this, R.layout.layout_message, null);
        ListView list_coupon = convertView.findViewById(R.id.lv_coupon);
        LinearLayout line_no_net = convertView.findViewById(R.id.line_no_net);
        ImageView img_no_net = convertView.findViewById(R.id.img_no_net);
        TextView tv_no_net_text = convertView.findViewById(R.id.tv_no_net_text);
        img_exit = convertView.findViewById(R.id.img_exit);
        img_no_net.setImageResource(R.mipmap.no_coupon);
        tv_no_net_text.setText("很遗憾\n您暂无可以使用的优惠券");

        TextView tv_message = convertView.findViewById(R.id.tv_message);
        LinearLayout line_message = message.findViewById(R.id.line_message);

        CommonAdapter commonAdapter = new CommonAdapter<ShopCheck.CouponListBean>(this, R.layout.item_coupon_check) {
            // Binds one coupon row; the weekday and scope lists are joined with commas and no
            // trailing comma, e.g. [A, B, C] gives "A,B,C" and an empty list gives "".
            @Override
            public void convert(ViewHolder holder, ShopCheck.CouponListBean item, int position) {
                super.convert(holder, item, position);
                StringBuilder weekStr = new StringBuilder();
                for (int i = 0; i < item.getUseWeekStrList().size(); i++) {
                    if (i == item.getUseWeekStrList().size() - 1) {
                        weekStr.append(item.getUseWeekStrList().get(i));
                    } else {
                        weekStr.append(item.getUseWeekStrList().get(i)).append(",");
                    }
                }
                StringBuilder storeStr = new StringBuilder();
                for (int i = 0; i < item.getUseScopeList().size(); i++) {
                    if (i == item.getUseScopeList().size() - 1) {
                        storeStr.append(item.getUseScopeList().get(i));
                    } else {
                        storeStr.append(item.getUseScopeList().get(i)).append(",");
                    }
                }

                holder.setText(R.id.tv_coupon_name, item.getName());
                holder.setText(R.id.tv_coupon_useweek, weekStr.toString());
                holder.setText(R.id.tv_coupon_effectivedate, "有效期至：" + item.getEffectiveDate());
                holder.setText(R.id.tv_coupon_usescope, "使用范围:" + storeStr.toString());
                holder.setText(R.id.tv_coupon_num, item.getDeductAmount());
                holder.setText(R.id.tv_coupon_time, item.getUsePeriodStart() + "~" + item.getUsePeriodEnd() + "可以使用");
                holder.setText(R.id.tv_coupon_reachamount, "满" + item.getReachAmount() + "减");
                cb_coupon = holder.getConvertView().findViewById(R.id.cb_coupon);
                // The check state is read from couponList rather than the recycled view, so a
                // reused row shows the right tick.
                if (couponList.get(position).isCheck()) {
                    cb_coupon.setChecked(true);
                } else {
                    cb_coupon.setChecked(false);
                }
                TextView tv_num = holder.getConvertView().findViewById(R.id.tv_coupon_num);
                TextView tv_num1 = holder.getConvertView().findViewById(R.id.tv_coupon_num1);
                // A coupon with canUse 0 is drawn grey with its checkbox hidden, and the click
                // handler below refuses it.
                if (couponList.get(position).getCanUse() == 0) {
                    tv_num.setTextColor(getResources().getColor(R.color.grey));
                    tv_num1.setTextColor(getResources().getColor(R.color.grey));
                    cb_coupon.setVisibility(View.GONE);
                } else {
                    tv_num.setTextColor(getResources().getColor(R.color.theme_color));
                    tv_num1.setTextColor(getResources().getColor(R.color.theme_color));
                    cb_coupon.setVisibility(View.VISIBLE);
                }
            }
        };
        list_coupon.setAdapter(commonAdapter);
        //弹框
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(ShopCheckActivity.this, R.style.Theme_Transparent)).create();
        // Full-screen and focusable, so the popup takes key and touch input while shown.
        window = new PopupWindow(convertView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        // 支持返回键
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置在PopupWindow之外点击是否有效。使用了setBackgroundDrawable后，outside touch才起作用
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        img_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        line_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                dialog.getWindow().setContentView(message);
            }
        });
        list_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The amount is read on each tap so the price reflects the current field; the
                // popup only opens when the field is non-empty.
                double money = Double.parseDouble(edPriceAll.getText().toString());
                if (couponList.get(position).getCanUse() != 0) {
                    //切换选中状态
                    if (couponList.get(position).isCheck()) {
                        //取消选中
                        tvRedPrice.setText("");
                        // Every flag is cleared before one is set, so at most one coupon is
                        // ticked; tapping the ticked coupon leaves none ticked.
                        for (ShopCheck.CouponListBean couponListBean : couponList) {
                            couponListBean.setCheck(false);
                        }
                        couponList.get(position).setCheck(false);
                        couponId = 0;
                        coupon_amount = 0;
                        // The coin deduction already in otoPrice is kept, and with coupon_amount
                        // now 0 the price is amount minus coins only.
                        payPrice = money - otoPrice - coupon_amount;
                        tvPayPrice.setText("¥" + StringUtils.priceDecimalFormat.format(payPrice));
                    } else {
                        //选中
                        coupon_amount = Double.valueOf(couponList.get(position).getDeductAmount());
                        tvRedPrice.setText("-¥" + StringUtils.priceDecimalFormat.format(coupon_amount));
                        for (ShopCheck.CouponListBean couponListBean : couponList) {
                            couponListBean.setCheck(false);
                        }
                        couponList.get(position).setCheck(true);
                        couponId = couponList.get(position).getCouponId();
                        payPrice = money - otoPrice - coupon_amount;
                        tvPayPrice.setText("¥" + StringUtils.priceDecimalFormat.format(payPrice));
                    }
                    // The adapter is refreshed before the popup closes so the new tick is there
                    // when it reopens.
                    commonAdapter.notifyDataSetChanged();
                    window.dismiss();
                } else {
                    ToastUtils.showToast(mContext, "该券不符合使用条件。");
                }
            }
        });

        // An empty coupon list hides the list and shows the no-coupon image and message instead.
        if (couponList.size() > 0) {
            commonAdapter.setData(couponList);
            list_coupon.setVisibility(View.VISIBLE);
            line_no_net.setVisibility(View.GONE);
        } else {
            list_coupon.setVisibility(View.GONE);
            line_no_net.setVisibility(View.VISIBLE);
        }
        convertView.findViewById(R.id.iv_gray_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    //获取优惠信息
    @Override
    public void billCoinCouponSuccessful(ShopCheck shopCheck) {
        this.shopCheck = shopCheck;
        tvOtoSurplus.setText("花螺币剩余" + shopCheck.getHualoCoinAmount() + "个");
        if (tvRedPrice.getText().equals("")) {
            couponList = shopCheck.getCouponList();
            createSortCondition();
        }
        // Only a refetch started by the red-envelope row opens the popup here; the initial load
        // just prepares it.
        if (isOPen) {
            if (window != null) {
                window.showAsDropDown(lineRedEnvelopes);
                // Re-enables the row that the tap disabled, so a second tap is blocked only while
                // the request is in flight.
                lineRedEnvelopes.setClickable(true);
            }
            isOPen = false;
        }
    }

    @Override
    public void billCoinCouponFail(String err) {
        ToastUtils.showToast(mContext, err);
        // Re-enables the row after a failed refetch; isOPen stays set, so the next successful
        // response shows the popup.
        lineRedEnvelopes.setClickable(true);
    }

    @Override
    public void postBillAddSuccessful(BillAdd billAdd) {
        Intent intent = new Intent(mContext, PayThirdActivity.class);
        intent.putExtra("payAmount", billAdd.getPayAmount());
        intent.putExtra("billId", billAdd.getBillId());
        intent.putExtra("walletBalance", billAdd.getWalletBalance());
        if (NetworkUtils.isAvailable(mContext)) {
            startActivity(intent);
        } else {
            ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
        }
    }

    @Override
    public void postBillAddFail(String err) {
        ToastUtils.showToast(mContext, err);
    }

    @OnClick({R.id.back_tv, R.id.right_tv, R.id.line_red_envelopes, R.id.line_oto, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.right_tv:
                Intent intent = new Intent(mContext, InvitH5Activity.class);
                // The explanation URL is read from shared preferences under "h5BillExplain", with
                // an empty string when it was never stored.
                intent.putExtra("targetUrl", (String) SPUtils.get(mContext, "h5BillExplain", ""));
                if (NetworkUtils.isAvailable(mContext)) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
                break;
            case R.id.line_red_envelopes:
                //红包
                if (!edPriceAll.getText().toString().isEmpty()) {
                    if (window != null) {
                        if (!window.isShowing()) {
                            // The row is disabled until the refetch answers, so repeated taps
                            // cannot queue several requests.
                            lineRedEnvelopes.setClickable(false);
                            //延迟100ms后重新获取优惠信息并弹出
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(100);
                                        Message message = new Message();
                                        message.what = 1;
                                        handler.sendMessage(message);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        } else {
                            // A showing popup or a missing one leaves nothing to do, so the row is
                            // simply kept tappable.
                            lineRedEnvelopes.setClickable(true);
                        }
                    } else {
                        lineRedEnvelopes.setClickable(true);
                    }
                } else {
                    ToastUtils.showToast(mContext, "请输入付款金额");
                }
                break;
            case R.id.line_oto:
                //OTO
                String strMoney = edPriceAll.getText().toString();
                if (!strMoney.isEmpty()) {
                    // shopCheck is only set by billCoinCouponSuccessful, so a tap before the first
                    // coupon request has returned, or after it failed, does nothing; the coin
                    // amount arrives as a string and is parsed here on every tap.
                    if (shopCheck == null) {
                        break;
                    }
                    // The coin balance arrives as a string, the rate as a number; the deduction is
                    // rate times coins used.
                    double hualoCoinAmount = Double.valueOf(shopCheck.getHualoCoinAmount());
                    double money = Double.parseDouble(strMoney);
                    double ruleValue = shopCheck.getHualoCoinRate();
                    // Unchecking removes all coin deduction and restores the full balance on
                    // screen, while any coupon stays applied.
                    if (cbCollectOto.isChecked()) {
                        cbCollectOto.setChecked(false);
                        otoPrice = 0;
                        tvOtoNum.setText(StringUtils.priceDecimalFormat.format(otoPrice));
                        payPrice = money - coupon_amount - otoPrice;
                        tvPayPrice.setText("¥" + StringUtils.priceDecimalFormat.format(payPrice));
                        tvOtoSurplus.setText("花螺币剩余" + StringUtils.priceDecimalFormat.format(Double.parseDouble(shopCheck.getHualoCoinAmount())) + "个");
                        payType = 2;
                    } else {
                        if (hualoCoinAmount > 0) {
                            cbCollectOto.setChecked(true);
                            //花螺币足够抵扣
                            if ((money - coupon_amount) / ruleValue <= hualoCoinAmount) {
                                tvOtoNum.setText(StringUtils.priceDecimalFormat.format((money - coupon_amount) / ruleValue));
                                tvOtoSurplus.setText("花螺币剩余" + StringUtils.priceDecimalFormat.format(hualoCoinAmount - (money - coupon_amount) / ruleValue) + "个");
                                otoPrice = money - coupon_amount;
                                payPrice = money - coupon_amount - otoPrice;
                                tvPayPrice.setText("¥ " + StringUtils.priceDecimalFormat.format(payPrice));
                                payType = 1;
                            } else {
                                // The balance is short, so all of it is used: with the same
                                // numbers and 30 coins, 30 are used, otoPrice 60, payPrice 30,
                                // payType 2.
                                tvOtoNum.setText(StringUtils.priceDecimalFormat.format(hualoCoinAmount));
                                tvOtoSurplus.setText("花螺币剩余0个");
                                otoPrice = hualoCoinAmount * ruleValue;
                                payPrice = money - coupon_amount - otoPrice;
                                tvPayPrice.setText("¥ " + StringUtils.priceDecimalFormat.format(payPrice));
                                payType = 2;
                            }
                        } else {
                            // A zero or negative balance leaves the box unchecked and only shows a
                            // toast.
                            ToastUtils.showToast(mContext, "暂无OTO");
                        }
                    }
                } else {
                    ToastUtils.showToast(mContext, "请输入金额");
                }
                break;
            case R.id.tv_check:
                //支付结算接口
                if (!edPriceAll.getText().toString().isEmpty()) {
                    // The coin count sent is the formatted text shown in tvOtoNum, and payPrice
                    // and payType are whatever the last action computed.
                    persenter.postBillAdd(shopId, edPriceAll.getText().toString(), "" + payPrice, "" + couponId, tvOtoNum.getText().toString(), payType + "");
                } else {
                    ToastUtils.showToast(mContext, "请输入付款金额");
                }
                break;
        }
    }

    /**
     * Created as a field, so it is bound to the Looper of the thread that builds the activity, and
     * the refetch runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Marks this request as tap-initiated so billCoinCouponSuccessful shows the popup.
                isOPen = true;
                persenter.billCoinCoupon(shopId, edPriceAll.getText().toString(), "0");
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // The press itself still goes through the normal dispatch, so hiding the keyboard does
            // not consume the tap.
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断点击的是否是EditText，假如不是，隐藏键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict, so a touch exactly on an edge counts as outside. With left 40,
            // top 200, width 300, height 50, a touch at (100, 260) is below bottom 250 and returns
            // true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) { // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // A null or non-EditText focus never hides the keyboard.
        return false;
    }
}
