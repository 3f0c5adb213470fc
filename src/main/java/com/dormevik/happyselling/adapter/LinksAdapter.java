package com.dormevik.happyselling.adapter;

/** Placeholder type for the link list of CardCopyActivity, which copies every link and never builds one. */
public class LinksAdapter {
}
