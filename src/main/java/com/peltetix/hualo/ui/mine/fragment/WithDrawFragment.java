/*
 * Shows a withdrawal form: onCreate reads the balance, a password-set flag and the bound account
 * name from the arguments that newInstance stores, and attachView then fills the labels and
 * attaches a text watcher. The watcher checks every edit of the amount and enables the confirm
 * button only for an amount above 100 and no higher than the balance; otherwise it shows a message
 * in place of the balance row. Clicks from the clear icon, the withdraw-all link, the confirm
 * button and the unbind link all go through onViewClicked. The host activity must implement
 * OnFragmentInteractionListener, which onAttach enforces and onActivityResult uses to report a
 * successful request 100.
 */
package com.peltetix.hualo.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseFragment;
import com.peltetix.hualo.utils.KeyBoardUtils;
import com.peltetix.hualo.utils.StringUtils;
import com.smartown.codeView.CodeView;

/**
 * 提现控制器
 */

public class WithDrawFragment extends BaseFragment {
    /**
     * The view fields below are assigned by WithDrawFragment_ViewBinding from these layout ids,
     * and its unbind sets them back to null.
     */
    @BindView(R.id.money_edt)
    EditText moneyEdt;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.withdraw_layout)
    LinearLayout withdrawLayout;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.withdraw_all_tv)
    TextView withdrawAllTv;
    @BindView(R.id.over_balance_tv)
    TextView overBalanceTv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.wx_name_tv)
    TextView wxNameTv;
    @BindView(R.id.wx_unbind_tv)
    TextView wxUnbindTv;

    /**
     * Set in onCreate and used as the context for every dialog this fragment builds.
     */
    private Context context;

    /**
     * Set in onAttach and cleared in onDetach, so onButtonPressed does nothing while the fragment
     * is detached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Argument keys that newInstance writes and onCreate reads; the two sides must use the same
     * key for each value.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    //账户总金额
    private double totalMoney;

    //支付密码是否已设置   1已设置
    private int pwdStatus;

    //要提现的钱数
    private String amount = "0";

    //绑定微信姓名
    private String wxName;

    /**
     * The framework recreates fragments through this constructor, so state must come from the
     * arguments bundle and not from constructor parameters.
     */
    public WithDrawFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_with_draw;
    }

    /**
     * @return A new instance of fragment WithDrawFragment.
     */
    public static WithDrawFragment newInstance(double totalMoney, int pwdStatus, String wxName) {
        // Storing the values as arguments lets them survive recreation, because onCreate reads
        // them again from the bundle.
        WithDrawFragment fragment = new WithDrawFragment();
        Bundle args = new Bundle();
        args.putDouble(ARG_PARAM1, totalMoney);
        args.putInt(ARG_PARAM2, pwdStatus);
        args.putString(ARG_PARAM3, wxName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Without arguments the fields keep their defaults: a balance of 0, password status 0 and
        // a null name, so every nonzero amount is rejected by the watcher.
        if (getArguments() != null) {
            totalMoney = getArguments().getDouble(ARG_PARAM1);
            pwdStatus = getArguments().getInt(ARG_PARAM2);
            wxName = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void attachView() {
        wxNameTv.setText(wxName);
        balanceTv.setText(String.format("余额¥%s, ", StringUtils.priceDecimalFormat.format(totalMoney)));
        // Registered here, after onCreate has set totalMoney, because the watcher compares each
        // amount against it.
        moneyEdt.addTextChangedListener(textWatcher);
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing at attach time surfaces a host without the listener immediately, rather than at
        // the first onButtonPressed call.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick({R.id.confirm_btn, R.id.wx_unbind_tv, R.id.img_delete, R.id.withdraw_all_tv})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                // Clearing the text also triggers the watcher's empty branch; the lines after set
                // the same neutral state directly.
                moneyEdt.setText("");
                withdrawLayout.setVisibility(View.VISIBLE);
                overBalanceTv.setVisibility(View.GONE);
                imgDelete.setVisibility(View.GONE);
                confirmBtn.setAlpha(0.4f);
                confirmBtn.setEnabled(false);
                break;
            case R.id.withdraw_all_tv:
                // Double concatenation gives its decimal form, for example 300.0 or 250.5, and
                // setting it runs the watcher, so confirm is enabled only when the balance is
                // above 100.
                moneyEdt.setText(totalMoney + "");
                break;
            case R.id.confirm_btn:
                // A status of 1 stores the trimmed amount; any other value asks the user to set a
                // payment password first.
                if (pwdStatus == 1) {
                    amount = moneyEdt.getText().toString().trim();
                } else {
                    showPswDialog();
                }
                break;
            case R.id.wx_unbind_tv:
                showUnBindDialog();
                break;

        }
    }

    //提现金额输入框监听
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amountText = s.toString().trim();
            // A lone "." (the start of ".5") is no amount yet and counts as an empty field.
            if (!amountText.equals("") && !amountText.equals(".")) {
                // With a balance of 500, an input of 250 passes both tests and enables confirm,
                // 100 falls to the minimum-amount branch because the lower bound is exclusive, and
                // 600 falls to the over-balance branch.
                if (Double.parseDouble(amountText) <= totalMoney && Double.parseDouble(amountText) > 100) {
                    withdrawLayout.setVisibility(View.VISIBLE);
                    overBalanceTv.setVisibility(View.GONE);
                    imgDelete.setVisibility(View.VISIBLE);
                    confirmBtn.setAlpha(1f);
                    confirmBtn.setEnabled(true);
                } else if (Double.parseDouble(amountText) <= 100) { //提现金额不大于100
                    withdrawLayout.setVisibility(View.GONE);
                    overBalanceTv.setVisibility(View.VISIBLE);
                    overBalanceTv.setText("提现金额必须大于100元");
                    imgDelete.setVisibility(View.GONE);
                    confirmBtn.setAlpha(0.4f);
                    confirmBtn.setEnabled(false);
                } else { //超出余额
                    withdrawLayout.setVisibility(View.GONE);
                    overBalanceTv.setVisibility(View.VISIBLE);
                    overBalanceTv.setText(getString(R.string.over_balance));
                    imgDelete.setVisibility(View.GONE);
                    confirmBtn.setAlpha(0.4f);
                    confirmBtn.setEnabled(false);
                }
            } else {
                // An empty field or a lone "." shows the balance row again, hides the clear icon
                // and keeps confirm disabled.
                withdrawLayout.setVisibility(View.VISIBLE);
                overBalanceTv.setVisibility(View.GONE);
                imgDelete.setVisibility(View.GONE);
                confirmBtn.setAlpha(0.4f);
                confirmBtn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 is reported, and the host receives a null
        // uri.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            onButtonPressed(null);
        }
    }

    /**
     * Builds a plain dialog around a code-entry view and opens the soft keyboard whenever that
     * view is tapped.
     */
    private void showEnterPswDialog() {
        Dialog dialog = new Dialog(context);
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.enter_psw_dialog, null);
        dialog.setContentView(view);
        CodeView codeView = view.findViewById(R.id.password_view);
        codeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.openKeybord(v, context);
            }
        });
        dialog.show();

    }

    private void showPswDialog() {
        // Dialog type 101 is set up with only an OK button; a touch outside the dialog cancels it.
        final ICommonDialog dialog = CommonDialogFactory.createDialogByType(context, 101);
        dialog.setTitleText("提示");
        dialog.setContentText("您还未设置支付密码，请前去设置");
        dialog.setOkBtn("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void showUnBindDialog() {
        // Dialog type 1 gets both buttons: OK calls postUnBindWX and cancel dismisses the dialog,
        // and a touch outside also cancels it.
        final ICommonDialog dialog = CommonDialogFactory.createDialogByType(context, 1);
        dialog.setTitleText("解绑微信账号");
        dialog.setOkBtn("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postUnBindWX();
            }
        });
        dialog.setCancelBtn(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //解绑微信
    private void postUnBindWX() {

    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * The uri is whatever onButtonPressed receives; onActivityResult passes null.
         */
        void onFragmentInteraction(Uri uri);
    }
}
