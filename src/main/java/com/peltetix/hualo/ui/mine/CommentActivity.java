/*
 * Comment screen that shows a ListView backed by a CommonAdapter with comment_layout rows. The
 * data is three identical fixed string entries, and convert only delegates to the superclass. The
 * back view, bound by annotation, closes the screen.
 */
package com.peltetix.hualo.ui.mine;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity {


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.lv_comment)
    ListView lvComment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void initDatas() {

        // The anonymous subclass adds nothing to convert, so each row looks however the base
        // adapter and the layout make it.
        CommonAdapter<Object> objectCommonAdapter = new CommonAdapter<Object>(this,R.layout.comment_layout) {
            @Override
            public void convert(ViewHolder holder, Object object, int position) {
                super.convert(holder, object, position);
            }
        };
        lvComment.setAdapter(objectCommonAdapter);
        List<Object> objects = new ArrayList<>();
        objects.add("djsjps");
        objects.add("djsjps");
        objects.add("djsjps");
        // Gives the three identical entries to the adapter after it is attached to the list.
        objectCommonAdapter.setData(objects);
    }

    @Override
    public void configViews() {
        backTv.setText("");
        titleTv.setText("评论");
    }



    /**
     * The back label is given empty text in configViews but stays clickable, and tapping it
     * finishes the activity.
     */
    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }
}
