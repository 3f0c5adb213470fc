/*
 * Offers a fixed set of link icons in a grid and returns the chosen drawable resource id as an int
 * extra. ICONS and NAMES are parallel arrays: entry i of each forms grid cell i. The clicked
 * position indexes ICONS directly, so both arrays must keep the same length and order.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/** Grid of link icons; the picked drawable id goes back under "picker_result". */
public class LinkChoiceIconActivity extends BaseActivity {
    private static final int[] ICONS = {R.drawable.link_icon_web, R.drawable.link_icon_shop, R.drawable.link_icon_video, R.drawable.link_icon_doc};
    private static final String[] NAMES = {"网站", "商城", "视频", "文档"};

    @BindView(R.id.img_gird)
    GridView girdView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_link_choice_icon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图标");
        setLeftIconVisble();
        // Each map binds the keys img and name to iv_img and tv_name of girdview_icon_img through
        // SimpleAdapter's from/to arrays. SimpleAdapter sets an Integer value on an ImageView as
        // an image resource.
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < ICONS.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("img", ICONS[i]);
            map.put("name", NAMES[i]);
            list.add(map);
        }
        girdView.setAdapter(new SimpleAdapter(this, list, R.layout.girdview_icon_img, new String[]{"img", "name"}, new int[]{R.id.iv_img, R.id.tv_name}));
        girdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result is the resource id itself; for example, position 1 returns
                // R.drawable.link_icon_shop.
                setResult(RESULT_OK, new Intent().putExtra("picker_result", ICONS[position]));
                finish();
            }
        });
    }
}
