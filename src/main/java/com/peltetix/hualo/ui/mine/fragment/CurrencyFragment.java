/*
 * Shows a list of contribution log entries handed in through the constructor and makes no request
 * of its own. attachView builds a row adapter that fills each row's title, content, time and
 * signed change amount. It then gives the adapter the list and shows either the list or an
 * empty-state panel. The list must be set before attachView runs, because that method reads its
 * size twice.
 */
package com.peltetix.hualo.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.imovielibrary.bean.mine.CoinDetail;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseFragment;

import java.util.List;

/**
 * The lint suppression is needed because this fragment is built through a constructor that takes
 * an argument instead of a public no-argument one.
 */
@SuppressLint("ValidFragment")
public class CurrencyFragment extends BaseFragment {


    @BindView(R.id.lv_currency)
    ListView lvCurrency;
    @BindView(R.id.img_no_net)
    ImageView imgNoNet;
    @BindView(R.id.tv_no_net_text)
    TextView tvNoNetText;
    @BindView(R.id.line_no_net)
    LinearLayout lineNoNet;
    @BindView(R.id.tv_change_num)
    TextView tvChangeNum;
    /**
     * Read only in attachView; the same list object is handed to the adapter, and entries are
     * never added or removed here.
     */
    private List<CoinDetail.IntegralLogListBean> integralLogList;

    /**
     * The list must be non-null, since attachView calls size() on it without a check.
     */
    public CurrencyFragment(List<CoinDetail.IntegralLogListBean> integralLogList) {
        this.integralLogList = integralLogList;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_currency_detail;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void attachView() {
        // With no entries the change-count label is hidden too, on top of the empty-state switch
        // further down.
        if (integralLogList.size() == 0) {
            tvChangeNum.setVisibility(View.GONE);
        }
        CommonAdapter<CoinDetail.IntegralLogListBean> adapter = new CommonAdapter<CoinDetail.IntegralLogListBean>(getActivity(), R.layout.layout_currency_detail) {
            @Override
            public void convert(ViewHolder holder, CoinDetail.IntegralLogListBean integralLog, int position) {
                super.convert(holder, integralLog, position);
                TextView changeIntegral = holder.getConvertView().findViewById(R.id.tv_changeIntegral);
                holder.setText(R.id.tv_content, integralLog.getContent());
                holder.setText(R.id.tv_createTime, integralLog.getCreateTime());
                holder.setText(R.id.tv_title, integralLog.getTitle());
                // Only values above zero get a plus sign and the ff00BA00 colour. Zero and
                // negatives use theme_color, and a negative keeps the minus sign that string
                // concatenation gives it. For example, 5 shows as "+5" and -3 as "-3", each
                // followed by the label text.
                if (integralLog.getChangeIntegral() > 0) {
                    changeIntegral.setTextColor(getResources().getColor(R.color.ff00BA00));
                    holder.setText(R.id.tv_changeIntegral, "+" + integralLog.getChangeIntegral() + "贡献度");
                } else {
                    changeIntegral.setTextColor(getResources().getColor(R.color.theme_color));
                    holder.setText(R.id.tv_changeIntegral, integralLog.getChangeIntegral() + "贡献度");
                }

            }
        };
        lvCurrency.setAdapter(adapter);
        adapter.setData(integralLogList);
        if (integralLogList.size() > 0) {
            lineNoNet.setVisibility(View.GONE);
            lvCurrency.setVisibility(View.VISIBLE);
        } else {
            tvNoNetText.setText("还没有收益哦～");
            lineNoNet.setVisibility(View.VISIBLE);
            imgNoNet.setImageResource(R.mipmap.no_profit);
            lvCurrency.setVisibility(View.GONE);
        }

    }
}
