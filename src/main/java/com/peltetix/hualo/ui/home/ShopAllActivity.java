/*
 * Lists shops for one category in a paged, searchable list and opens a shop's detail page when a
 * row is tapped. Every query goes through persenter.getShopList with categoryId, adCode, the
 * search keyword, childCategory, pageNum and a page size of 20. The answers come back through
 * getShopListSuccess or getShopListFail, which merge pages into dataListAll, refresh the adapter
 * and the empty or offline placeholder, and end any refresh or load-more animation. Search,
 * refresh, filter events and load-more all share pageNum, and any request sent with page 1
 * replaces the list instead of extending it.
 */
package com.peltetix.hualo.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.imovielibrary.bean.home.ShopAll;
import com.example.imovielibrary.utils.KeyBoardUtils;
import com.example.imovielibrary.utils.NetworkUtils;
import com.example.imovielibrary.utils.SPUtils;
import com.example.imovielibrary.widget.FlowLayout;
import com.peltetix.hualo.R;
import com.peltetix.hualo.adapter.CommonAdapter;
import com.peltetix.hualo.adapter.ViewHolder;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.home.ShopAllContract;
import com.peltetix.hualo.presenter.home.ShopAllPersenter;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *全部商家
 */
public class ShopAllActivity extends BaseActivity implements ShopAllContract.View {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.lv_shop_all)
    ListView lvShopAll;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.srfl_flush_data)
    SmartRefreshLayout srflFlushData;
    /**
     * adapter
     */
    private CommonAdapter<ShopAll> shopAllAdapter;
    /**
     * presenter
     */
    private ShopAllPersenter persenter;
    /**
     * 页码
     */
    private int pageNum = 1;
    /**
     * 全部商家集合
     */
    private List<ShopAll> dataListAll = new ArrayList<>();
    /**
     * 初始化列表所用的参数为0
     */
    private String categoryId = "0";
    /**
     * 子分类参数
     */
    private String childCategory = "";
    /**
     * 请求参数
     */
    private String adCode;
    /**
     * 上个页面跳转过来参数
     */
    private String type;
    @BindView(R.id.img_no_net)
    ImageView imgNoNet;
    @BindView(R.id.tv_no_net_text)
    TextView tvNoNetText;
    @BindView(R.id.line_no_net)
    LinearLayout lineNoNet;

    /**
     * Registers for EventBus first, so filter events can arrive from the start. It then reads
     * categoryId, the title and type from the starting Intent, sends the first page request with
     * an empty keyword, and installs the adapter.
     */
    @Override
    public void initDatas() {
        //注册订阅者
        EventBus.getDefault().register(this);
        // adCode falls back to an empty string when nothing is stored under "adCode", and that
        // empty value is sent as it is.
        adCode = (String) SPUtils.get(mContext, "adCode", "");
        if (getIntent() != null) {
            categoryId = getIntent().getStringExtra("categoryId");
            String shopName = getIntent().getStringExtra("shopName");
            titleTv.setText(shopName);
            type = getIntent().getStringExtra("type");
        }

        //请求商家列表
        persenter = new ShopAllPersenter();
        persenter.attachView(this);
        //子分类默认传空值""
        persenter.getShopList(categoryId, adCode, "", childCategory, pageNum + "", "20");

        // Rows are recycled, so every branch below sets a visibility both ways; leaving one out
        // would show a value left over from an earlier shop.
        shopAllAdapter = new CommonAdapter<ShopAll>(mContext, R.layout.layout_home_lv) {
            @Override
            public void convert(ViewHolder holder, ShopAll shopAll, int position) {
                super.convert(holder, shopAll, position);
                TextView tvAvgPrice = holder.getConvertView().findViewById(R.id.tv_avg_price);
                TextView tvStutas = holder.getConvertView().findViewById(R.id.tv_stutas);
                holder.setImageByUrlHall(mContext, R.id.img_shop, shopAll.getImageUrl());
                holder.setText(R.id.tv_shop_title, shopAll.getShopName());
                holder.setText(R.id.tv_shop_distance, shopAll.getDistance() + "km");
                holder.setText(R.id.tv_shop_address, shopAll.getAddress());
                // INVISIBLE rather than GONE keeps the price's space in the row when a shop has an
                // empty average price.
                if (!shopAll.getAvgPrice().equals("")) {
                    holder.setText(R.id.tv_avg_price, shopAll.getAvgPrice());
                    tvAvgPrice.setVisibility(View.VISIBLE);
                } else {
                    tvAvgPrice.setVisibility(View.INVISIBLE);
                }

                // The status label shows only for shops with an mtShopId above 0, where status 0
                // and status 1 each get their own text. Any other status, or an mtShopId of 0 or
                // less, hides it.
                if (shopAll.getMtShopId()>0) {
                    if (shopAll.getStatus() == 0) {
                        tvStutas.setText("一键激活");
                        tvStutas.setVisibility(View.VISIBLE);
                    } else {
                        if (shopAll.getStatus() == 1) {
                            tvStutas.setText("即将入住");
                            tvStutas.setVisibility(View.VISIBLE);
                        } else {
                            tvStutas.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tvStutas.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_discountInfo, shopAll.getDiscountInfo());
                final TextView discountLabel = holder.getConvertView().findViewById(R.id.tv_isdiscountInfo);
                final TextView discountText = holder.getConvertView().findViewById(R.id.tv_discountInfo);
                final View divider = holder.getConvertView().findViewById(R.id.view_shop);
                // The discount label, its text and the divider are shown together only when
                // couponType is 20; any other value hides all three.
                if (shopAll.getCouponType() == 20) {
                    discountLabel.setVisibility(View.VISIBLE);
                    discountText.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                } else {
                    discountLabel.setVisibility(View.GONE);
                    discountText.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }
                // Each child category becomes one tag, with "/" added to all but the last, so
                // ["A", "B", "C"] shows as "A/", "B/", "C".
                FlowLayout flowLayout = holder.getConvertView().findViewById(R.id.tag_flow_cinema_item);
                //移除所有的子View,然后添加进子View
                flowLayout.removeAllViews();
                if (shopAll.getChildCategoryList().size() > 0) {
                    flowLayout.setVisibility(View.VISIBLE);
                    //添加子View
                    for (int i = 0; i < shopAll.getChildCategoryList().size(); i++) {
                        // The tag is inflated against the flow layout without being attached, so
                        // it gets that layout's parameters; addView then attaches it once.
                        TextView text = (TextView) getLayoutInflater()
                                .inflate(R.layout.layout_feature_item_tagflow, flowLayout, false);
                        if (i == shopAll.getChildCategoryList().size() - 1) {
                            text.setText(shopAll.getChildCategoryList().get(i));
                        } else {
                            text.setText(shopAll.getChildCategoryList().get(i) + "/");
                        }
                        flowLayout.addView(text);
                    }
                } else {
                    flowLayout.setVisibility(View.GONE);
                }
            }
        };
        lvShopAll.setAdapter(shopAllAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_all;
    }

    @Override
    public void configViews() {
        backTv.setText("");
        Drawable drawable = getResources().getDrawable(R.mipmap.screen);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is first
        // sized to its minimum width and height and then placed at the right end of right_tv.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightTv.setCompoundDrawables(null, null, drawable, null);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false and keep their default handling. An empty keyword shows a hint instead of
                // querying. A new search starts over at page 1, so its results replace the list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = editSearch.getText().toString();
                    if (!keyword.equals("")) {
                        KeyBoardUtils.closeKeybord(editSearch, ShopAllActivity.this);
                        if (NetworkUtils.isAvailable(ShopAllActivity.this)) {
                            pageNum = 1;
                            persenter.getShopList(categoryId, adCode, keyword, childCategory, pageNum + "", "20");
                        } else {
                            ToastUtils.showLongToast(ShopAllActivity.this, "网络异常");
                        }
                    } else {
                        ToastUtils.showLongToast(ShopAllActivity.this, "请先输入关键字，再进行搜索！");
                    }
                    return true;
                }
                return false;
            }
        });
        /**
         * 下拉刷新
         */
        srflFlushData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // Refresh keeps the current search text and filters and only restarts at page 1.
                persenter.getShopList(categoryId, adCode, editSearch.getText().toString(), childCategory, pageNum + "", "20");
            }
        });
        /**
         * 加载更多
         */
        srflFlushData.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNum is raised before the request; a failed load lowers it again, so the
                // next load-more asks for the same page.
                pageNum++;
                persenter.getShopList(categoryId, adCode, editSearch.getText().toString(), childCategory, pageNum + "", "20");
            }
        });
        // Load-more stays enabled for the life of the screen, including after an empty page.
        srflFlushData.setLoadmoreFinished(false);
    }

    //此方法用于接收EventBus发过来的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventThread(String event) {
        // a login's token or a city name is no filter
        if (!event.startsWith("[")) {
            return;
        }
        // Every accepted event starts over at page 1, so the response replaces the list instead of
        // adding to it.
        pageNum = 1;
        // Strips the first and last character, e.g. "[12]" becomes "12".
        String selectedIds = event.substring(1, event.length() - 1);
        //收到0（全部）时改为传空值
        if (selectedIds.equals("0")) {
            selectedIds = "";
        }
        // type is read again from the starting Intent. With "0" the ids become the new categoryId;
        // with any other value they become the new childCategory. The current search text goes
        // along in both cases.
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            if (type.equals("0")) {
                categoryId = selectedIds;
                persenter.getShopList(categoryId, adCode, editSearch.getText().toString(), childCategory, pageNum + "", "20");
            } else {
                childCategory = selectedIds;
                persenter.getShopList(categoryId, adCode, editSearch.getText().toString(), selectedIds, pageNum + "", "20");
            }
        }
    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void getShopListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        // Only a failed load-more lowers pageNum; a failed refresh or search leaves it at 1.
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
            pageNum--;
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }
        // The offline placeholder appears only when the device has no network; other failures keep
        // the current list and just show the message.
        if (!NetworkUtils.isAvailable(mContext)) {
            lineNoNet.setVisibility(View.VISIBLE);
            imgNoNet.setImageResource(R.mipmap.no_net);
            tvNoNetText.setText("您的网络不给力，请稍后再试");
        }
    }

    @Override
    public void getShopListSuccess(List<ShopAll> shopAlls) {
        // Page 1 means a new query, so earlier rows are dropped. Later pages are appended, so a
        // second page of 20 after a first of 20 gives 40 rows.
        if (pageNum == 1) {
            dataListAll.clear();
        }
        dataListAll.addAll(shopAlls);
        // The empty placeholder shows only when the combined list is empty. An empty later page
        // simply adds nothing.
        if (dataListAll.size() > 0) {
            lineNoNet.setVisibility(View.GONE);
            shopAllAdapter.setData(dataListAll);
        } else {
            shopAllAdapter.setData(dataListAll);
            // With an empty list, the search box picks the placeholder: with no keyword it shows
            // the no_shop_message image and its text, and with a keyword it shows the no_card
            // image and its text.
            if (editSearch.getText().toString().isEmpty()) {
                lineNoNet.setVisibility(View.VISIBLE);
                imgNoNet.setVisibility(View.VISIBLE);
                imgNoNet.setImageResource(R.mipmap.no_shop_message);
                tvNoNetText.setText("商家持续更新中，请耐心等待");
            } else {
                lineNoNet.setVisibility(View.VISIBLE);
                imgNoNet.setVisibility(View.VISIBLE);
                imgNoNet.setImageResource(R.mipmap.no_card);
                tvNoNetText.setText("您输入的信息不存在，请修改后重试");
            }
        }

        // This ends whichever animation started the request. After a search or a filter event
        // neither animation is running, so both checks are skipped.
        if (srflFlushData.isLoading()) {
            srflFlushData.finishLoadmore();
        }
        if (srflFlushData.isRefreshing()) {
            srflFlushData.finishRefresh();
        }

        //跳转至详情页面
        lvShopAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ShopDetailActivity.class);
                // Both ids are sent as strings, and the detail page opens only while the network
                // is available.
                intent.putExtra("shopId", "" + dataListAll.get(position).getShopId());
                intent.putExtra("mtShopId", "" + dataListAll.get(position).getMtShopId());
                if (NetworkUtils.isAvailable(mContext)) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
            }
        });
    }

    /**
     * On a press, this hides the keyboard when the focused view is an EditText and the touch lies
     * outside it, then lets the normal dispatch run. Every other action goes to the window first
     * and then to onTouchEvent, the same order Activity uses by default.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击屏幕区域使键盘消失
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        } else {
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断当前键盘是否可以隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent ev) {
        // Returns true when the touch is on or outside any edge of the EditText, measured from its
        // position in the window. For an EditText at left 20, top 100, width 200 and height 50,
        // the box spans 20 to 220 across and 100 to 150 down, so a touch at (250, 120) fails x <
        // 220 and the keyboard hides. No focused view, or a focused view that is not an EditText,
        // gives false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0],
                    top = leftTop[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(ev.getX() > left) || !(ev.getX() < right)
                    || !(ev.getY() > top) || !(ev.getY() < bottom);
        } else {
            return false;
        }
    }


    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @OnClick({R.id.back_tv, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.right_tv:
                //跳转至筛选页面
                Intent intent = new Intent(mContext, ScreenAcitivity.class);
                // The filter screen gets the current categoryId as parentCategoryId, the Intent's
                // type and the shown title. It opens only when the network is available.
                intent.putExtra("parentCategoryId", categoryId);
                intent.putExtra("type", type);
                intent.putExtra("shopName", titleTv.getText() + "");
                if (NetworkUtils.isAvailable(mContext)) {
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除订阅者
        EventBus.getDefault().unregister(this);
        // Clears the static subcategoryPositions held by ScreenAcitivity so that its contents do
        // not outlive this screen; the null check skips a null value.
        if (ScreenAcitivity.subcategoryPositions != null) {
            ScreenAcitivity.subcategoryPositions.clear();
        }
    }
}
