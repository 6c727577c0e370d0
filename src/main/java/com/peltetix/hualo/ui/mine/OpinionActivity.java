/*
 * Collects a feedback message, a phone number, an email address and any number of pictures, then
 * submits them. Each picture is picked from the gallery, copied to a cache file and uploaded; the
 * URL the upload returns is appended to imageUrlList, which the grid shows and the submit sends.
 * The list can also be replaced by a List<String> posted on EventBus. Tapping a grid cell opens
 * ViewPagerCommentActivity on all current URLs at that position.
 */
package com.peltetix.hualo.ui.mine;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.mine.OpinionContract;
import com.peltetix.hualo.contract.mine.PersonalContract;
import com.peltetix.hualo.presenter.mine.OpinionPersenter;
import com.peltetix.hualo.presenter.mine.PersonalPersenter;
import com.peltetix.hualo.ui.home.ViewPagerCommentActivity;
import com.peltetix.hualo.utils.BitmpTools;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.view.MyGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class OpinionActivity extends BaseActivity implements OpinionContract.View, PersonalContract.PersonalView {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ed_opinion_content)
    EditText edOpinionContent;
    @BindView(R.id.ed_opinion_phone)
    EditText edOpinionPhone;
    @BindView(R.id.ed_opinion_email)
    EditText edOpinionEmail;
    @BindView(R.id.gv_opinion)
    MyGridView gvOpinion;
    /**
     * Server URLs of uploaded pictures in the order shown; the grid adapter and the viewer read it
     * and the submit sends it.
     */
    private ArrayList<String> imageUrlList = new ArrayList<>();
    private CommonAdapter<String> imageAdapter;
    private OpinionPersenter opinionPersenter;
    private PersonalPersenter personalPersenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_opinion;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
        titleTv.setText("意见反馈");
        opinionPersenter = new OpinionPersenter();
        opinionPersenter.attachView(this);
        personalPersenter = new PersonalPersenter();
        personalPersenter.attachView(this);
        imageAdapter = new CommonAdapter<String>(mContext, R.layout.layout_opinion_img) {
            @Override
            public void convert(ViewHolder holder, String url, int position) {
                super.convert(holder, url, position);
                holder.setImageByUrlHall(mContext, R.id.img_opinion, url);
            }
        };
        gvOpinion.setAdapter(imageAdapter);
        gvOpinion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(mContext, ViewPagerCommentActivity.class);
                // The viewer gets every URL and starts at the tapped position, so tapping the
                // third picture opens page 2.
                intent.putStringArrayListExtra("img", imageUrlList);
                intent.putExtra("page", position);
                startActivity(intent);
            }
        });
        // Registered here and unregistered in onDestroy, so eventThread receives events only
        // between those two points.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventThread(List<String> img) {
        // Copied rather than kept, because uploadPhotoSuccess later appends to imageUrlList and
        // must not change the list the sender posted.
        imageUrlList = new ArrayList<>(img);
        imageAdapter.setData(imageUrlList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.back_tv, R.id.tv_opinion_add, R.id.btn_opinion_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.tv_opinion_add:
                // Request code 100 ties the gallery result to onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
                break;
            case R.id.btn_opinion_submit:
                opinionPersenter.postAddUserFeedback(edOpinionContent.getText().toString().trim(),
                        edOpinionPhone.getText().toString().trim(), edOpinionEmail.getText().toString().trim(), imageUrlList);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // When the copy returns null, nothing is uploaded and no message is shown.
            File file = BitmpTools.copyToCache(this, data.getData());
            if (file != null) {
                // The result arrives in uploadPhotoSuccess or uploadPhotoFail.
                personalPersenter.upload("feedback", file);
            }
        }
    }

    @Override
    public void uploadPhotoSuccess(String photo) {
        imageUrlList.add(photo);
        // The same list is handed to setData again after the append so the grid shows the new
        // picture.
        imageAdapter.setData(imageUrlList);
    }

    @Override
    public void uploadPhotoFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void postAddUserFeedbackSuccessful() {
        ToastUtils.showToast(mContext, "提交成功");
        // Closes the screen only after the server accepts; on failure the typed text and pictures
        // stay for another try.
        finish();
    }

    @Override
    public void postAddUserFeedFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }
}
