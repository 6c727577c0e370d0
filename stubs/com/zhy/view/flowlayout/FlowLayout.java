// Stand-in for the FlowLayout library (not served): the project's own flow layout, which wraps its children in rows, under the library's name.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class FlowLayout extends com.example.imovielibrary.widget.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
