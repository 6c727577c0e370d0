/*
 * Shows the user's orders in a list. initDatas starts a bill-list request through a presenter
 * attached to this activity, sets up the empty-order placeholder, and installs a CommonAdapter
 * whose convert fills each row from a BillList. Results come back through the
 * BillListContract.View callbacks: getBillListSuccessful hands a non-empty list to the adapter or
 * shows the placeholder for an empty one, and getBillListFail toasts the message. Each row also
 * has a comment entry that opens WriteCommentActivity only when the network is available.
 */
package com.peltetix.hualo.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.bean.mine.BillList;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.mine.BillListContract;
import com.peltetix.hualo.presenter.mine.BillListPersenter;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

import java.util.List;

public class BillListActivity extends BaseActivity implements BillListContract.View {


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.lv_billList)
    ListView lvBillList;
    /**
     * Created in initDatas and kept so that getBillListSuccessful can push received bills into the
     * list through setData.
     */
    private CommonAdapter<BillList> billListAdapter;
    @BindView(R.id.img_no_net)
    ImageView imgNoNet;
    @BindView(R.id.tv_no_net_text)
    TextView tvNoNetText;
    @BindView(R.id.line_no_net)
    LinearLayout lineNoNet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    public void initDatas() {
        titleTv.setText("我的订单");
        //请求数据
        BillListPersenter persenter = new BillListPersenter();
        // Attaching this activity as the view lets the presenter report its outcome through the
        // contract callbacks further down.
        persenter.attachView(this);
        persenter.getBillList();
        // The no-network placeholder views are reused as the empty-order state. Their text and
        // image are replaced here, and getBillListSuccessful switches their visibility.
        tvNoNetText.setText("您还没有相关订单");
        imgNoNet.setImageResource(R.mipmap.no_order);
        billListAdapter = new CommonAdapter<BillList>(mContext, R.layout.layout_bill_list) {
            @Override
            public void convert(ViewHolder holder, final BillList item, int position) {
                super.convert(holder, item, position);
                //找到控件
                LinearLayout lineHua = holder.getConvertView().findViewById(R.id.line_oto_bill);
                LinearLayout lineRed = holder.getConvertView().findViewById(R.id.line_red_bill);
                holder.setText(R.id.tv_shopName_bill, item.getShopName());
                holder.setText(R.id.tv_price_all_bill, "总计 ¥" + item.getTotalAmount() + " 元");
                String billId = item.getBillId();
                // Inserts a space after every full group of four characters except one that ends
                // the string. For example, "123456789" becomes "1234 5678 9" and "12345678"
                // becomes "1234 5678", with no trailing space.
                String spacedBillId = billId.replaceAll(".{4}(?!$)", "$0 ");
                holder.setText(R.id.tv_billNum, spacedBillId);
                holder.setText(R.id.tv_pay_price, "实付 ¥" + item.getTotalPayAmount() + " 元");
                holder.setText(R.id.tv_billTime_bill, item.getOrderTime());
                holder.setText(R.id.tv_red_price_bill, "-¥ " + item.getCouponPayAmount() + " 元");
                holder.setImageByUrlHall(mContext, R.id.img_shop_bill, item.getImageUrl());
                // A null amount hides its line, like a zero one, so a recycled row does not keep
                // the previous bill's state.
                if (item.getHualoCoinPayAmount() != null) {
                    // The amount arrives as a decimal string. "0.00" or a negative value hides
                    // lineHua, while "2.5" shows it.
                    if (Double.parseDouble(item.getHualoCoinPayAmount()) <= 0) {
                        lineHua.setVisibility(View.GONE);
                    } else {
                        lineHua.setVisibility(View.VISIBLE);
                    }
                } else {
                    lineHua.setVisibility(View.GONE);
                }
                if (item.getCouponPayAmount() != null) {
                    // The coupon amount follows the same rule. It is also written into the "-¥ …
                    // 元" text above, so a zero coupon still gets its text, but its line is hidden.
                    if (Double.parseDouble(item.getCouponPayAmount()) <= 0) {
                        lineRed.setVisibility(View.GONE);
                    } else {
                        lineRed.setVisibility(View.VISIBLE);
                    }
                } else {
                    lineRed.setVisibility(View.GONE);
                }

                LinearLayout lineComment = holder.getConvertView().findViewById(R.id.line_comment);
                // A new listener is set on every bind, replacing the one a recycled row carried.
                // It opens WriteCommentActivity with no extras, or shows the no_net string as a
                // long toast when NetworkUtils reports no connection.
                lineComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, WriteCommentActivity.class);
                        if (NetworkUtils.isAvailable(mContext)) {
                            startActivity(intent);
                        } else {
                            ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                        }
                    }
                });
            }
        };
        // The list shows nothing until getBillListSuccessful passes data to the adapter.
        lvBillList.setAdapter(billListAdapter);
    }



    @Override
    public void configViews() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void goLogin() {
        // Delegates to UiUtils.goLoginIntent with this activity's context.
        UiUtils.goLoginIntent(mContext);
    }


    @Override
    public void showError() {

    }

    /**
     * 得到订单信息请求成功
     *
     * @param mBeanList
     */
    @Override
    public void getBillListSuccessful(List<BillList> mBeanList) {
        // Only a non-empty list replaces the adapter's data and hides the placeholder. An empty
        // list shows the placeholder text and image configured in initDatas.
        if (mBeanList.size() > 0) {
            billListAdapter.setData(mBeanList);
            lineNoNet.setVisibility(View.GONE);
        } else {
            lineNoNet.setVisibility(View.VISIBLE);

        }

    }

    /**
     * 得到订单信息请求失败
     *
     * @param message 失败信息
     */
    @Override
    public void getBillListFail(String message) {
        // The failure message is shown as a short toast, and the list and placeholder keep their
        // current state.
        ToastUtils.showToast(mContext, message);
    }

    /**
     * Bound to back_tv. The binding class wraps this click in a debouncing listener before calling
     * it.
     */
    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }
}
