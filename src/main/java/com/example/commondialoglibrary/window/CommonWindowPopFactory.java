/*
 * Maps a numeric type to a pop-up window implementation: 1 gives WindowPopType1 and 2 gives
 * WindowPopType2.
 */
package com.example.commondialoglibrary.window;

import android.content.Context;

public class CommonWindowPopFactory {
    public static ICommonWindowPop createWindowPopByType(Context context, int type) {
        WindowPopBase windowPop;
        switch (type) {
            case 1:
                windowPop = new WindowPopType1(context);
                break;
            case 2:
                windowPop = new WindowPopType2(context);
                break;
            // Any other value, such as 0 or 3, falls back to WindowPopType1, so the method never
            // returns null.
            default:
                windowPop = new WindowPopType1(context);
                break;
        }
        return windowPop;
    }
}
