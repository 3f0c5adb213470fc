// Stand-in for the Banner library's click callback (com.youth.banner.listener, not served); the
// position counts images from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
