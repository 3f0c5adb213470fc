/*
 * Runs the article search screen: typed keywords are sent to the presenter, and matching articles
 * are shown in a list that loads more pages as the user scrolls. Each new keyword of two or more
 * characters resets the paging state and requests the first page. Results arrive in onDataInited,
 * which replaces or extends the shared list depending on whether oid is empty, updates the result
 * count, and toggles between the list and the no-data view. Tapping a result opens
 * ArticleWebViewActivity with that Article passed in a Bundle.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ArticleSearchAdapter;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.CommunitySearchAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Article;
import com.dormevik.happyselling.bussiness.model.Community;
import com.dormevik.happyselling.contract.ArticleSearchContract;
import com.dormevik.happyselling.presenter.ArticleSearchPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleSearchActivity extends BaseActivity implements ArticleSearchContract.View,XRecyclerView.LoadingListener {

	
	@BindView(R.id.search_text)
	EditText search_text;
	
	@BindView(R.id.delete_words)
	ImageView delete_words;
	
	@BindView(R.id.search_count)
	TextView search_count;
	
	@BindView(R.id.no_data_state)
	TextView no_data_state;
	
	@BindView(R.id.article_search_result)
	XRecyclerView article_search_result; 
	
	private ArticleSearchContract.Presenter presenter;
	
	private ArticleSearchAdapter articleSearchAdapter;
	
	private CommunitySearchAdapter communitySearchAdapter;
	
	/**
	 * Set once a returned page's last item has getIsLast()==1, and cleared for each new keyword;
	 * while true, onLoadMore makes no request.
	 */
	private boolean isLast = false;
	
	private List<Article> list = new ArrayList<Article>();
	
	private List<Community> communities = new ArrayList<Community>();
	
	private int page = 1;
	
	/**
	 * Paging cursor. Empty means a fresh search whose results replace the list; otherwise it holds
	 * the oid of the last loaded article and is sent with the next request so results are
	 * appended.
	 */
	private String oid;
	
	private String keyWord;
  
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("文章库查询");
		// The new presenter is not kept here; the presenter field is only assigned in
		// setPresenter.
		new ArticleSearchPresenter(this, this, 1);
		setLeftIconVisble2(R.drawable.icon_back);
		initView();
	}
	
	private void initView(){
		
		search_text.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					delete_words.setVisibility(View.GONE);
				}else {
					delete_words.setVisibility(View.VISIBLE);
					// Searches start at two characters: typing "a" only shows the clear icon,
					// while "ab" resets paging and asks for page 1 with an empty oid. Emptying the
					// box hides the icon but leaves the last results on screen.
					if (s.toString().length()>1) {
						oid = "";
						keyWord = s.toString();
						isLast = false;
					    page = 1;	
						presenter.requestData(page,"",keyWord);
					}
				}
				
			}
		});
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		article_search_result.setLayoutManager(layoutManager);
		// Pull-to-refresh is off, so onRefresh stays empty and only onLoadMore asks for further
		// pages.
		article_search_result.setPullRefreshEnabled(false);
		article_search_result.setLoadingMoreEnabled(true);
		article_search_result.setLoadingListener(this);
		articleSearchAdapter = new ArticleSearchAdapter(this, list);
		article_search_result.setAdapter(articleSearchAdapter);
		
		articleSearchAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
			
			@Override
			public void onItemClick(View v, int position) {
				Bundle bundle = new Bundle();
				// The click position is one past the list index, so position 1 opens list.get(0).
				bundle.putSerializable("Article", list.get(position-1));
				switchToActivity(ArticleWebViewActivity.class, bundle);
			}
		});
		
		
	}
	
	@OnClick({R.id.delete_words})
	public void onClick(View view) {
		// Setting empty text runs afterTextChanged, which hides this icon and sends no request.
		search_text.setText("");
	}
	
	@Override
	public int getContentViewId() {
		return R.layout.activity_article_search;
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		// Once the last page is loaded, only the footer is stopped, so scrolling further makes no
		// request.
		if (isLast) {
			article_search_result.loadMoreComplete();
		}else {
			presenter.requestData(page,oid,keyWord);
		}
	}

	@Override
	public void setPresenter(ArticleSearchContract.Presenter presenetr) {
		this.presenter = presenetr;
	}

	@Override
	public void onDataInited(List<Article> list) {
		// The parameter shadows the field; the field is reached through this.list.
		if (list!=null && list.size()>0) {
			if (list.get(list.size()-1).getIsLast()==1) {
				isLast = true;
			}
			// Example: a new search leaves oid empty, so the old results are cleared. The last
			// item's oid, say "A9", is then stored, and the next onLoadMore sends "A9", so those
			// results are appended.
			if (TextUtils.isEmpty(oid)) {
				this.list.clear();
			}
			articleSearchAdapter.setSearchWord(keyWord);
			this.list.addAll(list);
			oid = list.get(list.size()-1).getOid();
			// The header total comes from the first item's getCu() and is formatted as HTML.
			search_count.setText(Html.fromHtml(getResources().getString(R.string.search_article_result, list.get(0).getCu())));
		}
		if (this.list.size()==0) {
			no_data_state.setVisibility(View.VISIBLE);
			article_search_result.setVisibility(View.GONE);
			search_count.setText(Html.fromHtml(getResources().getString(R.string.search_article_result, 0)));
		}else {
			no_data_state.setVisibility(View.GONE);
			article_search_result.setVisibility(View.VISIBLE);
		}
		// Runs on every response, including empty ones, so the load-more footer always stops.
		article_search_result.loadMoreComplete();
		articleSearchAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCommunityInited(List<Community> list) {
		// Community results are reset only when page is 1, and only then is the header count taken
		// from getSearchCount().
		if (page==1) {
			communities.clear();
		}
		if (list!=null && list.size()>0) {
			no_data_state.setVisibility(View.GONE);
			if (list.get(list.size()-1).getIsLast()==1) {
				isLast = true;
			}
			if (page==1) {
				communitySearchAdapter.setSearchWord(keyWord);
				search_count.setText(Html.fromHtml(getResources().getString(R.string.search_community_result, list.get(0).getSearchCount())));
			}
			communities.addAll(list);
		}else {
			no_data_state.setVisibility(View.VISIBLE);
			search_count.setText(Html.fromHtml(getResources().getString(R.string.search_community_result, 0)));
		}
		communitySearchAdapter.notifyDataSetChanged();
	}

	@Override
	public void onError(String msg) {
		ToastUtil.show(msg);
	}

	 
	 
	
}
