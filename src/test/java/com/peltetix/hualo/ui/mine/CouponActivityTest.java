/*
 * Checks the coupon screen's two tabs. After claiming coupon category 11, the platform tab shows
 * 花螺新人券 and the shop tab 蜀香火锅满减券, each with its spending threshold. The shop tab is refreshed by a
 * pull, and then a shop coupon is used on a paid 100 bill at shop 1. Another refresh must then
 * show the empty message.
 */
package com.peltetix.hualo.ui.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.peltetix.hualo.R;
import com.peltetix.hualo.ui.mine.fragment.BusinessFragment;
import com.peltetix.hualo.ui.mine.fragment.PlatformFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J39: the user's platform and shop coupons, in the coupon screen that MineFragment opens. */
public class CouponActivityTest extends MineJobsBase {

    @Test
    public void platformAndShopCouponsShowOnTheirTabs() throws Exception {
        storeGuide();
        newUser();
        api("userCouponReceive", "couponCategoryId", "11");
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class).setup().get();

        // page returns null until the pager has created that fragment's view, so the null check
        // must come first.
        waitShown(() -> page(a, PlatformFragment.class) != null && texts(page(a, PlatformFragment.class)).contains("花螺新人券"));
        assertTrue(texts(page(a, PlatformFragment.class)).contains("满20可用"));

        // Only after the shop radio button is tapped is the business page expected to hold its
        // coupon.
        click(a.findViewById(R.id.rb_business));
        waitShown(() -> page(a, BusinessFragment.class) != null && texts(page(a, BusinessFragment.class)).contains("蜀香火锅满减券"));
        View business = page(a, BusinessFragment.class);
        assertTrue(texts(business).contains("满100可用"));

        SmartRefreshLayout srfl = business.findViewById(R.id.srfl_flush_data);
        // pull dispatches a 500 px downward drag. The refresh must start at once and end when the
        // reload returns.
        pull(srfl);
        assertTrue(srfl.isRefreshing());
        waitShown(() -> !srfl.isRefreshing());
        assertTrue(texts(business).contains("蜀香火锅满减券"));
        // After the refresh, the shop tab must still hold only shop coupons, not the platform one.
        assertFalse(texts(business).contains("花螺新人券"));

        // The first coupon returned for organType=2 goes on a 100 bill at shop 1, which meets its
        // 满100 threshold.
        String couponId = call("GET", server.url() + "api/userCouponList?organType=2&pageNum=1&pageSize=20", null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("couponId").getAsString();
        String billId = api("billAdd", "shopId", "1", "totalAmount", "100", "couponId", couponId)
                .getAsJsonObject("data").get("billId").getAsString();
        // The bill is paid online and the payment is marked paid, which uses up the coupon, so the
        // next refresh finds no usable one.
        server.markPaid(api("billPayOnline", "billId", billId, "payCategoryId", "33")
                .getAsJsonObject("data").get("onlinePayId").getAsString());
        pull(srfl);
        waitShown(() -> !srfl.isRefreshing());
        assertTrue(texts(business).contains("您没有可用的满减券"));
        assertFalse(texts(business).contains("蜀香火锅满减券"));
    }
}
