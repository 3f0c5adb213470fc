// Stand-in for the app's own XRecyclerView subclass that the workbench layout names; it adds nothing.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

public class MyXRecyclerView extends XRecyclerView {
    public MyXRecyclerView(Context context) { super(context); }

    public MyXRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MyXRecyclerView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
