/*
 * Implements ShareContract.Presenter: it fetches the share payload for a URL and the list of share
 * targets, and reports both to a ShareContract.View. Gson parses each reply into a response
 * object, and its integer scode decides between the view's success method and onError with the
 * remark. For the target list, sortShareList puts recent conversations read from
 * ConversationSqlManager's cursor ahead of the server's entries and drops server entries whose oid
 * matches a conversation id. The constructor registers the presenter with its view, and the
 * allFriends field is rebuilt on each merge.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.ShareFreind;
import com.dormevik.happyselling.bussiness.request.ShareRequest;
import com.dormevik.happyselling.bussiness.response.ShareListResponse;
import com.dormevik.happyselling.bussiness.response.ShareResponse;
import com.dormevik.happyselling.contract.ShareContract;
import com.dormevik.happyselling.helper.ConversationSqlManager;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;
import java.util.List;

public class SharePresenter implements ShareContract.Presenter {
    private Context context;
    private ShareContract.View view;
    /**
     * Holds only entries built from conversation rows. It is cleared at the start of every
     * sortShareList call, so earlier results never accumulate.
     */
    private List<ShareFreind> allFriends=new ArrayList<ShareFreind>();

    public SharePresenter(Context context, ShareContract.View view){
        this.context=context;
        this.view=view;
        // The view gets its presenter reference during construction, so view must be non-null.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestData(String url) {
        // Sends the URL inside a ShareRequest to im/share and passes the parsed share object to
        // view.requestSuccess.
        ShareRequest shareRequest=new ShareRequest();
        shareRequest.setURL(url);
        OkHttpUtils
                .postString()
                .nameSpace("im/share")
                .content(shareRequest)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson=new Gson();
                        ShareResponse shareResponse=gson.fromJson(response,ShareResponse.class);
                        // scode is compared as an int here, unlike the string comparison in the
                        // order presenters.
                        if(shareResponse.getScode()==200){
                            SharePresenter.this.view.requestSuccess(shareResponse.getShare());
                        }else{
                            SharePresenter.this.view.onError(shareResponse.getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestShareList() {
        // A successful list reply does not go straight to the view. It first passes through
        // sortShareList.
        Request request=new Request();
        OkHttpUtils
                .postString()
                .nameSpace("im/sharelist")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson=new Gson();
                        ShareListResponse res=gson.fromJson(response,ShareListResponse.class);
                        if(res.getScode()==200){
                            sortShareList(res.getShareList());
                        }else{
                            SharePresenter.this.view.onError(res.getRemark());
                        }
                    }
                });
    }

    // 将最近会话放到分享列表前面，并去掉列表中重复的会话
    private void sortShareList(List<ShareFreind> shareFreinds){
        allFriends.clear();
        Cursor cursor = ConversationSqlManager.getLatestConversationCursor();

        // A null or empty cursor skips the merge, and the server list reaches the view unchanged.
        if( null != cursor && cursor.getCount() > 0){
            while (cursor.moveToNext()) {
                // Column 0 holds the session id, column 1 the face URL and column 2 the name.
                String faceUrl = cursor.getString(1) + "";
                String name = cursor.getString(2) + "";
                String sessionId = cursor.getString(0) + "";
                ShareFreind sh=new ShareFreind();
                sh.setName(name);
                sh.setOid(sessionId);
                sh.setHeadimg(faceUrl);
                sh.setSelect(1);
                // Type "1" is set when the id starts with g or G, and "2" for any other id.
                if(isPeerChat(sessionId)){
                    sh.setType("1");
                }else{
                    sh.setType("2");
                }

                for(int i=0;i<shareFreinds.size();i++){
                    if(shareFreinds.get(i).getOid().equals(sessionId)){
                        shareFreinds.remove(i);
                        // Stepping back after a removal rechecks the element that shifted into
                        // this index. With [A, B, B] and session B, index 1 is removed, giving [A,
                        // B]; i returns to 1 and the second B is removed too.
                        i--;
                    }
                }
                allFriends.add(sh);

            }

            if(null != cursor){
                cursor.close();
            }

            // Runs only after a non-empty cursor, once the cursor is closed.
            ConversationSqlManager.getInstance().destroy();
        } else if(null != cursor){
            cursor.close();
        }

        if(allFriends.size()>0){
            // Recent entries keep cursor order at the front. Server list [X, Y, Z] with recent
            // conversations [Y, W] becomes [X, Z] after removal, then [Y, W, X, Z].
            shareFreinds.addAll(0,allFriends);
        }

        // The view receives the same list object parsed from the reply, changed in place.
        view.onShareList(shareFreinds);
    }

    /**
     * Returns true only for a non-null id whose first letter is g in either case. Every other id
     * is false.
     */
    public boolean isPeerChat(String chatOid) {
        return chatOid != null && chatOid.toLowerCase().startsWith("g");
    }
}
