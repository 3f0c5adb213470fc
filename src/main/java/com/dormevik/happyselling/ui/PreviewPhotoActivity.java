package com.dormevik.happyselling.ui;

/**
 * Big-picture viewer of a post's images: the gallery pager, which reads the same extras
 * ("imgs", "image_index").
 */
public class PreviewPhotoActivity extends ImageGralleryPagerActivity {
}
