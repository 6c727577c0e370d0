package com.peltetix.hualo;

import android.app.Application;
import android.view.WindowManager;

public class App extends Application {

    private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

    public WindowManager.LayoutParams getMywmParams() {
        return wmParams;
    }
}
