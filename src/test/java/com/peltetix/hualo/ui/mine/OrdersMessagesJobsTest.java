/*
 * Drives the order list, comments, messages, feedback, push setting and cache screens under
 * Robolectric, checking what they show and what reaches the test server through call(...) and the
 * server helpers of JobTestBase. Most tests begin with freshUser, which requests an SMS code, logs
 * in with the code the server reports, stores the returned token in SPUtils and calls storeGuide,
 * so each test works on its own account. Screens are built with
 * Robolectric.buildActivity(...).setup(). Interaction goes through click, which taps and then runs
 * a frame, and await, which polls with a frame before each check. next follows an intent a screen
 * has started into the new activity, and server reads (feedback, userCenter, messageList) confirm
 * what each screen sent.
 */
package com.peltetix.hualo.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.JsonObject;
import com.peltetix.hualo.JobTestBase;
import com.peltetix.hualo.R;
import com.peltetix.hualo.ui.home.ViewPagerCommentActivity;
import com.peltetix.hualo.ui.login.LoginActivity;
import com.peltetix.hualo.ui.mine.fragment.MessageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

public class OrdersMessagesJobsTest extends JobTestBase {

    /** A new user, logged in through an SMS code, so the shared seed users stay as they are. */
    private void freshUser() throws Exception {
        // The login body carries whatever server.lastCode returns for this number, so the
        // sendVerifyCode request has to be made first.
        String mobile = freshMobile();
        JsonObject send = new JsonObject();
        send.addProperty("mobile", mobile);
        send.addProperty("type", "1");
        call("POST", server.url() + "api/sendVerifyCode", send);
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("verifyCode", server.lastCode(mobile));
        body.addProperty("loginType", "2");
        // Tests call freshUser before building their screens, so those screens start with this
        // token; the last test blanks the same key to act logged out.
        SPUtils.put(context, "token", call("POST", server.url() + "api/login", body)
                .getAsJsonObject("data").get("token").getAsString());
        storeGuide();
    }

    /** A tap, then a frame (ButterKnife re-enables clicks by a task posted to the view). */
    private static void click(View view) {
        view.performClick();
        frame();
    }

    /** Lets one frame run: lists lay out their rows, and a pending layout's sync barrier lifts. */
    private static void frame() {
        // idleFor moves the main looper's clock on by 100 ms and runs every task that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** waitFor with frames, as answers posted behind a pending layout wait for the next frame. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        // The frame runs inside the supplier, so each poll of waitFor first advances the main
        // looper by 100 ms; even a condition that is already true costs one frame.
        waitFor(() -> {
            frame();
            return condition.getAsBoolean();
        });
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // idle runs the tasks already queued, so a start posted to the main looper has happened
        // before the intent is taken. getNextStartedActivity removes what it returns, so each
        // started screen can be followed once; if nothing was started, intent is null and the next
        // line throws.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Passing the started intent hands its extras and data to the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void j45OrdersShowAPaidBillAndItsRowOpensTheReview() throws Exception {
        freshUser();
        // A bill of 50 at shop 1, paid online and marked paid on the test server, so this new
        // user's order list holds exactly one paid row.
        JsonObject add = new JsonObject();
        add.addProperty("shopId", "1");
        add.addProperty("totalAmount", "50");
        String billId = call("POST", server.url() + "api/billAdd", add).getAsJsonObject("data").get("billId").getAsString();
        JsonObject pay = new JsonObject();
        pay.addProperty("billId", billId);
        pay.addProperty("payCategoryId", "33");
        assertTrue(server.markPaid(call("POST", server.url() + "api/billPayOnline", pay)
                .getAsJsonObject("data").get("onlinePayId").getAsString()));

        BillListActivity bills = Robolectric.buildActivity(BillListActivity.class).setup().get();
        ListView list = bills.findViewById(R.id.lv_billList);
        await(() -> list.getAdapter().getCount() == 1);
        // One more frame after the count reaches 1, so the row is laid out before its texts are
        // read.
        frame();
        String shown = texts(bills);
        assertTrue(shown, shown.contains("蜀香火锅") && shown.contains("实付 ¥50.00 元") && shown.contains("我的订单"));
        // The bill id is shown in groups of four: the regex adds a space after each four
        // characters that are not at the end, so 123456789 becomes 1234 5678 9 and 12345678
        // becomes 1234 5678.
        assertTrue(shown.contains(billId.replaceAll(".{4}(?!$)", "$0 ")));

        click(list.getChildAt(0).findViewById(R.id.line_comment));
        WriteCommentActivity write = next(bills, WriteCommentActivity.class);
        assertTrue(texts(write).contains("评价"));
    }

    @Test
    public void j46CommentsShowTheirRows() throws Exception {
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class).setup().get();
        // No freshUser and no await here: a single frame after setup must already leave three rows
        // in the adapter.
        frame();
        assertEquals(3, ((ListView) comments.findViewById(R.id.lv_comment)).getAdapter().getCount());
        String shown = texts(comments);
        assertTrue(shown, shown.contains("评论") && shown.contains("我的评论"));
    }

    @Test
    public void j47MessagesAndNoticesShowAndMessagesClear() throws Exception {
        freshUser();
        MassageActivity massage = Robolectric.buildActivity(MassageActivity.class).setup().get();
        await(() -> texts(massage).contains("欢迎加入花螺GO") && texts(massage).contains("平台公告"));
        assertFalse(texts(massage).contains("暂无消息"));

        // right_tv clears messages only: the welcome goes and 暂无消息 shows, while the notice is
        // still there at the end.
        click(massage.findViewById(R.id.right_tv));
        await(() -> texts(massage).contains("暂无消息"));
        assertFalse(texts(massage).contains("欢迎加入花螺GO"));
        SmartRefreshLayout srfl = MineJobsBase.page(massage, MessageFragment.class).findViewById(R.id.srfl_flush_data);
        // In the stub SmartRefreshLayout, loading turns true only when a pull-up reaches the
        // load-more listener, so this wait ends when the fragment calls finishLoadmore, or at once
        // if no load began.
        MineJobsBase.pullUp(srfl);
        await(() -> !srfl.isLoading());
        assertEquals(0, call("GET", server.url() + "api/messageList?pageNum=1&pageSize=20", null)
                .getAsJsonArray("data").size());
        assertTrue(texts(massage).contains("平台公告"));
    }

    @Test
    public void j48FeedbackSendsTextAndTheKeptPictures() throws Exception {
        freshUser();
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        GridView pictures = opinion.findViewById(R.id.gv_opinion);
        // Two rounds: each tap on tv_opinion_add must ask for an ACTION_PICK result, which is
        // answered with a temp file URI; the last byte, i, makes the two files differ. count
        // copies i because the lambda needs an effectively final value.
        for (int i = 1; i <= 2; i++) {
            click(opinion.findViewById(R.id.tv_opinion_add));
            Intent pick = shadowOf(opinion).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            File photo = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            shadowOf(opinion).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            int count = i;
            await(() -> pictures.getAdapter().getCount() == count);
        }
        // Adapter items are URL strings under the server's files/feedback/ path, so a picked
        // picture is listed by its server address rather than its local file; index 1 is the
        // second picture.
        String kept = (String) pictures.getAdapter().getItem(1);
        assertTrue(kept.startsWith(server.url() + "files/feedback/"));

        // Tapping item 0 opens the preview at 1/2, and tapping the image asks for confirmation;
        // common_dialog_cancel_btn there leaves one picture. Since the sent list holds only kept,
        // the picture removed is the first.
        pictures.performItemClick(null, 0, 0);
        ViewPagerCommentActivity preview = next(opinion, ViewPagerCommentActivity.class);
        assertTrue(texts(preview).contains("1/2"));
        click(preview.findViewById(R.id.img_pager_comment));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.common_dialog_cancel_btn));
        assertEquals(1, pictures.getAdapter().getCount());

        ((EditText) opinion.findViewById(R.id.ed_opinion_content)).setText("希望增加更多商家");
        ((EditText) opinion.findViewById(R.id.ed_opinion_phone)).setText("13512345678");
        ((EditText) opinion.findViewById(R.id.ed_opinion_email)).setText("a@b.cn");
        // Entries already on the server are skipped: get(before) reads the first one added by this
        // submit.
        int before = server.feedback().size();
        click(opinion.findViewById(R.id.btn_opinion_submit));
        // The screen finishes only when a submit succeeds (the empty submit in the last test
        // leaves it open), so this waits for the server's answer.
        await(opinion::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.feedback().get(before);
        assertEquals("希望增加更多商家", sent.get("content").getAsString());
        assertEquals("13512345678", sent.get("mobile").getAsString());
        assertEquals("a@b.cn", sent.get("email").getAsString());
        assertEquals(1, sent.getAsJsonArray("imageList").size());
        assertEquals(kept, sent.getAsJsonArray("imageList").get(0).getAsString());
    }

    @Test
    public void j49PushSettingIsReadSentAndStored() throws Exception {
        freshUser();
        // Set to true first, so the false read below can only come from the screen writing the new
        // user's setting.
        SPUtils.put(context, "showNotificationDialog", true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.relat_message));
        MessageSettingActivity messageSetting = next(setting, MessageSettingActivity.class);
        assertTrue(texts(messageSetting).contains("消息设置"));
        Switch push = messageSetting.findViewById(R.id.switch_push);
        await(() -> !push.isChecked());
        // The default here is true and at the later read it is false, so each assert passes only
        // when the key holds a stored value rather than the default.
        assertEquals(false, SPUtils.get(context, "showNotificationDialog", true));

        click(push);
        await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(push.isChecked());
        assertEquals(true, SPUtils.get(context, "showNotificationDialog", false));
        assertEquals(1, call("GET", server.url() + "api/userCenter", null).getAsJsonObject("data").get("pushStatus").getAsInt());
    }

    @Test
    public void j50CacheIsMeasuredAndCleared() throws Exception {
        // No freshUser here. The 2048 zero bytes in the cache dir are shown as 2.00KB, that is
        // 2048 / 1024 = 2 with two decimals.
        File cached = new File(context.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.tv_clear);
        assertEquals("2.00KB", size.getText().toString());

        click(setting.findViewById(R.id.relat_cache));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否清空缓存？", ((TextView) dialog.findViewById(R.id.common_dialog_content_text)).getText().toString());
        // OK in the confirm dialog deletes the file, and the label drops to 0B straight away, with
        // no await.
        click(dialog.findViewById(R.id.common_dialog_ok_btn));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void emptyOrdersEmptyFeedbackAndLoggedOutClear() throws Exception {
        // Three empty or refused cases in turn: a new user's order list, a feedback sent with
        // nothing typed, and the message screen while logged out.
        freshUser();
        BillListActivity bills = Robolectric.buildActivity(BillListActivity.class).setup().get();
        await(() -> bills.findViewById(R.id.line_no_net).getVisibility() == View.VISIBLE);
        assertTrue(texts(bills).contains("您还没有相关订单"));

        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        int before = server.feedback().size();
        click(opinion.findViewById(R.id.btn_opinion_submit));
        // An empty content field is refused with 请输入反馈内容: the activity stays open and the server
        // gets no new feedback.
        await(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(opinion.isFinishing());
        assertEquals(before, server.feedback().size());

        // An empty token counts as logged out, and opening MassageActivity then starts some
        // activity by itself. After a frame that queue is cleared, so the final check sees only
        // what the right_tv tap starts, which must be LoginActivity.
        SPUtils.put(context, "token", "");
        MassageActivity massage = Robolectric.buildActivity(MassageActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent in the queue, unlike getNextStartedActivity in
        // next.
        await(() -> shadowOf(massage).peekNextStartedActivity() != null);
        frame();
        shadowOf(massage).clearNextStartedActivities();
        click(massage.findViewById(R.id.right_tv));
        await(() -> {
            Intent started = shadowOf(massage).peekNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }
}
