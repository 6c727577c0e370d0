/*
 * Fragment for a successful withdrawal that only declares three ButterKnife-bound views: two text
 * fields and a finish button. It has no behaviour.
 */
package com.peltetix.hualo.ui.mine.fragment;

import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import com.peltetix.hualo.R;

import butterknife.BindView;

public class WithDrawSucceedFragment extends Fragment {

    @BindView(R.id.wx_name_tv)
    TextView wxNameTv;
    @BindView(R.id.withdraw_price_tv)
    TextView withdrawPriceTv;
    @BindView(R.id.finish_btn)
    Button finishBtn;
}
