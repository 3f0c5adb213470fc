/*
 * Shows the read-status entries for one message as a list. newInstance stores a type and a message
 * id in the arguments. onViewCreated sets up the list and adapter, creates the presenter and asks
 * it for data with those two values. Results arrive in onSuccess, which refills the shared list or
 * shows the no-data text, and failures arrive in onError as a toast.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ChatReadAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.ChatRead;
import com.dormevik.happyselling.contract.ChatReadDataContract;
import com.dormevik.happyselling.presenter.ChatReadPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReadFragment extends BaseFragment implements ChatReadDataContract.View {

    @BindView(R.id.read_status_list)
    XRecyclerView read_status_list;
    @BindView(R.id.no_data_state)
    TextView no_data_state;
    private ChatReadDataContract.Presenter presenter;
    private String type;
    private String msgId;
    private List<ChatRead> chatReads = new ArrayList<>();
    private ChatReadAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_read;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before the query, since onSuccess calls notifyDataSetChanged on
        // it.
        initView();
        new ChatReadPresenter(getContext(),this);
        Bundle bundle = getArguments();
        // Requires the arguments set by newInstance. The query goes through the presenter field,
        // the one filled through setPresenter.
        presenter.queryReadData(bundle.getString("type"),bundle.getString("msgId"));
    }

    public static ReadFragment newInstance(String type,String masgid){
        ReadFragment readFragment = new ReadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("msgId",masgid);
        readFragment.setArguments(bundle);
        return readFragment;
    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        read_status_list.setLayoutManager(layoutManager);
        // Both pull-to-refresh and load-more are off, so no refresh or paging gesture triggers
        // loading.
        read_status_list.setLoadingMoreEnabled(false);
        read_status_list.setPullRefreshEnabled(false);
        adapter = new ChatReadAdapter(getContext(),chatReads);
        read_status_list.setAdapter(adapter);
    }

    @Override
    public void setPresenter(ChatReadDataContract.Presenter presenetr) {
        this.presenter = presenetr;
    }

    @Override
    public void onSuccess(List<ChatRead> chatReads) {
        if (chatReads!=null&& !chatReads.isEmpty()){
            no_data_state.setVisibility(View.GONE);
            // Refills the same list instance given to the adapter in initView rather than
            // replacing it, then tells the adapter to redraw.
            this.chatReads.clear();
            this.chatReads.addAll(chatReads);
            adapter.notifyDataSetChanged();
        }else {
            // A null or empty result only shows the no-data text, and any earlier entries stay in
            // the list.
            no_data_state.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }
}
