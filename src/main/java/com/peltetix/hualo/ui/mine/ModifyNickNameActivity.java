/*
 * Screen for editing the nickname. The current value arrives in the "nickname" extra, and a clear
 * icon shows only while the field has text. Confirming posts the trimmed name on EventBus as a
 * plain String and closes the screen, so any subscriber taking String events receives it.
 */
package com.peltetix.hualo.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ModifyNickNameActivity extends BaseActivity {


    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.edit_nickname)
    EditText editNickname;
    @BindView(R.id.img_nickname)
    ImageView imgNickname;


    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nick_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas() {
        String nickname = getIntent().getStringExtra("nickname");
        editNickname.setText(nickname);
        // Moves the cursor to the end of the prefilled text; a missing extra leaves the field
        // empty with the cursor at 0.
        editNickname.setSelection(editNickname.getText().toString().length());
        editNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is added after the prefill, so the icon keeps its layout state
                // until the first edit. After that it shows for any text and hides when the field
                // is emptied, including by the icon itself.
                if (s.length() > 0) {
                    imgNickname.setVisibility(View.VISIBLE);
                }else {
                    imgNickname.setVisibility(View.GONE);

                }
            }
        });
    }


    @Override
    public void configViews() {

    }


    @OnClick({R.id.base_exit, R.id.img_nickname, R.id.tv_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_exit:
                finish();
                break;
            case R.id.img_nickname:
                editNickname.setText("");
                break;
            case R.id.tv_nickname:
                // An empty or all-space name shows a prompt and keeps the screen open.
                String nickName = editNickname.getText().toString().trim();
                if(nickName.isEmpty()){
                    ToastUtils.showLongToast(this,"请输入昵称");
                }else {
                    EventBus.getDefault().post(nickName);
                    finish();
                }

                break;
        }
    }
}
