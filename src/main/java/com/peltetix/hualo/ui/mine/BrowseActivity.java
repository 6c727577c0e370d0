/*
 * Shows a paged, pull-to-refresh list of browsed shops and lets the user select entries and delete
 * them. Requests go through BrowsePersenter, and its callbacks (getShopBrowseListSuccessful/Fail,
 * postShopBrowseDelSuccessful/Fail) update dataListAll, the list that the BrowseAdapter reads. The
 * text of rightTv doubles as the mode flag: "编辑" means normal browsing with item clicks opening
 * the shop, and "取消" means edit mode with checkable rows and a visible delete button. pageNum is
 * shared by the refresh, load-more and result callbacks, so a result is appended or replaces the
 * list depending on its value when it arrives.
 */
package com.peltetix.hualo.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.example.imovielibrary.bean.mine.Browse;
import com.example.imovielibrary.utils.NetworkUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.mine.BrowseContract;
import com.peltetix.hualo.presenter.mine.BrowsePersenter;
import com.peltetix.hualo.ui.home.ShopDetailActivity;
import com.peltetix.hualo.ui.mine.adapter.BrowseAdapter;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BrowseActivity extends BaseActivity implements BrowseContract.View{


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.lv_browse)
    ListView lvBrowse;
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
    /**
     * One-based page index. A value of 1 tells the success callback to replace the list instead of
     * appending to it.
     */
    private int pageNum = 1;
    private BrowsePersenter persenter;
    private BrowseAdapter browseAdapter;
    private List<Browse> dataListAll = new ArrayList<>();//浏览数据
    private List<Integer> removeBrowseList = new ArrayList<>();//移除的数据
    @Override
    public int getLayoutId() {
        return R.layout.activity_browse;
    }

    @Override
    public void initDatas() {
        persenter = new BrowsePersenter();
        persenter.attachView(this);
        imgNoNet.setImageResource(R.mipmap.no_shop);
        tvNoNetText.setText("暂无关注的商家");
        // Page number and page size, fixed at 20, are sent as strings.
        persenter.getShopBrowseList(pageNum + "",20 + "");
        // The adapter wraps dataListAll itself, so later clear/addAll calls show up after
        // notifyDataSetChanged without a new adapter.
        browseAdapter = new BrowseAdapter(mContext,dataListAll,false);
        lvBrowse.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);//设置多选
        lvBrowse.setAdapter(browseAdapter);
        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from the first page, which later makes the
                // success callback discard old rows.
                pageNum = 1;
                persenter.getShopBrowseList(pageNum + "",20 + "");
            }
        });
        srflFlushData.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The counter is raised before the request; a failed load lowers it again.
                pageNum++;
                persenter.getShopBrowseList(pageNum + "",20 + "");
            }
        });
        srflFlushData.setLoadmoreFinished(false);//可以加载
        lvBrowse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a shop only outside edit mode. This string must match the labels set in
                // configViews and onViewClicked, or clicks are ignored.
                if (rightTv.getText().equals("编辑")){
                    Intent intent = new Intent(mContext, ShopDetailActivity.class);
                    // The position indexes dataListAll directly, which holds because the adapter
                    // is built over that same list.
                    intent.putExtra("shopId", dataListAll.get(position).getShopId()+"");
                    if (NetworkUtils.isAvailable(mContext)) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                    }
                }


            }
        });
    }

    @Override
    public void configViews() {
        backTv.setText("");
        titleTv.setText("浏览");
        rightTv.setText("编辑");
    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This triggers the refresh listener, so each return to the screen reloads page 1.
        srflFlushData.autoRefresh();
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {
    }

    @Override
    public void getShopBrowseListSuccessful(List<Browse> dataList) {
        // Example: after a refresh (pageNum 1) the old rows are dropped, and after two load-mores
        // (pageNum 3) the new 20 rows are appended to the existing 40.
        if (pageNum == 1) {
            dataListAll.clear();
        }
        dataListAll.addAll(dataList);
        // An empty combined list shows the placeholder and hides the edit button, so edit mode
        // cannot be entered with nothing to select.
        if (dataListAll.size() > 0) {
            if (srflFlushData.isLoading()) {
                srflFlushData.finishLoadmore();
            }
            browseAdapter.notifyDataSetChanged();
            lineNoNet.setVisibility(View.GONE);
            rightTv.setVisibility(View.VISIBLE);
        } else {
            rightTv.setVisibility(View.GONE);
            lineNoNet.setVisibility(View.VISIBLE);
        }
        // The refresh spinner is stopped in both branches, including the empty one.
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    @Override
    public void getShopBrowseListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        if (srflFlushData.isLoading()) {
            // Only a failed load-more rolls the page back, while a failed refresh leaves pageNum
            // at 1.
            pageNum--;
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    @Override
    public void postShopBrowseDelSuccessful() {
        ToastUtils.showToast(mContext,"删除成功");
        browseAdapter.notifyDataSetChanged();
        // After deletion the list is reloaded from page 1 so it matches the server.
        srflFlushData.autoRefresh();
    }

    @Override
    public void postShopBrowseDelFail(String msg) {
        ToastUtils.showToast(mContext,msg);
        // The rows were already removed here, so the list is reloaded from the server.
        srflFlushData.autoRefresh();
    }

    //删除确认dialog
    public void showDialog() {
        // Only the dialog's title text, cancel button, delete button and outside-touch behaviour
        // are configured here.
        final ICommonDialog dialog = CommonDialogFactory.createDialogByType(mContext, 1);
        dialog.setTitleText("确定删除吗？");
        dialog.setCancelBtn("取消", null);
        dialog.setOkBtn("删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeBrowseList.clear();
                // The loop walks backwards so removing index i does not shift the indices still to
                // be checked. It assumes getSelect() has an entry for every row.
                for (int i = dataListAll.size() - 1; i >= 0; i--) {
                    if (browseAdapter.getSelect().get(i).equals(true)) {
                        removeBrowseList.add(dataListAll.remove(i).getShopId());
                        // The selection flags are removed at the same index to keep them aligned
                        // with dataListAll.
                        browseAdapter.getSelect().remove(i);
                    }
                }
                Log.i("TAG", "onViewClicked: "+removeBrowseList.toString());
                // Ids are sent in List.toString form. Example: with shop ids 3, 5 and 7 and the
                // first and last selected, the loop collects 7 then 3 and sends "[7, 3]".
                persenter.postShopBrowseDel(removeBrowseList.toString());
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    @OnClick({R.id.back_tv, R.id.right_tv, R.id.btn_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.right_tv:
                if (rightTv.getText().equals("编辑")) {
                    // A new adapter is created with the edit flag set, and rows switch between
                    // plain and selectable by replacing the adapter. The data list is kept.
                    browseAdapter = new BrowseAdapter(mContext, dataListAll, true);
                    lvBrowse.setAdapter(browseAdapter);
                    browseAdapter.notifyDataSetChanged();
                    rightTv.setText("取消");
                    btnDelect.setVisibility(View.VISIBLE);
                } else if (rightTv.getText().equals("取消")) {
                    browseAdapter = new BrowseAdapter(mContext, dataListAll, false);
                    lvBrowse.setAdapter(browseAdapter);
                    browseAdapter.notifyDataSetChanged();
                    rightTv.setText("编辑");
                    btnDelect.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_delect:
                showDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields declared above from the inflated layout.
        ButterKnife.bind(this);
    }
}
