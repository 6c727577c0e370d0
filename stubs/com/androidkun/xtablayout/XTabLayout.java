// Stand-in for the XTabLayout library (not served): hands on to the support TabLayout (tabs from the pager's page titles; a tab selects its page).
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
