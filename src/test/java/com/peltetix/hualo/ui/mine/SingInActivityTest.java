/*
 * Builds SingInActivity for a new user whose profile was filled through the updateUserInfo api,
 * using the newUser, api, waitShown, click and find helpers of MineJobsBase. On open, a prompt
 * dialog shows +2. Tapping line_sing_in then gives a 领取5贡献度 toast and disables the row. Tapping
 * the first lv_new row reveals a 领取 button that pays out 2 花螺币 and ends with the row showing 已完成.
 */
package com.peltetix.hualo.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J38: daily sign-in and a novice mission award, in the task centre that MineFragment opens. */
public class SingInActivityTest extends MineJobsBase {

    @Test
    public void signInAndClaimMissionAward() throws Exception {
        storeGuide();
        newUser();
        api("updateUserInfo", "headimgurl", "img/h.png", "nickname", "小明", "sex", "1", "birthday", "2000-01-01",
                "homeCity", "北京市");
        SingInActivity a = Robolectric.buildActivity(SingInActivity.class).setup().get();

        // The prompt opens by itself once loading ends, and by then bindWxStatus has been stored
        // as true in SPUtils.
        waitShown(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("+2", ((TextView) prompt.findViewById(R.id.tv_sing_in_num)).getText().toString());
        assertTrue((boolean) SPUtils.get(a, "bindWxStatus", false));
        click(prompt.findViewById(R.id.img_sing_in));

        click(a.findViewById(R.id.line_sing_in));
        waitShown(() -> "领取5贡献度".equals(ShadowToast.getTextOfLatestToast()));
        waitShown(() -> !a.findViewById(R.id.line_sing_in).isEnabled());
        assertTrue(texts(a).contains("已签"));

        ListView lvNew = a.findViewById(R.id.lv_new);
        lvNew.performItemClick(lvNew.getChildAt(0), 0, 0);
        waitShown(() -> find(lvNew.getChildAt(0), "领取") != null);
        click(find(lvNew.getChildAt(0), "领取"));
        waitShown(() -> "领取2花螺币".equals(ShadowToast.getTextOfLatestToast()));
        // The row is fetched again through getChildAt on each poll, since the list can give it a
        // new view. After the claim, its line_sign part is gone, and a second tap shows 已完成.
        waitShown(() -> lvNew.getChildAt(0) != null && lvNew.getChildAt(0).findViewById(R.id.line_sign).getVisibility() == View.GONE);
        lvNew.performItemClick(lvNew.getChildAt(0), 0, 0);
        waitShown(() -> find(lvNew.getChildAt(0), "已完成") != null);
    }
}
