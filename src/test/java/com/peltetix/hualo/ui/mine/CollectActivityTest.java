/*
 * Checks the favourites screen. Two shops are added through the API, the screen lists both, and
 * edit mode deletes the first row after a confirmation dialog. That leaves only shop 1 on the
 * server. A second delete is then sent to an unreachable address; it must show the network error
 * toast and keep the remaining shop listed.
 */
package com.peltetix.hualo.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.JsonArray;
import com.peltetix.hualo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J43: favourite shops, listed and deleted in edit mode, in the screen that MineFragment opens. */
public class CollectActivityTest extends MineJobsBase {

    @Test
    public void favouritesShowAndASelectedOneIsDeleted() throws Exception {
        storeGuide();
        newUser();
        api("shopCollectAdd", "shopId", "1");
        api("shopCollectAdd", "shopId", "2");
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // Both names are matched as whole labels through the trailing newline that texts adds.
        waitShown(() -> texts(a).contains("甜心烘焙\n") && texts(a).contains("蜀香火锅\n"));

        TextView edit = a.findViewById(R.id.right_tv);
        click(edit);
        // In edit mode the title button turns into 取消 (cancel), and the delete button is shown.
        assertEquals("取消", edit.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_delect).getVisibility());
        ListView lv = a.findViewById(R.id.lv_collect);
        click(lv.getChildAt(0));
        click(a.findViewById(R.id.btn_delect));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定删除吗？"));
        click(confirm.findViewById(R.id.common_dialog_ok_btn));

        waitShown(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitShown(() -> !texts(a).contains("甜心烘焙\n"));
        JsonArray left = call("GET", server.url() + "api/shopCollectList?pageNum=1&pageSize=20", null).getAsJsonArray("data");
        assertEquals(1, left.size());
        // Shop 1 remains, so the first row deleted above was shop 2.
        assertEquals(1, left.get(0).getAsJsonObject().get("shopId").getAsInt());

        // a failed delete shows why and brings the row back
        SPUtils.put(context, "shopCollectDel", "http://127.0.0.1:1/x");
        click(lv.getChildAt(0));
        click(a.findViewById(R.id.btn_delect));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok_btn));
        waitShown(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // The row must still be listed after the failure; its removal is not kept when the server
        // call fails.
        waitShown(() -> texts(a).contains("蜀香火锅\n"));
        storeGuide();
    }
}
