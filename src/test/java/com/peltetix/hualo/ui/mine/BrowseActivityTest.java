/*
 * Checks the browsing history screen. Fetching two shop details as the logged-in user records
 * them, and the screen lists both. In edit mode, deleting the first row after confirmation leaves
 * only shop 1 on the server. The list endpoint is then pointed at a local server that answers 500,
 * and two pull-ups must both ask for page 2. This shows a failed load-more does not advance the
 * page counter.
 */
package com.peltetix.hualo.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.JsonArray;
import com.peltetix.hualo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** J44: shops viewed, listed and deleted in edit mode, in the history screen that MineFragment opens. */
public class BrowseActivityTest extends MineJobsBase {

    @Test
    public void historyShowsAndASelectedEntryIsDeleted() throws Exception {
        storeGuide();
        newUser();
        // The detail requests are made directly with the user's token. Their only role here is to
        // create history entries for the screen to load.
        call("GET", server.url() + "api/appShopDetail?shopId=1", null);
        call("GET", server.url() + "api/appShopDetail?shopId=2", null);
        BrowseActivity a = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        waitShown(() -> texts(a).contains("甜心烘焙\n") && texts(a).contains("蜀香火锅\n"));

        // The right title button switches the list to edit mode, where tapping a row selects it
        // instead of opening it.
        click(a.findViewById(R.id.right_tv));
        ListView lv = a.findViewById(R.id.lv_browse);
        // The first row holds shop 2, since after the delete only shopId 1 remains on the server.
        click(lv.getChildAt(0));
        click(a.findViewById(R.id.btn_delect));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定删除吗？"));
        click(confirm.findViewById(R.id.common_dialog_ok_btn));

        waitShown(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitShown(() -> !texts(a).contains("甜心烘焙\n") && texts(a).contains("蜀香火锅\n"));
        JsonArray left = call("GET", server.url() + "api/shopBrowseList?pageNum=1&pageSize=20", null).getAsJsonArray("data");
        assertEquals(1, left.size());
        assertEquals(1, left.get(0).getAsJsonObject().get("shopId").getAsInt());

        // a failed load-more is asked again for the same page
        List<String> asked = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port. The handler records each query string and
        // replies 500 with no body, since -1 means no response length.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", x -> {
            asked.add(x.getRequestURI().getQuery());
            x.sendResponseHeaders(500, -1);
            x.close();
        });
        failing.start();
        SmartRefreshLayout srfl = a.findViewById(R.id.srfl_flush_data);
        // Waits for the initial refresh to end so the pull-up below is handled as a load-more.
        waitShown(() -> !srfl.isRefreshing());
        // The screen reads its list endpoint from the "shopBrowseList" preference, so overriding
        // it sends the next request to the failing server.
        SPUtils.put(context, "shopBrowseList", "http://127.0.0.1:" + failing.getAddress().getPort() + "/x");
        pullUp(srfl);
        waitShown(() -> asked.size() == 1 && !srfl.isLoading());
        pullUp(srfl);
        waitShown(() -> asked.size() == 2 && !srfl.isLoading());
        failing.stop(0);
        storeGuide();
        // The recorded queries are the failure message, so a mismatch shows what was asked. Both
        // must be pageNum=2 because page 1 is already loaded and the failed attempt must not
        // count.
        assertTrue(asked.toString(), asked.get(0).contains("pageNum=2") && asked.get(1).contains("pageNum=2"));
    }
}
