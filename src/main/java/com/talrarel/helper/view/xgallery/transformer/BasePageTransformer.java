/*
 * Empty abstract base shared by the gallery's ViewPager page transformers.
 */
package com.talrarel.helper.view.xgallery.transformer;

import android.support.v4.view.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
}
