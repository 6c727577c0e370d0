/*
 * Shows one unpaged list of notices, using the same row layout and empty-state panel as the
 * messages screen. attachView builds the adapter, attaches a local NoticePersenter and requests
 * the list once. noticeListSuccess stores the result, hands it to the adapter and shows or hides
 * the empty panel. A tap opens the skip target of the stored notice at the tapped position. There
 * is no refresh control, so the list is requested again only when attachView runs again.
 */
package com.peltetix.hualo.ui.mine.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.imovielibrary.bean.mine.Notice;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseFragment;
import com.peltetix.hualo.contract.mine.NoticeContract;
import com.peltetix.hualo.presenter.mine.NoticePersenter;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

import java.util.List;

/**
 * 通告
 */

public class NoticeFragment extends BaseFragment implements NoticeContract.NoticeView {
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.img_no_net)
    ImageView imgNoNet;
    @BindView(R.id.tv_no_net_text)
    TextView tvNoNetText;
    @BindView(R.id.line_no_net)
    LinearLayout lineNoNet;
    Unbinder unbinder;
    /**
     * Holds the last successful result. It stays null until then, so the click handler ignores
     * taps made before the first load.
     */
    private List<Notice> noticeList;
    private CommonAdapter<Notice> noticeAdapter;

    @Override
    public void attachView() {
        imgNoNet.setImageResource(R.mipmap.no_card);
        tvNoNetText.setText("暂无公告");
        noticeAdapter = new CommonAdapter<Notice>(getActivity(), R.layout.layout_message_item) {
            @Override
            public void convert(ViewHolder holder, Notice notice, int position) {
                super.convert(holder, notice, position);
                holder.setText(R.id.tv_title, notice.getTitle());
                holder.setText(R.id.tv_content, notice.getContent());
                holder.setText(R.id.tv_time, notice.getCreateTime());
            }
        };
        lvMessage.setAdapter(noticeAdapter);
        // A local variable: the fragment keeps no reference to the presenter, so the call in
        // attachView is the only request it makes.
        NoticePersenter persenter = new NoticePersenter();
        persenter.attachView(this);
        persenter.noticeList();
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (noticeList != null) {
                    int skipType = noticeList.get(position).getSkipType();
                    String skipValue = noticeList.get(position).getSkipValue();
                    UiUtils.goBannerIntent(getActivity(), skipType, skipValue);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initDatas() {

    }


    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(getActivity());
    }

    @Override
    public void noticeListSuccess(List<Notice> noticeList) {
        // The whole list is replaced rather than appended, because notices come back in one
        // unpaged response.
        this.noticeList = noticeList;
        noticeAdapter.setData(noticeList);
        // An empty result shows the empty-state panel and any rows hide it.
        if (noticeList.size() <= 0) {
            lineNoNet.setVisibility(View.VISIBLE);
        } else {
            lineNoNet.setVisibility(View.GONE);
        }
    }

    @Override
    public void noticeListFail(String errorMsg) {
        // A failure only shows a long toast, and the rows and panel stay as they were.
        ToastUtils.showLongToast(mContext, errorMsg);
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

}
