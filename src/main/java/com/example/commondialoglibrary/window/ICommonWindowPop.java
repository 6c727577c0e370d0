/*
 * Contract for a text pop-up that is shown below an anchor view and closed on demand.
 */
package com.example.commondialoglibrary.window;

import android.view.View;

public interface ICommonWindowPop {
    void setText(CharSequence text);

    void showAsDropDown(View anchor);

    void dismiss();
}
