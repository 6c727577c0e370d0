/*
 * Lets the user pick a top-up method. Each of the two rows opens RechargeActivity with a "type"
 * extra of "wechat" or "alipay", but only when a network is available; otherwise a long toast
 * appears. Touches outside a focused EditText hide the soft keyboard, using the same down-event
 * check as the withdrawal screen.
 */
package com.peltetix.hualo.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;

public class BlanceRechargeActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.line_wechat)
    LinearLayout lineWechat;
    @BindView(R.id.line_alipay)
    LinearLayout lineAlipay;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;

    @Override
    public void initDatas() {
        // Labels are set in code, so the layout's own text for these views is replaced.
        titleTv.setText("余额充值");
        tvWechat.setText("微信充值");
        tvAlipay.setText("支付宝充值");
    }

    @Override
    public void configViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blance_recharge;
    }

    @OnClick({R.id.back_tv, R.id.line_alipay,R.id.line_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.line_wechat:
                // The "type" extra is the only thing that tells the two launches apart.
                Intent intentWechat = new Intent(mContext, RechargeActivity.class);
                intentWechat.putExtra("type", "wechat");
                // Connectivity is checked at tap time; without a network the intent is built and
                // then thrown away.
                if (NetworkUtils.isAvailable(mContext)) {
                    startActivity(intentWechat);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
                break;
            case R.id.line_alipay:
                Intent intentAlipay = new Intent(mContext, RechargeActivity.class);
                intentAlipay.putExtra("type", "alipay");
                if (NetworkUtils.isAvailable(mContext)) {
                    startActivity(intentAlipay);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
                break;
        }
    }

    /**
     * 点击空白区域 自动隐藏软键盘
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, and the event is still passed on normally whether or
            // not the keyboard was hidden.
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Events the window does not consume go to the activity's own onTouchEvent, as in the base
        // dispatch.
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when focus is on an EditText and the touch falls strictly outside its
     * window-coordinate bounds.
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
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
