/*
 * Shows a list of image locations as swipeable pages. A PagerAdapter builds one ImageView per page
 * on demand and Glide loads the picture into it, while a page listener keeps a "current/total"
 * counter in step. A missing list becomes empty and the start index is clamped, so bad extras give
 * an empty pager rather than an out-of-range page.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;

import java.util.ArrayList;

/**
 * Full-screen pager over the pictures in the "imgs" extra (URLs or file paths), opened at
 * "image_index"; a tap closes it. isFireMsg is set by the chat screen for burn-after-reading
 * pictures.
 */
public class ImageGralleryPagerActivity extends AppCompatActivity {
    public static boolean isFireMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery_pager);
        ArrayList<String> list = getIntent().getStringArrayListExtra("imgs");
        final ArrayList<String> imgs = list != null ? list : new ArrayList<String>();
        final TextView tv_indicator = (TextView) findViewById(R.id.tv_indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_images);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, as returned from instantiateItem, so
                // an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(ImageGralleryPagerActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // If loading fails, Glide shows load_fail so the page is not left blank.
                Glide.with(ImageGralleryPagerActivity.this).load(imgs.get(position)).error(R.drawable.load_fail).into(iv);
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page's view when the pager drops it from its window of kept pages.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so the second page reads 2/5 for five images.
                tv_indicator.setText((position + 1) + "/" + imgs.size());
            }
        });
        // Clamps the requested index into 0..size-1. For example, index 9 with 4 images opens page
        // 3, and an empty list gives 0.
        int index = Math.min(getIntent().getIntExtra("image_index", 0), Math.max(imgs.size() - 1, 0));
        pager.setCurrentItem(index);
        // setCurrentItem does not notify the listener when the item is already current, as with
        // index 0, so the counter is written here directly. It stays empty when there are no
        // images.
        tv_indicator.setText(imgs.isEmpty() ? "" : (index + 1) + "/" + imgs.size());
    }
}
