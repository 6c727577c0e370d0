/*
 * Robolectric tests of CommonDialogFactory and its dialogs, shown over a real activity built in
 * setUp. One test checks which DialogType class each code yields. Another fills the texts and
 * buttons of several types, shows each one, checks its views by id and the clicks recorded, and
 * checks that clicks keep it open until dismiss. The last checks that a button with a null
 * listener closes the dialog. listener() adds names to clicks, which is cleared for each type.
 */
package com.example.commondialoglibrary.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.example.commondialoglibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogFactoryTest {

    private Activity activity;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void factoryPicksTheClassOfEachCode() {
        // For each of these codes, the class's simple name is expected to be DialogType followed
        // by the code.
        int[] codes = {1, 2, 3, 4, 5, 6, 7, 8, 101, 102, 103, 104, 105, 106, 201, 202, 203, 204};
        for (int code : codes) {
            assertEquals("DialogType" + code,
                    CommonDialogFactory.createDialogByType(activity, code).getClass().getSimpleName());
        }
        // Code 0, outside the list, is expected to give DialogType1.
        assertSame(DialogType1.class, CommonDialogFactory.createDialogByType(activity, 0).getClass());
    }

    @Test
    public void usedTypesShowTheirTextsAndCallTheirListeners() {
        for (int code : new int[]{1, 4, 6, 8, 101, 103, 104}) {
            clicks.clear();
            ICommonDialog dialog = CommonDialogFactory.createDialogByType(activity, code);
            dialog.setTitleText("title" + code);
            dialog.setContentText("content" + code);
            dialog.setOkBtn("ok" + code, listener("ok"));
            dialog.setCancelBtn("cancel" + code, listener("cancel"));
            dialog.show();

            // The dialog last shown is the one whose views the test reads.
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown.isShowing());
            assertEquals("title" + code, text(shown, R.id.common_dialog_title_text));
            // Only types above 100 are expected to show the content text, so below that it is set
            // but not checked.
            boolean hasContent = code > 100;
            if (hasContent) {
                assertEquals("content" + code, text(shown, R.id.common_dialog_content_text));
            }
            assertEquals("ok" + code, text(shown, R.id.common_dialog_ok_btn));
            shown.findViewById(R.id.common_dialog_ok_btn).performClick();
            // Some types have no cancel button; for them only ok is expected in clicks.
            View cancel = shown.findViewById(R.id.common_dialog_cancel_btn);
            if (cancel != null) {
                assertEquals("cancel" + code, text(shown, R.id.common_dialog_cancel_btn));
                cancel.performClick();
            }
            List<String> expected = new ArrayList<>();
            expected.add("ok");
            if (cancel != null) {
                expected.add("cancel");
            }
            // The clicks must equal exactly ok, then cancel when present, in that order.
            assertEquals("type " + code, expected, clicks);
            // A button that has a listener must not close the dialog by itself.
            assertTrue(shown.isShowing());
            dialog.dismiss();
            assertFalse(shown.isShowing());
        }
    }

    @Test
    public void aButtonWithoutListenerDismisses() {
        ICommonDialog dialog = CommonDialogFactory.createDialogByType(activity, 103);
        // A null listener is the case being tested.
        dialog.setCancelBtn("取消", null);
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        shown.findViewById(R.id.common_dialog_cancel_btn).performClick();
        assertFalse(shown.isShowing());
    }

    private View.OnClickListener listener(final String name) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add(name);
            }
        };
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
