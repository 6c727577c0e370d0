/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. attachView sets
 * the empty-state text, builds the row adapter, attaches a MessagePersenter and asks for page 1
 * with a page size of 20. Refresh resets pageNum to 1 and load-more raises it. Each result comes
 * back through messageListSuccess or messageListFail, which rebuild dataListAll, toggle the
 * empty-state panel and stop the refresh spinners. pageNum and dataListAll are shared by the
 * listeners and these callbacks, so a result is read against whatever page the last request set.
 * Tapping a row passes that message's skip type and value to UiUtils.goBannerIntent.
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

import com.example.imovielibrary.bean.mine.Message;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseFragment;
import com.peltetix.hualo.contract.mine.MessageContract;
import com.peltetix.hualo.presenter.mine.MessagePersenter;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */

public class MessageFragment extends BaseFragment implements MessageContract.MessageView {
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.img_no_net)
    ImageView imgNoNet;
    @BindView(R.id.tv_no_net_text)
    TextView tvNoNetText;
    /**
     * lineNoNet is the panel whose visibility the success callback switches on when the list is
     * empty and off when it has rows.
     */
    @BindView(R.id.line_no_net)
    LinearLayout lineNoNet;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;
    Unbinder unbinder;
    private CommonAdapter<Message> messageAdapter;
    /**
     * Holds every row loaded since the last page-1 result. The adapter and the click handler both
     * read this one list.
     */
    private List<Message> dataListAll = new ArrayList<>();
    /**
     * One-based page index sent to the presenter. Refresh and postUserMessageSuccessful reset it
     * to 1, and load-more advances it.
     */
    private int pageNum = 1;
    /**
     * Created in attachView, so clearMessages and the refresh listeners must not run before
     * attachView has run.
     */
    private MessagePersenter persenter;

    @Override
    public void attachView() {
        imgNoNet.setImageResource(R.mipmap.no_card);
        tvNoNetText.setText("暂无消息");
        // Every row uses layout_message_item and shows the message's title, content and creation
        // time.
        messageAdapter = new CommonAdapter<Message>(getActivity(), R.layout.layout_message_item) {
            @Override
            public void convert(ViewHolder holder, Message message, int position) {
                super.convert(holder, message, position);
                holder.setText(R.id.tv_title, message.getTitle());
                holder.setText(R.id.tv_content, message.getContent());
                holder.setText(R.id.tv_time, message.getCreateTime());

            }
        };
        lvMessage.setAdapter(messageAdapter);
        persenter = new MessagePersenter();
        persenter.attachView(this);
        // The first request uses the same arguments as a refresh: page "1" and size "20", both
        // passed as strings.
        persenter.messageList(pageNum + "", "20");
        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                persenter.messageList(pageNum + "", "20");
            }
        });
        srflFlushData.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so a load-more from page 2 asks for "3". A
                // failed load rolls it back.
                pageNum++;
                persenter.messageList(pageNum + "", "20");
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (dataListAll != null) {
                    // The position indexes dataListAll directly, which relies on the adapter
                    // having been given this same list.
                    int skipType = dataListAll.get(position).getSkipType();
                    String skipValue = dataListAll.get(position).getSkipValue();
                    UiUtils.goBannerIntent(getActivity(), skipType, skipValue);
                }
            }
        });
        // Turns load-more back on so that pulling up at the bottom of the list reaches onLoadmore.
        srflFlushData.setLoadmoreFinished(false);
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
        // Called through the view contract, and opens the login screen from the host activity.
        UiUtils.goLoginIntent(getActivity());
    }


    /**
     * Posts the user message first; only on success is page 1 requested again.
     */
    public void clearMessages() {
        persenter.postUserMessage();
    }

    @Override
    public void postUserMessageSuccessful() {
        pageNum = 1;
        persenter.messageList(pageNum + "", "20");
    }

    @Override
    public void postUserMessagetFail(String errorMsg) {
        ToastUtils.showToast(mContext, errorMsg);
    }

    @Override
    public void messageListSuccess(List<Message> messageList) {
        // Page 1 replaces the rows and any later page appends. For example, after three loads of
        // 20 rows a refresh drops all 60 and keeps only the new page.
        if (pageNum == 1) {
            dataListAll.clear();
        }
        dataListAll.addAll(messageList);
        // Both branches give the adapter the same list, so a page-1 result with no rows also
        // clears the rows already on screen.
        if (dataListAll.size() > 0) {
            lineNoNet.setVisibility(View.GONE);
            messageAdapter.setData(dataListAll);
        } else {
            lineNoNet.setVisibility(View.VISIBLE);
            messageAdapter.setData(dataListAll);
        }

        // Both spinners are finished on both branches so they stop even when no data comes back.
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    @Override
    public void messageListFail(String errorMsg) {
        ToastUtils.showLongToast(mContext, errorMsg);
        // Only a failed load-more rolls pageNum back, so the next load-more asks for the same page
        // again. A failed refresh leaves pageNum at 1 and keeps the rows already shown.
        if (srflFlushData.isLoading()) {
            pageNum--;
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }

    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

}
