/*
 * Holds a Context and an optional numeric id for a JavaScript bridge object; once it is added to a
 * WebView, only methods marked @JavascriptInterface can be called from page scripts.
 */
package com.dormevik.happyselling.interfac;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class MyJavascriptInterface extends BaseJavascriptInterface{

	protected Context context;
	protected long id;
	
	
	/**
	 * With this constructor, id keeps the Java default of 0.
	 */
	public MyJavascriptInterface(Context context){
		this.context = context;
	}
	
	public MyJavascriptInterface(Context context,long id){
		this.context = context;
		this.id = id;
	}
	
	@JavascriptInterface
	public void switchToReward() {
		
	}
	
	@JavascriptInterface
	public void imgFanHui() {
		
	}
	
	@JavascriptInterface
	public void switchToRewardTwo(String url) {
		
	}
	
}
