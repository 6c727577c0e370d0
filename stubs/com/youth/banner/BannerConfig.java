// Stand-in for the Banner library (not served): indicator positions.
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
}
