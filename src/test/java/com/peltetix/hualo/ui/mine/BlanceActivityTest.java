/*
 * Checks the wallet screen against the test server. A new user gets a paid 10.00 recharge, and the
 * wallet must then show 10.00 with nothing withdrawable. Its right title button must open the
 * statement screen, which lists that recharge and the balance after it.
 */
package com.peltetix.hualo.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.peltetix.hualo.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J40: the wallet balance and its statement, from the wallet screen that MineFragment opens. */
public class BlanceActivityTest extends MineJobsBase {

    @Test
    public void balanceAndStatementShow() throws Exception {
        storeGuide();
        newUser();
        // The recharge is created first and only then marked paid through its onlinePayId, so the
        // wallet screen built next loads with the 10.00 already credited.
        server.markPaid(api("walletRecharge", "rechargeAmount", "10", "payCategoryId", "33")
                .getAsJsonObject("data").get("onlinePayId").getAsString());
        BlanceActivity a = Robolectric.buildActivity(BlanceActivity.class).setup().get();

        TextView money = a.findViewById(R.id.tv_wallet_money);
        // The balance arrives from an asynchronous request, so the test waits for it rather than
        // asserting at once; contentEquals compares the shown CharSequence directly.
        waitShown(() -> "10.00".contentEquals(money.getText()));
        assertEquals("可提现余额0.00元", ((TextView) a.findViewById(R.id.tv_forward)).getText().toString());

        click(a.findViewById(R.id.right_tv));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BlanceDetailedActivity.class.getName(), next.getComponent().getClassName());
        BlanceDetailedActivity d = Robolectric.buildActivity(BlanceDetailedActivity.class, next).setup().get();
        waitShown(() -> texts(d).contains("余额充值"));
        // texts ends each visible TextView with a newline, so "+10.00\n" must be a whole label and
        // not the tail of a longer one.
        assertTrue(texts(d).contains("+10.00\n"));
        assertTrue(texts(d).contains("余额 10.00\n"));
    }
}
