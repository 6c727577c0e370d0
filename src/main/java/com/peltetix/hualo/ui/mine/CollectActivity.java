/*
 * Lists the shops the user has collected, with pull-to-refresh and load-more paging. Tapping a row
 * opens that shop's details, and an edit mode allows several shops to be selected and deleted.
 * CollectPersenter fetches pages of 20 into dataListAll, which CollectAdapter displays;
 * ShopDetailPersenter sends deletions. The right title button switches between browse and edit by
 * installing a new adapter built with a selection flag, and its text doubles as the mode that item
 * clicks and the button itself check.
 */
package com.peltetix.hualo.ui.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.example.imovielibrary.bean.home.ShopDetail;
import com.example.imovielibrary.bean.mine.Collect;
import com.example.imovielibrary.utils.NetworkUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.home.ShopDetailContract;
import com.peltetix.hualo.contract.mine.CollectContract;
import com.peltetix.hualo.presenter.home.ShopDetailPersenter;
import com.peltetix.hualo.presenter.mine.CollectPersenter;
import com.peltetix.hualo.ui.home.ShopDetailActivity;
import com.peltetix.hualo.ui.mine.adapter.CollectAdapter;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity implements CollectContract.View, ShopDetailContract.View {


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.lv_collect)
    ListView lvCollect;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;
    @BindView(R.id.btn_delect)
    Button btnDelect;
    @BindView(R.id.img_no_net)
    ImageView imgNoNet;
    @BindView(R.id.tv_no_net_text)
    TextView tvNoNetText;
    @BindView(R.id.line_no_net)
    LinearLayout lineNoNet;


    private CollectPersenter persenter;
    /**
     * 1-based page index. Refresh resets it to 1 and load-more adds 1; getCollectListSuccessful
     * treats 1 as "replace" and any other value as "append".
     */
    private int pageNum = 1;
    private CollectAdapter collectAdapter;
    /**
     * Shared by reference with every CollectAdapter this screen creates, so changes here show
     * after notifyDataSetChanged.
     */
    private List<Collect> dataListAll = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initDatas() {
        persenter = new CollectPersenter();
        persenter.attachView(this);
        // Initial request for page 1 with a page size of 20, both sent as strings.
        persenter.getCollectList(pageNum + "", "20");

        detailPersenter = new ShopDetailPersenter();
        detailPersenter.attachView(this);

        imgNoNet.setImageResource(R.mipmap.no_shop);
        tvNoNetText.setText("暂无关注的商家");

        collectAdapter = new CollectAdapter(mContext, dataListAll,false);
        lvCollect.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvCollect.setAdapter(collectAdapter);

        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                persenter.getCollectList(pageNum + "", "20");
            }
        });

        srflFlushData.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                pageNum += 1;
                persenter.getCollectList(pageNum + "", "20");
            }
        });
        // Re-enables load-more so scrolling to the end can request the next page.
        srflFlushData.setLoadmoreFinished(false);

        lvCollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only in browse mode, when the label reads "编辑", does a tap open the shop; in
                // edit mode taps are left to the adapter's selection.
                if (rightTv.getText().equals("编辑")){

                    Intent intent = new Intent(mContext, ShopDetailActivity.class);
                    intent.putExtra("shopId",dataListAll.get(position).getShopId()+"");
                    if (NetworkUtils.isAvailable(mContext)){
                        startActivity(intent);
                    }else {
                        ToastUtils.showLongToast(mContext,getResources().getString(R.string.no_net));
                    }
                }
            }
        });

    }

    @Override
    public void configViews() {
        backTv.setText("");
        titleTv.setText("收藏");
        rightTv.setText("编辑");

    }

    /**
     * Every return to this screen triggers the refresh listener, which reloads from page 1 so
     * changes made elsewhere appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        srflFlushData.autoRefresh();
    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

    /**
     * Example: page 1 with 20 items clears the list and fills it to 20; load-more then asks for
     * page 2, and 5 results bring it to 25. If the list ends up empty, the empty view shows and
     * the edit button hides. The load-more spinner is only stopped in the non-empty branch, while
     * the refresh spinner is always stopped.
     */
    @Override
    public void getCollectListSuccessful(List<Collect> list) {
        if (pageNum == 1) {
            dataListAll.clear();
        }
        dataListAll.addAll(list);


        if (dataListAll.size() > 0) {
            if (srflFlushData.isLoading()) {
                srflFlushData.finishLoadmore();
            }
            collectAdapter.notifyDataSetChanged();
            lineNoNet.setVisibility(View.GONE);
            rightTv.setVisibility(View.VISIBLE);
        } else {
            lineNoNet.setVisibility(View.VISIBLE);
            rightTv.setVisibility(View.GONE);
        }

        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    /**
     * Stops whichever spinner is running; a failed load-more takes pageNum back to the last page
     * loaded.
     */
    @Override
    public void getCollectListFail(String error) {
        ToastUtils.showToast(mContext, error);
        if (srflFlushData.isLoading()) {
            pageNum -= 1;
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    @Override
    public void getShopDetailSuccess(ShopDetail shopDetail) {

    }

    @Override
    public void getShopDetailFail(String error) {

    }

    @Override
    public void postShopCollectAddSuccess() {

    }

    @Override
    public void postShopCollectAddFail(String error) {

    }

    /**
     * dataListAll already lost the deleted rows in the dialog's OK handler, so this only redraws
     * the list.
     */
    @Override
    public void postShopCollectDelSuccess() {
        ToastUtils.showToast(mContext,"删除成功");


        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void postShopCollectDelFail(String error) {
        ToastUtils.showToast(mContext, error);
        // The rows were already removed in the dialog's OK handler, so the list is reloaded.
        srflFlushData.autoRefresh();
    }

    @Override
    public void postUserCouponReceiveSuccess() {

    }

    @Override
    public void postUserCouponReceiveFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    //商家收藏列表删除信息
    private List<Integer> removeCollectList = new ArrayList<>();
    //网络请求
    private ShopDetailPersenter detailPersenter;

    /**
     * Walks the list backwards so removing index i does not shift the indexes still to be visited,
     * and removes the adapter's selection entry at the same index to keep both lists aligned.
     * Example: selections [false,true,true] remove index 2, then index 1, leaving one shop. Then
     * the collected ids are sent.
     */
    public void showDialog() {
        final ICommonDialog dialogByType = CommonDialogFactory.createDialogByType(mContext, 1);
        dialogByType.setTitleText("确定删除吗？");
        dialogByType.setCancelBtn("取消",null);
        dialogByType.setOkBtn("删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeCollectList.clear();
                for (int i = dataListAll.size() - 1; i >= 0; i--) {
                    if (collectAdapter.getSelect().get(i).equals(true)) {
                        //获取需要删除的商家的id，并保存到removeList中
                        removeCollectList.add(dataListAll.remove(i).getShopId());
                        //同时删除适配器中的选中状态
                        collectAdapter.getSelect().remove(i);
                    }
                }
                Log.i("TAG", "onViewClicked: "+removeCollectList.toString());
                detailPersenter.postShopCollectDel(removeCollectList.toString());
                dialogByType.dismiss();
            }
        });
        dialogByType.setCanceledOnTouchOutside(true);
        dialogByType.show();
    }

    @OnClick({R.id.back_tv, R.id.right_tv,R.id.btn_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.right_tv:
                // Entering edit mode builds a new adapter with the flag true, relabels the button,
                // and shows the delete button; cancelling builds one with false and hides the
                // delete button again.
                if (rightTv.getText().equals("编辑")){
                    collectAdapter = new CollectAdapter(mContext, dataListAll,true);
                    lvCollect.setAdapter(collectAdapter);
                    collectAdapter.notifyDataSetChanged();
                    rightTv.setText("取消");
                    btnDelect.setVisibility(View.VISIBLE);
                }else if (rightTv.getText().equals("取消")){
                    collectAdapter = new CollectAdapter(mContext, dataListAll,false);
                    lvCollect.setAdapter(collectAdapter);
                    collectAdapter.notifyDataSetChanged();
                    rightTv.setText("编辑");
                    btnDelect.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_delect:
                showDialog();
                break;

        }
    }
}
