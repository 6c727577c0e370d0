/*
 * Shows a fixed list of coin log entries handed in through the constructor, with no loading or
 * paging of its own. attachView hides the change-count label when the list is empty, binds a row
 * adapter that colors each amount by sign, gives it the list, and switches between the list and an
 * empty-state panel. The list must be non-null when attachView runs, since its size is read there.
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

@SuppressLint("ValidFragment")
public class ContributionFragment extends BaseFragment {
    /**
     * Supplied by the constructor and shown as it is; it is never reloaded here.
     */
    private List<CoinDetail.CoinLogListBean> coinLogList;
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
     * The rows come in through this constructor rather than through fragment arguments, which is
     * what the suppressed ValidFragment check flags.
     */
    @SuppressLint("ValidFragment")
    public ContributionFragment(List<CoinDetail.CoinLogListBean> coinLogList) {
        this.coinLogList = coinLogList;

    }

    @Override
    public void initDatas() {


    }

    @Override
    public void attachView() {
        // An empty list hides the change-count label as well as the list.
        if (coinLogList.size() == 0) {
            tvChangeNum.setVisibility(View.GONE);
        }

        CommonAdapter<CoinDetail.CoinLogListBean> incomeAdapter = new CommonAdapter<CoinDetail.CoinLogListBean>(getActivity(), R.layout.layout_currency_detail) {
            @Override
            public void convert(ViewHolder holder, CoinDetail.CoinLogListBean coinLog, int position) {
                super.convert(holder, coinLog, position);
                TextView changeIntegral = holder.getConvertView().findViewById(R.id.tv_changeIntegral);
                holder.setText(R.id.tv_content, coinLog.getContent());
                holder.setText(R.id.tv_createTime, coinLog.getCreateTime());
                holder.setText(R.id.tv_title, coinLog.getTitle());
                // changeCoin must be numeric text, or parseDouble throws. A positive value shows
                // green with a plus sign, so "5" shows as "+5" before the unit suffix; zero and
                // negative values such as "-3" keep their own text and use the theme color.
                double changeCoin = Double.parseDouble(coinLog.getChangeCoin());
                if (changeCoin > 0) {
                    changeIntegral.setTextColor(getResources().getColor(R.color.ff00BA00));
                    holder.setText(R.id.tv_changeIntegral, "+" + coinLog.getChangeCoin() + "花螺币");
                } else {
                    changeIntegral.setTextColor(getResources().getColor(R.color.theme_color));
                    holder.setText(R.id.tv_changeIntegral, coinLog.getChangeCoin() + "花螺币");
                }
            }
        };
        lvCurrency.setAdapter(incomeAdapter);
        incomeAdapter.setData(coinLogList);
        // An empty list shows the empty-state panel with its own image and text in place of the
        // list.
        if (coinLogList.size() > 0) {
            lineNoNet.setVisibility(View.GONE);
            lvCurrency.setVisibility(View.VISIBLE);
        } else {
            tvNoNetText.setText("还没有收益哦～");
            lineNoNet.setVisibility(View.VISIBLE);
            imgNoNet.setImageResource(R.mipmap.no_profit);
            lvCurrency.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_currency_detail;
    }


}
