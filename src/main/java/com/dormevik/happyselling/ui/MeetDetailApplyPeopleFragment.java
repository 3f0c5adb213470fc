/*
 * Lists the people who applied for meetings and lets the user approve or reject each one. The
 * arguments decide the source: with an oid it loads applicants for that meeting through meetApply,
 * and without one it loads applicants for all meetings through meetAllApply, both filtered by TAG.
 * An item click sends checkMeet for that applicant. On success, type "1" also force-pulls the
 * applicant into a chat group, and then the row is removed and three EventBus events are posted so
 * other screens refresh.
 */
package com.dormevik.happyselling.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MeetDetailApplyPeopleAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.MeetDatailApplyMemberBean;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.presenter.MeetDetailPresenter;
import com.dormevik.happyselling.presenter.MeetDetailTitlePresenter;
import com.dormevik.happyselling.service.GroupMemberService;
import com.dormevik.happyselling.util.ToastUtil;
import com.yuntongxun.ecsdk.ECGroupManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * TAG and oid are set through this constructor, which keeps them in the fragment arguments.
 */
@SuppressLint("ValidFragment")
public class MeetDetailApplyPeopleFragment extends Fragment {

    /**
     * Read from the arguments in onCreateView; passed to both loaders and to the adapter.
     */
    private String TAG;
    /**
     * Meeting id from the arguments; null selects the all-meetings request.
     */
    private String oid;

    XRecyclerView xRecyclerView;
    TextView noDataTextView;
    MeetDetailApplyPeopleAdapter adapter;
    /**
     * Replaced by the list from each successful load, and the adapter shares this same list, so
     * removing an item here and notifying the adapter updates the view.
     */
    ArrayList<MeetDatailApplyMemberBean> memberList;

    /**
     * Needed when the framework recreates the fragment: it calls this constructor and restores the
     * saved arguments, so onCreateView still finds TAG and oid.
     */
    public MeetDetailApplyPeopleFragment() {
    }

    /**
     * Arguments written here survive recreation, unlike plain field assignments.
     */
    public MeetDetailApplyPeopleFragment(String TAG, String oid) {
        Bundle args = new Bundle();
        args.putString("TAG", TAG);
        args.putString("oid", oid);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is null when no arguments were set, so the fragment must be created
        // through the two-argument constructor or be given a Bundle.
        TAG = getArguments().getString("TAG");
        oid = getArguments().getString("oid");
        View view = inflater.inflate(R.layout.fragment_meet_detail_apply, container, false);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.xr_recycler);
        noDataTextView = (TextView) view.findViewById(R.id.no_data_state);
        // The load starts on every view creation, so returning to the fragment fetches the list
        // again.
        if (oid != null) {
            loadData();
        } else {
            loadAllData();
        }
        return view;
    }

    private void loadAllData() {
        // Empties any earlier list and refreshes the old adapter so stale rows are not shown while
        // the new request runs.
        if (memberList != null) {
            memberList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        MeetDetailPresenter presenter = new MeetDetailPresenter(getActivity());
        presenter.meetAllApply(TAG, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    // The string "0" is the presenter's signal for no applicants: only the empty
                    // label is shown and the list is left unchanged.
                    if (object.equals("0")) {
                        noDataTextView.setVisibility(View.VISIBLE);
                    } else {
                        // Any other non-null result is treated as the applicant list; a result of
                        // another type fails at this cast.
                        memberList = (ArrayList<MeetDatailApplyMemberBean>) object;
                        setRecycler(TAG, memberList);
                    }
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void loadData() {
        if (memberList != null) {
            memberList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        MeetDetailPresenter presenter = new MeetDetailPresenter(getActivity());
        // Same flow as loadAllData, but scoped to one meeting through oid.
        presenter.meetApply(oid, TAG, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    if (object.equals("0")) {
                        noDataTextView.setVisibility(View.VISIBLE);
                    } else {
                        memberList = (ArrayList<MeetDatailApplyMemberBean>) object;
                        setRecycler(TAG, memberList);
                    }
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * Builds a new adapter and configures the recycler on each successful load; pull-to-refresh
     * and load-more are both disabled because the list is only reloaded when the view is
     * recreated.
     */
    private void setRecycler(String TAG, ArrayList<MeetDatailApplyMemberBean> memberList) {
        adapter = new MeetDetailApplyPeopleAdapter(getActivity(), memberList, TAG);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setAdapter(adapter);
        // The adapter reports the clicked row and a numeric decision; for example, position 2 with
        // type 1 sends the third applicant's oid with type "1".
        adapter.applyCheck(new MeetDetailApplyPeopleAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(int position, int type) {
                // Reads the field, which holds the same list the adapter was built with, so
                // positions match the displayed rows.
                checkMeet(MeetDetailApplyPeopleFragment.this.memberList.get(position).getOid(), type + "", position);
            }
        });
    }

    /**
     * The position is captured for the success callback, so the list must not change between the
     * click and the response, or the wrong row is removed.
     */
    private void checkMeet(String oid, String type, int position) {
        MeetDetailTitlePresenter presenter = new MeetDetailTitlePresenter(getActivity());
        presenter.checkMeet(oid, type, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show(object.toString());
                // Type "1" also force-pulls the member's uid into the group given by getChatCode.
                // If that throws, the error is printed and shown to the user, and the check still
                // counts as done.
                if (type.equals("1")) {
                    // Only this applicant's uid is passed to the invite call, with an empty
                    // invitation message.
                    String[] selectUser = {memberList.get(position).getUid()};
                    try {
                        GroupMemberService.inviteMembers(memberList.get(position).getChatCode(), "", ECGroupManager.InvitationMode.FORCE_PULL, selectUser);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(e.toString());
                    }
                }
                // remove(Object) deletes the first element equal to the one at position, so a
                // duplicate earlier in the list would be removed instead.
                memberList.remove(memberList.get(position));
                adapter.notifyDataSetChanged();
                // Posts three signals in turn: the strings "update" and "fragmentUpdata", then a
                // NotifyUpdateEvent styled "refresh_data". Each reaches a different set of
                // subscribers.
                EventBus.getDefault().post("update");
                EventBus.getDefault().post("fragmentUpdata");
                NotifyUpdateEvent event=new NotifyUpdateEvent();
                event.setStyle("refresh_data");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(Object object) {
                // On failure the row stays in the list, so the same applicant can be checked
                // again.
                ToastUtil.show(object.toString());
            }
        });
    }
}
