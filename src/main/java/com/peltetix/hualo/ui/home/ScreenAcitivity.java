/*
 * A filter screen that shows shop categories as selectable tags and sends the chosen ids back over
 * EventBus. The "type" extra picks the mode: "0" allows one top-level category, any other value
 * allows up to three subcategories of parentCategoryId. ScreenPersenter loads the list; the
 * success callback prepends an "all" tag at position 0, restores the last selection from static
 * sets, and installs a click rule that keeps "all" apart from the other tags. onPause saves the
 * current selection into those statics. Confirming maps the selected positions to ids and posts
 * them as a string.
 */
package com.peltetix.hualo.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.imovielibrary.bean.home.ShopCategoryList;
import com.gyf.barlibrary.ImmersionBar;
import com.peltetix.hualo.R;
import com.peltetix.hualo.contract.home.ScreenContract;
import com.peltetix.hualo.presenter.home.ScreenPersenter;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ScreenAcitivity extends Activity implements ScreenContract.View {


    @BindView(R.id.tv_category_type)
    TextView tvCategoryType;

    @BindView(R.id.tag_flow_food)
    TagFlowLayout tagFlowFood;
    @BindView(R.id.line_screen)
    RelativeLayout lineScreen;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_cencal)
    TextView tvCencal;
    @BindView(R.id.tv_ture)
    TextView tvTure;
    private TagAdapter<ShopCategoryList> adapter;
    private List<ShopCategoryList> shopCategoryLists;
    private ImmersionBar mImmersionBar;
    private Unbinder unbinder;

    /**
     * Re-read from the intent in several methods. It must be present, since each check calls
     * equals on it.
     */
    private String type;
    private String parentCategoryId;
    /**
     * These static sets remember the selected positions per type between openings of the screen.
     * They are written in onPause and restored when the list loads; the subcategory positions only
     * for the parent category they were picked under.
     */
    public static Set<Integer> categoryPositions = new HashSet<>();
    public static Set<Integer> subcategoryPositions = new HashSet<>();
    /**
     * Parent id that subcategoryPositions were picked under. It is compared on load so that
     * positions chosen for one parent are never applied to another.
     */
    private static String subcategoryParentId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_screen_acitivity);
        unbinder = ButterKnife.bind(this);
        //沉浸式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).init();
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            parentCategoryId = getIntent().getStringExtra("parentCategoryId");

            if (type.equals("0")) {
                // Top-level mode allows a single tag; the subcategory mode allows up to three.
                tagFlowFood.setMaxSelectCount(1);
                tvCategoryType.setText("场所分类");
            } else {
                String shopName = getIntent().getStringExtra("shopName");
                tagFlowFood.setMaxSelectCount(3);
                tvCategoryType.setText(shopName + "分类");
            }
        }
        ScreenPersenter persenter = new ScreenPersenter();
        persenter.attachView(this);
        // The presenter is local; its result arrives in getShopCategoryListSuccess or
        // getShopCategoryListFail.
        persenter.getShopCategoryList(type, parentCategoryId);

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(this);
    }

    @Override
    public void getShopCategoryListFail(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void getShopCategoryListSuccess(List<ShopCategoryList> list) {

        shopCategoryLists = new ArrayList<>();
        // The "all" entry is added only when the server returned categories, so an empty response
        // leaves no tags.
        if (list.size() > 0) {
            // The "all" entry carries 0 as its ids. Example: a server list [A, B] becomes tags
            // [all, A, B], and confirming with only "all" selected posts "[0]".
            shopCategoryLists.add(0, new ShopCategoryList(0, "全部", 0));
        }
        shopCategoryLists.addAll(list);
        adapter = new TagAdapter<ShopCategoryList>(shopCategoryLists) {
            @Override
            public View getView(FlowLayout parent, int position, ShopCategoryList category) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.layout_tv_item_tagflow_screen,
                        tagFlowFood, false);
                tv.setText(category.getCategoryName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);

            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);

            }
        };

        tagFlowFood.setAdapter(adapter);
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            if (type.equals("0")) {
                // A saved top-level selection is always restored. A saved subcategory selection is
                // restored only for the same parent, and otherwise "all" is selected.
                if (categoryPositions.size() > 0) {
                    tagFlowFood.getAdapter().setSelectedList(categoryPositions);
                } else {
                    tagFlowFood.getAdapter().setSelectedList(0);
                }
            } else {
                if (subcategoryPositions.size() > 0 && TextUtils.equals(parentCategoryId, subcategoryParentId)) {
                    tagFlowFood.getAdapter().setSelectedList(subcategoryPositions);
                } else {
                    tagFlowFood.getAdapter().setSelectedList(0);
                }
            }

        }
        tagFlowFood.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                shopCategoryLists.get(position).getCategoryName();
                Log.d("-------", position + "" + "----------");
                // Tapping "all" clears every other tag and leaves position 0 as the sole
                // selection.
                if (position == 0) {
                    tagFlowFood.getAdapter().setSelectedList(0);
                    tagFlowFood.getAdapter().notifyDataChanged();
                } else {
                    Set<Integer> set = tagFlowFood.getSelectedList();
                    Log.d("-------", set.toString() + "----------");
                    // The selection is copied to a list only to scan it for position 0.
                    List<Integer> sets = new ArrayList<>(set);
                    boolean isZero = false;
                    for (int i = 0; i < sets.size(); i++) {
                        if (sets.get(i) == 0)
                            isZero = true;
                    }
                    if (isZero) {
                        // On a Set<Integer>, remove(0) boxes the argument and removes the value 0,
                        // not an index. Example: a selection of {0, 2} becomes {2}.
                        set.remove(0);
                        tagFlowFood.getAdapter().setSelectedList(set);
                    }
                    // If the selection reads empty, the clicked position is selected again, so at
                    // least one tag always stays selected.
                    if (set.size() == 0) {
                        tagFlowFood.getAdapter().setSelectedList(position);
                    }
                }

                return true;
            }
        });
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            if (type.equals("0")) {
                // The statics are reassigned on every pause. finish() also passes through onPause,
                // so the selection is remembered whether the user confirms or cancels.
                categoryPositions = tagFlowFood.getSelectedList();
            } else {
                subcategoryPositions = tagFlowFood.getSelectedList();
                subcategoryParentId = parentCategoryId;
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.line_screen, R.id.tv_reset, R.id.tv_cencal, R.id.tv_ture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the outer area or cancel closes the screen without posting anything.
            case R.id.line_screen:
            case R.id.tv_cencal:
                finish();
                break;
            case R.id.tv_reset:
                // Reset only reselects "all"; nothing is posted until confirm.
                tagFlowFood.getAdapter().setSelectedList(0);
                break;
            case R.id.tv_ture:
                // Selected positions index into shopCategoryLists, which includes the "all" entry
                // at 0.
                Set<Integer> sets = tagFlowFood.getSelectedList();
                Iterator<? extends Integer> iterator = sets.iterator();
                List<Integer> selectedIds = new ArrayList<>();
                if (getIntent() != null) {
                    type = getIntent().getStringExtra("type");
                    if (type.equals("0")) {
                        while (iterator.hasNext()) {
                            // Top-level mode reports category ids; the subcategory branch below
                            // reports child category ids.
                            selectedIds.add(shopCategoryLists.get(iterator.next()).getCategoryId());
                        }
                    } else {
                        while (iterator.hasNext()) {
                            selectedIds.add(shopCategoryLists.get(iterator.next()).getChildCategoryId());
                        }
                    }
                }

                finish();
                // The event is the list's string form, e.g. "[7, 9]", so subscribers receive a
                // String. It is posted after finish(), which does not stop this method.
                EventBus.getDefault().post(selectedIds.toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both guards cover a destroy that follows an onCreate which did not reach these
        // assignments.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

}
