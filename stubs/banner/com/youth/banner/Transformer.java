// Stand-in for the Banner library's page animations (com.youth.banner.Transformer, not served).
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = Plain.class;
    public static Class<? extends ViewPager.PageTransformer> RotateDown = Rotate.class;

    /** Pages slide side by side unchanged. */
    public static class Plain implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setRotation(0);
        }
    }

    /** Pages swing about their bottom centre as they slide, up to 20 degrees. */
    public static class Rotate implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(page.getWidth() * 0.5f);
            page.setPivotY(page.getHeight());
            page.setRotation(position < -1 || position > 1 ? 0 : -20f * position);
        }
    }
}
