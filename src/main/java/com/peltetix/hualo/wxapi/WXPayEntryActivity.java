/*
 * Receives the WeChat payment result and confirms it with the server before reporting success. The
 * SDK delivers the result through handleIntent to onResp, both when the activity is created and in
 * onNewIntent when it gets a new intent. On a successful pay response, a PayStatusPersenter with
 * this activity as its view queries the online pay id left in static fields of PayThirdActivity or
 * RechargeActivity. Its callback opens PaySuccessActivity with the matching pay number or shows a
 * failure toast.
 */
package com.peltetix.hualo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.imovielibrary.bean.home.OnlineStutas;
import com.example.imovielibrary.http.NetworkUtil;
import com.example.imovielibrary.utils.LogUtils;
import com.google.gson.Gson;
import com.peltetix.hualo.R;
import com.peltetix.hualo.contract.home.PayStatusContract;
import com.peltetix.hualo.presenter.home.PayStatusPersenter;
import com.peltetix.hualo.ui.home.PaySuccessActivity;
import com.peltetix.hualo.ui.home.PayThirdActivity;
import com.peltetix.hualo.ui.mine.RechargeActivity;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 功能：微信终端回调相应
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, PayStatusContract.View {

    private IWXAPI api;
    private int count  =0;
    private PayStatusPersenter persenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, Constant.WE_CHAT_APP_ID);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes a later getIntent() return the new intent, and the SDK parses it again
        // so the new payment result reaches onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // The whole response is logged as JSON through Gson, followed by its fields one at a time.
        LogUtils.d("onPayFinish, resp = " + new Gson().toJson(resp));
        LogUtils.d("onPayFinish, errCode = " + resp.errCode);
        LogUtils.d("onPayFinish, getType = " + resp.getType());
        LogUtils.d("onPayFinish, openId = " + resp.openId);
        LogUtils.d("onPayFinish, transaction = " + resp.transaction);
        LogUtils.d("onPayFinish, errStr = " + resp.errStr);

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // An errCode of 0 (ERR_OK) from the client is not treated as final. The server status
            // query decides success.
            if(resp.errCode==BaseResp.ErrCode.ERR_OK) {
                persenter = new PayStatusPersenter();
                persenter.attachView(WXPayEntryActivity.this);
                // Each source's pay id is queried only when it is non-empty. If both are
                // non-empty, two queries are sent.
                if(!PayThirdActivity.onlinePayId.equals(""))
                persenter.getQueryOnlinePayStatus(PayThirdActivity.onlinePayId);
                if(!RechargeActivity.onlinePayIdRecharge.equals(""))
                    persenter.getQueryOnlinePayStatus(RechargeActivity.onlinePayIdRecharge);
            }else{
                ToastUtils.showLongToast( this, "支付失败，请重试");
                finish();
            }
        }
    }

    @Override
    public void getQueryOnlinePayStatusFail(String msg) {
        ToastUtils.showToast( this,msg);
        finish();
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(this);
    }

    @Override
    public void getQueryOnlinePayStatusSuccess(OnlineStutas status) {
        // Only a server pay status of 1 counts as paid. Any other value gets the retry toast.
        if(status.getPayStatus()==1) {
            Intent pay = new Intent(this, PaySuccessActivity.class);
            if(NetworkUtil.isNetworkAvailable(this)) {
                if(!PayThirdActivity.payNum.equals(""))
                pay.putExtra("payNum",PayThirdActivity.payNum);
                // Both checks write the same "payNum" extra. When both fields are non-empty, the
                // recharge number is written second and replaces the other.
                if(!RechargeActivity.payNumRecharge.equals(""))
                    pay.putExtra("payNum",RechargeActivity.payNumRecharge);
                startActivity(pay);
                finish();
            }else{
                ToastUtils.showToast( this,getResources().getString(R.string.no_net));
                finish();
            }
        }else{
            ToastUtils.showLongToast( this, "支付失败，请重试");
            finish();
        }

    }
}
