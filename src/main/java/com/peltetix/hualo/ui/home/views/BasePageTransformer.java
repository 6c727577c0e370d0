/*
 * Shared abstract parent for the page transformers here; it adds no members.
 */
package com.peltetix.hualo.ui.home.views;

import android.support.v4.view.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
}
