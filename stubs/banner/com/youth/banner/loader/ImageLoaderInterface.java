// Stand-in for the Banner library's image loader contract (com.youth.banner.loader, not served): makes
// the view of one page and loads an image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
