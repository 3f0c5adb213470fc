/*
 * Bundles the pieces an approval edit step works with: a key, two TextViews, a position, a
 * RecyclerView with its MyApprovalEditAdapter, and two string values. Each setter returns this, so
 * a caller can chain calls such as new MyApprovalParameter().setKey(k).setPostion(2).setValue1(v).
 */
package com.dormevik.happyselling.bussiness.model;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dormevik.happyselling.adapter.MyApprovalEditAdapter;

import java.io.Serializable;

public class MyApprovalParameter implements Serializable{
    private String key;
    /**
     * Holds references to the view objects themselves, so reading getTextView1().getText() later
     * returns what the view shows at that time.
     */
    private TextView textView1;
    private TextView textView2;
    /**
     * Primitive, so an unset position reads 0, which cannot be told apart from the first row.
     * Callers that rely on it must call setPostion.
     */
    private int postion;
    private RecyclerView recyclerView;
    private MyApprovalEditAdapter approvalEditAdapter;
    /**
     * Plain strings kept apart from the TextViews. Nothing here copies between them, so a caller
     * must update the matching view itself if the two should agree.
     */
    private String value1;
    private String value2;
    public MyApprovalEditAdapter getApprovalEditAdapter() {
        return approvalEditAdapter;
    }

    public MyApprovalParameter setApprovalEditAdapter(MyApprovalEditAdapter approvalEditAdapter) {
        this.approvalEditAdapter = approvalEditAdapter;
        return this;
    }

    public String getKey() {
        return key;
    }

    public MyApprovalParameter setKey(String key) {
        this.key = key;
        return this;
    }

    public TextView getTextView1() {
        return textView1;
    }

    public MyApprovalParameter setTextView1(TextView textView1) {
        this.textView1 = textView1;
        return this;
    }

    public TextView getTextView2() {
        return textView2;
    }

    public MyApprovalParameter setTextView2(TextView textView2) {
        this.textView2 = textView2;
        return this;
    }

    public int getPostion() {
        return postion;
    }

    public MyApprovalParameter setPostion(int postion) {
        this.postion = postion;
        return this;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public MyApprovalParameter setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public String getValue1() {
        return value1;
    }

    public MyApprovalParameter setValue1(String value1) {
        this.value1 = value1;
        return this;
    }

    public String getValue2() {
        return value2;
    }

    public MyApprovalParameter setValue2(String value2) {
        this.value2 = value2;
        return this;
    }
}
