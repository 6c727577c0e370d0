/*
 * Checks the coins and contribution screen after a new user's daily check-in. The header shows
 * 5.00 and today's 5, with yesterday's contribution at 0. Each pager page lists its log entries.
 * Tapping the yesterday row opens a dialog about exchanging contribution for coins.
 */
package com.peltetix.hualo.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.peltetix.hualo.R;
import com.peltetix.hualo.ui.mine.fragment.ContributionFragment;
import com.peltetix.hualo.ui.mine.fragment.CurrencyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J42: coins and contribution with their logs, in the screen that MineFragment's coin rows open. */
public class CurrencyDetailActivityTest extends MineJobsBase {

    @Test
    public void coinsAndContributionShowWithTheirLogs() throws Exception {
        storeGuide();
        newUser();
        api("userDailyMark");
        CurrencyDetailActivity a = Robolectric.buildActivity(CurrencyDetailActivity.class).setup().get();

        // Both pages are awaited together, because each view exists only once the pager creates
        // it. Per these assertions, CurrencyFragment holds the contribution log and
        // ContributionFragment holds the coin log.
        waitShown(() -> page(a, CurrencyFragment.class) != null && texts(page(a, CurrencyFragment.class)).contains("+5贡献度")
                && page(a, ContributionFragment.class) != null && texts(page(a, ContributionFragment.class)).contains("+5.00花螺币"));
        assertEquals("5.00", ((TextView) a.findViewById(R.id.tv_contribution)).getText().toString());
        assertEquals("5", ((TextView) a.findViewById(R.id.tv_today_contribution)).getText().toString());
        assertEquals("昨日贡献度0，次日按占比参与花螺币分红", ((TextView) a.findViewById(R.id.tv_yestdaycoin)).getText().toString());
        // Each page must show both the check-in entry and the registration reward entry as whole
        // labels.
        assertTrue(texts(page(a, CurrencyFragment.class)).contains("每日签到\n"));
        assertTrue(texts(page(a, ContributionFragment.class)).contains("注册奖励\n"));

        click(a.findViewById(R.id.tv_yestday));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("贡献度兑换花螺币"));
    }
}
