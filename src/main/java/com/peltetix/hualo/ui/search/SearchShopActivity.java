/*
 * Runs a shop search screen. Three things start a request to ShopAllPersenter for one page of
 * shops: submitting a keyword from the keyboard, tapping a history tag, or pulling the refresh
 * layout. The answer arrives in getShopListSuccess or getShopListFail. pageNum is shared by every
 * search path: a new query resets it to 1 and load-more increments it, so the success callback
 * knows whether to clear or append. An empty result shows the recommended shops passed in through
 * the intent. Search history is loaded in configViews, grows on successful searches, shows as
 * deduplicated tags and is saved in onPause.
 */
package com.peltetix.hualo.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.example.imovielibrary.bean.home.Home;
import com.example.imovielibrary.bean.home.ShopAll;
import com.example.imovielibrary.commadapter.CommonAdapter;
import com.example.imovielibrary.commadapter.ViewHolder;
import com.example.imovielibrary.utils.KeyBoardUtils;
import com.example.imovielibrary.utils.NetworkUtils;
import com.example.imovielibrary.utils.SPUtils;
import com.example.imovielibrary.utils.SaveObjectUtils;
import com.example.imovielibrary.widget.FlowLayout;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.home.ShopAllContract;
import com.peltetix.hualo.presenter.home.ShopAllPersenter;
import com.peltetix.hualo.ui.home.ShopDetailActivity;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 这是一个搜索界面
 */
public class SearchShopActivity extends BaseActivity implements ShopAllContract.View {
    @BindView(R.id.et_input_search)
    EditText etInputSearch;
    @BindView(R.id.flow_search)
    FlowLayout flowSearch;
    @BindView(R.id.iv_clear_history)
    ImageView ivClearHistory;
    @BindView(R.id.ll_history_search)
    LinearLayout llHistorySearch;
    @BindView(R.id.lv_search_result_shop)
    ListView lvSearchResultShop;
    @BindView(R.id.lv_recommend_shop)
    MyListView lvRecommendShop;
    /**
     * Holds the ScrollView that wraps the recommended-shop list. It is hidden when results exist
     * and shown again when a search returns nothing.
     */
    @BindView(R.id.scroll_recommend_shop)
    ScrollView lineRecommendShop;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    private ShopAllPersenter persenter;
    /**
     * Holds every page of results received since the last page-1 response. The result adapter and
     * the result click handler both read it, so list positions index straight into it.
     */
    private List<ShopAll> dataListAll = new ArrayList<>();
    private CommonAdapter<ShopAll> commonAdapter;
    /**
     * Area code read from SharedPreferences in initDatas and sent with every shop request. It is
     * an empty string when nothing is stored.
     */
    private String adCode;
    SaveObjectUtils saveObjectUtils;
    /**
     * Search keywords, most recent first, which may repeat. It is loaded in configViews, set to an
     * empty list when nothing is stored, and saved in onPause.
     */
    List<String> searchHistoryList;
    /**
     * Page to request. At 1 the response replaces dataListAll; larger values append to it.
     */
    private int pageNum = 1;
    private CommonAdapter<Home.ShopListListBean> recommendAdapter;
    /**
     * Recommended shops from the "shopList" intent extra. It stays null when the extra is absent.
     */
    private List<Home.ShopListListBean> shopList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_shop;
    }

    /**
     * Sets up the state that rendering and search requests rely on: the recommended shops from the
     * intent, the stored area code, the presenter attached to this activity as its view, and the
     * two list adapters.
     */
    @Override
    public void initDatas() {

        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("shopList") != null) {
                shopList = (List<Home.ShopListListBean>) getIntent().getSerializableExtra("shopList");
            }
        }
        adCode = (String) SPUtils.get(this, "adCode", "");
        persenter = new ShopAllPersenter();
        persenter.attachView(this);
        // Renders one search result into layout_home_lv. Rows are reused, so every optional
        // element is shown or hidden on each bind rather than left in an earlier row's state.
        commonAdapter = new CommonAdapter<ShopAll>(mContext, R.layout.layout_home_lv) {
            @Override
            public void convert(ViewHolder holder, ShopAll item, int position) {
                super.convert(holder, item, position);
                TextView tvAvgPrice = holder.getConvertView().findViewById(R.id.tv_avg_price);//商家人均价格
                holder.setImageByUrlHall(mContext, R.id.img_shop, item.getImageUrl());
                holder.setText(R.id.tv_shop_title, item.getShopName());
                holder.setText(R.id.tv_shop_distance, item.getDistance() + "km");
                holder.setText(R.id.tv_shop_address, item.getAddress());

                // An empty average price uses INVISIBLE rather than GONE, so the view keeps its
                // space in the row.
                if (!item.getAvgPrice().equals("")) {
                    tvAvgPrice.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_avg_price, item.getAvgPrice());
                } else {
                    tvAvgPrice.setVisibility(View.INVISIBLE);
                }
                TextView tvStutas = holder.getConvertView().findViewById(R.id.tv_stutas);

                // The status badge appears only when mtShopId is positive and status is 0 or 1.
                // Any other combination hides it.
                if (item.getMtShopId() > 0) {
                    if (item.getStatus() == 0) {
                        tvStutas.setText("一键激活");
                        tvStutas.setVisibility(View.VISIBLE);
                    } else if (item.getStatus() == 1) {
                        tvStutas.setText("即将入住");
                        tvStutas.setVisibility(View.VISIBLE);
                    } else {
                        tvStutas.setVisibility(View.GONE);
                    }
                } else {
                    tvStutas.setVisibility(View.GONE);
                }


                holder.setText(R.id.tv_discountInfo, item.getDiscountInfo());

                TextView tvIsDis = holder.getConvertView().findViewById(R.id.tv_isdiscountInfo);

                TextView tvDis = holder.getConvertView().findViewById(R.id.tv_discountInfo);

                View divider = holder.getConvertView().findViewById(R.id.view_shop);

                // The discount label, discount text and view_shop are shown together only when
                // couponType is 20, and hidden together otherwise.
                if (item.getCouponType() == 20) {

                    tvIsDis.setVisibility(View.VISIBLE);
                    tvDis.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                } else {

                    tvIsDis.setVisibility(View.GONE);
                    tvDis.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }


                final FlowLayout mFlowTag = holder.getConvertView().findViewById(R.id.tag_flow_cinema_item);

                // Tags left over from the reused row are removed first; otherwise they would pile
                // up across binds.
                mFlowTag.removeAllViews();

                if (item.getChildCategoryList().size() > 0) {
                    mFlowTag.setVisibility(View.VISIBLE);
                    // Each child category becomes one tag, and every tag but the last gets a
                    // trailing "/". For example, ["A","B","C"] renders as "A/", "B/", "C".
                    for (int i = 0; i < item.getChildCategoryList().size(); i++) {
                        TextView tvTag = (TextView) getLayoutInflater().inflate(R.layout.layout_feature_item_tagflow, mFlowTag, false);
                        if (i == item.getChildCategoryList().size() - 1) {
                            tvTag.setText(item.getChildCategoryList().get(i));
                        } else {
                            tvTag.setText(item.getChildCategoryList().get(i) + "/");
                        }
                        mFlowTag.addView(tvTag);
                    }
                } else {
                    mFlowTag.setVisibility(View.GONE);

                }
            }
        };
        lvSearchResultShop.setAdapter(commonAdapter);

        // Renders recommended shops (Home.ShopListListBean) with the same row rules as the search
        // result adapter above.
        recommendAdapter = new CommonAdapter<Home.ShopListListBean>(mContext, R.layout.layout_home_lv) {
            @Override
            public void convert(ViewHolder holder, Home.ShopListListBean item, int position) {
                super.convert(holder, item, position);
                TextView tvAvgPrice = holder.getConvertView().findViewById(R.id.tv_avg_price);//商家人均价格
                holder.setImageByUrlHall(mContext, R.id.img_shop, item.getImageUrl());
                holder.setText(R.id.tv_shop_title, item.getShopName());
                holder.setText(R.id.tv_shop_distance, item.getDistance() + "km");
                holder.setText(R.id.tv_shop_address, item.getAddress());

                if (!item.getAvgPrice().equals("")) {
                    tvAvgPrice.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_avg_price, item.getAvgPrice());
                } else {
                    tvAvgPrice.setVisibility(View.INVISIBLE);
                }
                TextView tvStutas = holder.getConvertView().findViewById(R.id.tv_stutas);

                if (item.getMtShopId() > 0) {
                    if (item.getStatus() == 0) {
                        tvStutas.setText("一键激活");
                        tvStutas.setVisibility(View.VISIBLE);
                    } else if (item.getStatus() == 1) {
                        tvStutas.setText("即将入住");
                        tvStutas.setVisibility(View.VISIBLE);
                    } else {
                        tvStutas.setVisibility(View.GONE);
                    }
                } else {
                    tvStutas.setVisibility(View.GONE);
                }


                holder.setText(R.id.tv_discountInfo, item.getDiscountInfo());

                TextView tvIsDis = holder.getConvertView().findViewById(R.id.tv_isdiscountInfo);

                TextView tvDis = holder.getConvertView().findViewById(R.id.tv_discountInfo);

                View divider = holder.getConvertView().findViewById(R.id.view_shop);

                if (item.getCouponType() == 20) {

                    tvIsDis.setVisibility(View.VISIBLE);
                    tvDis.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                } else {

                    tvIsDis.setVisibility(View.GONE);
                    tvDis.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }


                final FlowLayout mFlowTag = holder.getConvertView().findViewById(R.id.tag_flow_cinema_item);

                mFlowTag.removeAllViews();

                if (item.getChildCategoryList().size() > 0) {
                    mFlowTag.setVisibility(View.VISIBLE);
                    for (int i = 0; i < item.getChildCategoryList().size(); i++) {
                        TextView tvTag = (TextView) getLayoutInflater().inflate(R.layout.layout_feature_item_tagflow, mFlowTag, false);
                        if (i == item.getChildCategoryList().size() - 1) {
                            tvTag.setText(item.getChildCategoryList().get(i));
                        } else {
                            tvTag.setText(item.getChildCategoryList().get(i) + "/");
                        }
                        mFlowTag.addView(tvTag);
                    }
                } else {
                    mFlowTag.setVisibility(View.GONE);

                }
            }
        };
        lvRecommendShop.setAdapter(recommendAdapter);
        // Fills the recommended list with the shops taken from the intent extra.
        recommendAdapter.setData(shopList);

        // Positions index shopList directly because the recommended adapter was filled from it.
        // Both ids are passed as strings, and the detail screen opens only when the network is
        // available.
        lvRecommendShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(mContext, ShopDetailActivity.class);
                intent.putExtra("shopId", shopList.get(position).getShopId() + "");
                intent.putExtra("mtShopId", shopList.get(position).getMtShopId() + "");
                if (NetworkUtils.isAvailable(mContext)) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
            }
        });
    }

    /**
     * Opens the soft keyboard on the search field right after the base activity is created, so
     * typing can start at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyBoardUtils.openKeybord(etInputSearch, this);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    /**
     * Wires the keyboard search action, refresh, load-more and text-change listeners, then
     * restores the saved search history.
     */
    @Override
    public void configViews() {

        etInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here. An empty keyword shows a
                // prompt, and a missing network shows a toast; in both cases no request is sent
                // and pageNum is left as it was.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String inputKey = etInputSearch.getText().toString();
                    if (!inputKey.equals("")) {
                        KeyBoardUtils.closeKeybord(etInputSearch, SearchShopActivity.this);
                        if (NetworkUtils.isAvailable(SearchShopActivity.this)) {
                            pageNum = 1;
                            persenter.getShopList("", adCode, inputKey, "", pageNum + "", "20");
                        } else {
                            ToastUtils.showLongToast(SearchShopActivity.this, "网络异常");
                        }


                    } else {
                        ToastUtils.showLongToast(SearchShopActivity.this, "请先输入关键字，再进行搜索！");
                    }

                    // Returning true marks the search action as handled; any other action returns
                    // false and goes on to default handling.
                    return true;
                }
                return false;
            }
        });
        // Pull-to-refresh repeats whatever is in the field as a fresh page-1 query.
        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                persenter.getShopList("", adCode, etInputSearch.getText().toString(), "", pageNum + "", "20");
            }
        });

        // Load-more increments pageNum before the request, so getShopListSuccess appends. For
        // example, after pages 1 and 2 the next load requests page 3; a failed load lowers it again.
        srflFlushData.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                persenter.getShopList("", adCode, etInputSearch.getText().toString(), "", pageNum + "", "20");
            }
        });
        srflFlushData.setLoadmoreFinished(false);

        etInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field hides the result list and rebuilds the history tags;
                // upFlowData decides whether the history block is shown.
                if (s.length() == 0) {
                    lvSearchResultShop.setVisibility(View.GONE);
                    upFlowData(searchHistoryList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // History is stored under the "searchHistoryList" key. A stored list is shown at once, and
        // null is replaced by an empty list so later add and clear calls have a list to work on.
        saveObjectUtils = new SaveObjectUtils(this, "searchHistoryList");
        searchHistoryList = saveObjectUtils.getObject("searchHistoryList", List.class);
        if (searchHistoryList != null) {
            if (searchHistoryList.size() > 0) {
                upFlowData(searchHistoryList);
                llHistorySearch.setVisibility(View.VISIBLE);
            } else {
                llHistorySearch.setVisibility(View.GONE);
            }

        } else {
            searchHistoryList = new ArrayList<>();
        }

    }

    /**
     * Rebuilds the history tags. A LinkedHashSet keeps only the first, most recent occurrence of
     * each keyword in order, so ["b","a","b"] becomes "b","a". At most ten tags are added, and an
     * empty list hides the history block.
     */
    private void upFlowData(List<String> searchHistoryList) {
        flowSearch.removeAllViews();

        if (searchHistoryList.size() > 0) {
            List<String> finalHistoryList = new ArrayList<>(new LinkedHashSet<>(searchHistoryList));
            for (int i = 0; i < finalHistoryList.size(); i++) {
                if (i < 10) {
                    TextView tvHistory = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_history_flow, flowSearch, false);
                    tvHistory.setText("" + finalHistoryList.get(i));
                    flowSearch.addView(tvHistory);
                    // Each listener captures its own index and the deduplicated list, so a tap
                    // searches that tag's keyword. It starts a page-1 query, puts the keyword in
                    // the field, closes the keyboard and moves the cursor to the end.
                    int finalI = i;
                    tvHistory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageNum = 1;
                            persenter.getShopList("", adCode, finalHistoryList.get(finalI), "", pageNum + "", "20");
                            etInputSearch.setText(finalHistoryList.get(finalI));
                            KeyBoardUtils.closeKeybord(etInputSearch, mContext);
                            etInputSearch.setSelection(finalHistoryList.get(finalI).length());
                        }
                    });
                } else {
                    break;
                }

            }
            llHistorySearch.setVisibility(View.VISIBLE);
        } else {
            llHistorySearch.setVisibility(View.GONE);
        }
    }


    /**
     * History is saved on every pause, so it is stored before the activity can be finished or
     * killed; the keyboard is also closed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (searchHistoryList != null) {
            saveObjectUtils.setObject("searchHistoryList", searchHistoryList);
        }
        KeyBoardUtils.closeKeybord(etInputSearch, this);
    }

    @Override
    public void getShopListFail(String message) {
        ToastUtils.showToast(mContext, message);
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
            pageNum--;
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
    }

    /**
     * A page-1 response clears dataListAll before adding, so a new query replaces old results
     * while later pages accumulate.
     */
    @Override
    public void getShopListSuccess(final List<ShopAll> data) {


        if (pageNum == 1) {
            dataListAll.clear();
        }
        dataListAll.addAll(data);
        // If any results have accumulated, the result list is shown and history and
        // recommendations are hidden. An empty total shows the recommended list instead.
        if (dataListAll.size() > 0) {
            commonAdapter.setData(dataListAll);
            llHistorySearch.setVisibility(View.GONE);
            lineRecommendShop.setVisibility(View.GONE);
            lvSearchResultShop.setVisibility(View.VISIBLE);
            // Puts the current field text at the front of the history on every non-empty response,
            // load-more pages included. Repeats are collapsed only when upFlowData displays the
            // list.
            searchHistoryList.add(0, etInputSearch.getText().toString());
        } else {
            llHistorySearch.setVisibility(View.GONE);
            lineRecommendShop.setVisibility(View.VISIBLE);
            lvSearchResultShop.setVisibility(View.GONE);
        }
        // The refresh and load-more indicators are finished whatever came back.
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }

        // Resets the click listener on every success. It reads dataListAll at click time, so
        // positions match the list currently shown.
        lvSearchResultShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(mContext, ShopDetailActivity.class);
                intent.putExtra("shopId", dataListAll.get(position).getShopId() + "");
                intent.putExtra("mtShopId", dataListAll.get(position).getMtShopId() + "");
                if (NetworkUtils.isAvailable(mContext)) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
            }
        });
    }

    /**
     * Confirms before clearing history. Only the delete button empties searchHistoryList and
     * rebuilds the tags, which hides the history block; the empty list is written to storage on
     * the next onPause.
     */
    private void showDialog() {
        final ICommonDialog dialog = CommonDialogFactory.createDialogByType(mContext, 1);
        dialog.setTitleText("确定删除吗？");
        dialog.setCancelBtn("取消", null);
        dialog.setOkBtn("删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                searchHistoryList.clear();
                upFlowData(searchHistoryList);
                dialog.dismiss();

            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Cancel and back both finish the screen, while the clear icon asks for confirmation first.
     */
    @OnClick({R.id.tv_cancel_search, R.id.iv_clear_history, R.id.back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_search:
                finish();
                break;
            case R.id.iv_clear_history:
                showDialog();
                break;
            case R.id.back_tv:
                finish();
                break;
        }
    }
}
