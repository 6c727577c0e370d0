/*
 * Covers failure and edge paths across the wallet screens. Withdraw amounts are checked against
 * the withdrawable 20.00 and a minimum of 10. A wrong pay password gives a retry dialog with the
 * balance untouched, and a missing one leads to the password-setting screen. An empty statement
 * fills after a refresh, and a failed statement load-more is retried for the same page. The
 * standalone withdraw form rejects a lone decimal point, and a logged-out list screen redirects to
 * login. openCode adds the path from the withdraw screen to the keypad.
 */
package com.peltetix.hualo.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.ui.login.LoginActivity;
import com.peltetix.hualo.ui.mine.fragment.AllDetailedFragment;
import com.peltetix.hualo.ui.mine.fragment.IncomeDetailedFragment;
import com.peltetix.hualo.ui.mine.fragment.WithDrawFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Error paths of the wallet, withdrawal and list screens. */
public class MineErrorPathsTest extends MineJobsBase {

    @Test
    public void withdrawalAmountIsCheckedAgainstTheWithdrawableAmount() throws Exception {
        storeGuide();
        userWithTxBalance("147258", true);
        // The extra 10.00 recharge leaves the withdrawable amount at 20.00, since openForward
        // still waits for 可提现余额20.00元. So 25 must be rejected as too large.
        server.markPaid(api("walletRecharge", "rechargeAmount", "10", "payCategoryId", "33")
                .getAsJsonObject("data").get("onlinePayId").getAsString());
        BlanceForwardActivity f = openForward();
        EditText ed = f.findViewById(R.id.ed_forward);
        TextView error = f.findViewById(R.id.tv_forward_error);

        // The error label follows each text change. 25 is above the withdrawable 20.00, and 5 is
        // below the 10 minimum.
        ed.setText("25");
        assertEquals("输入金额超过零钱金额", error.getText().toString());
        ed.setText("5");
        assertEquals("提现金额需大于等于10元", error.getText().toString());
    }

    @Test
    public void wrongPayPasswordOffersARetry() throws Exception {
        storeGuide();
        userWithTxBalance("147258", true);
        ActivityController<CodeActivity> cc = openCode();
        Dialog bound = ShadowDialog.getLatestDialog();
        // 258147 is not 147258, the password that userWithTxBalance set.
        type(cc.get(), "258147");

        // The wait compares dialogs by identity with the one open before typing, so it ends only
        // when a new dialog appears.
        waitShown(() -> ShadowDialog.getLatestDialog() != bound);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("支付密码不正确"));
        click(d.findViewById(R.id.common_dialog_cancel_btn));
        cc.destroy();
        // After cancelling, the server still holds the full 20.00, so nothing was withdrawn on the
        // wrong password.
        assertEquals("20.00", txBalance());
    }

    @Test
    public void missingPayPasswordLeadsToSettingOne() throws Exception {
        storeGuide();
        // A null payPwd skips setting a pay password for the boss, though the helper still binds
        // Alipay.
        userWithTxBalance(null, true);
        ActivityController<CodeActivity> cc = openCode();
        Dialog bound = ShadowDialog.getLatestDialog();
        type(cc.get(), "147258");

        waitShown(() -> ShadowDialog.getLatestDialog() != bound);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("您尚未设置支付密码，为了您的账号安全，请设置支付密码"));
        click(d.findViewById(R.id.common_dialog_ok_btn));
        Intent next = shadowOf(cc.get()).getNextStartedActivity();
        assertEquals(SettingLoginPswActivity.class.getName(), next.getComponent().getClassName());
        // The setting screen is started with the extra type set to "pay".
        assertEquals("pay", next.getStringExtra("type"));
        cc.destroy();
    }

    @Test
    public void emptyStatementShowsRowsAfterARefresh() throws Exception {
        storeGuide();
        newUser();
        BlanceDetailedActivity d = Robolectric.buildActivity(BlanceDetailedActivity.class).setup().get();
        // A new user has no wallet log, so the all-records tab shows its empty message first.
        waitShown(() -> page(d, AllDetailedFragment.class) != null && texts(page(d, AllDetailedFragment.class)).contains("暂无记录哦～"));

        server.markPaid(api("walletRecharge", "rechargeAmount", "10", "payCategoryId", "33")
                .getAsJsonObject("data").get("onlinePayId").getAsString());
        View all = page(d, AllDetailedFragment.class);
        SmartRefreshLayout srfl = all.findViewById(R.id.srfl_flush_data);
        // The recharge happens after the screen has loaded, so only this pull can bring it in.
        pull(srfl);
        waitShown(() -> !srfl.isRefreshing() && texts(all).contains("余额充值"));
        // The no-network layout must be hidden once rows arrive.
        assertEquals(View.GONE, all.findViewById(R.id.line_no_net).getVisibility());
    }

    @Test
    public void failedLoadMoreIsAskedForAgain() throws Exception {
        storeGuide();
        newUser();
        // 21 paid recharges are one more than the 20 rows of the first page, so the second page
        // holds exactly one row.
        for (int i = 0; i < 21; i++) {
            server.markPaid(api("walletRecharge", "rechargeAmount", "10", "payCategoryId", "33")
                    .getAsJsonObject("data").get("onlinePayId").getAsString());
        }
        BlanceDetailedActivity d = Robolectric.buildActivity(BlanceDetailedActivity.class).setup().get();
        // The real endpoint is saved so it can be restored between the failing load-more and the
        // retry.
        String url = (String) SPUtils.get(context, "userWalletLogList", "");
        // Both the all tab and the income tab go through the same steps. The endpoint is reset to
        // url at the end of each pass.
        for (Class<? extends Fragment> tab : Arrays.asList(AllDetailedFragment.class, IncomeDetailedFragment.class)) {
            waitShown(() -> page(d, tab) != null && ((ListView) page(d, tab).findViewById(R.id.lv_detailed)).getCount() == 20);
            ListView list = page(d, tab).findViewById(R.id.lv_detailed);
            SmartRefreshLayout srfl = page(d, tab).findViewById(R.id.srfl_flush_data);
            // Row 19 is the last of the 20 loaded rows. Selecting it and running frames scrolls
            // the list to its end before the pull-up.
            list.setSelection(19);
            frames();
            // Port 1 on loopback refuses the connection, so this load-more fails.
            SPUtils.put(context, "userWalletLogList", "http://127.0.0.1:1/x");
            pullUp(srfl);
            waitShown(() -> !srfl.isLoading());
            SPUtils.put(context, "userWalletLogList", url);
            pullUp(srfl);
            waitShown(() -> !srfl.isLoading());
            // 20 + 1 = 21, so the retry fetched the same second page again rather than skipping
            // it.
            assertEquals(21, list.getCount());
        }
    }

    /** A host of the withdraw form, which takes its callbacks from the activity. */
    public static class WithDrawHost extends FragmentActivity implements WithDrawFragment.OnFragmentInteractionListener {
        /**
         * The callback does nothing because the test only reads the form's views.
         */
        @Override
        public void onFragmentInteraction(Uri uri) {
        }
    }

    @Test
    public void withdrawFormTakesALoneDecimalPoint() {
        WithDrawHost host = Robolectric.buildActivity(WithDrawHost.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WithDrawFragment.newInstance(150, 1, "微信")).commitNow();
        EditText money = host.findViewById(R.id.money_edt);
        money.setText(".");
        // A lone point is not a number, so the confirm button stays disabled.
        assertFalse(host.findViewById(R.id.confirm_btn).isEnabled());
        money.setText(".5");
        // ".5" parses as 0.5, which is below this form's limit, so the minimum message is shown.
        assertEquals("提现金额必须大于100元", ((TextView) host.findViewById(R.id.over_balance_tv)).getText().toString());
    }

    @Test
    public void loggedOutListGoesToLogin() throws Exception {
        storeGuide();
        // No newUser call is made here, so the screen's request has no logged-in user.
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array carries the started intent out of the lambda.
        waitShown(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** The withdraw screen's confirmation of a bound Alipay account, with 10 to withdraw. */
    private ActivityController<CodeActivity> openCode() throws Exception {
        // Enters 10, the minimum, confirms the bound-account dialog, and builds the keypad screen
        // from the intent it started. That dialog stays the latest one, so callers use it to
        // notice when a new dialog appears.
        BlanceForwardActivity f = openForward();
        ((EditText) f.findViewById(R.id.ed_forward)).setText("10");
        click(f.findViewById(R.id.btn_forward));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bindAilpay_true));
        return Robolectric.buildActivity(CodeActivity.class, shadowOf(f).getNextStartedActivity()).setup();
    }
}
