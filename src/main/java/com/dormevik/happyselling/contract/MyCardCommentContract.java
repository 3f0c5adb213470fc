/*
 * Declares a presenter that fetches CardComment lists by an int pageFlag and deletes a comment by
 * String id, and a view that receives either the list, an argument-free delete confirmation or an
 * error String.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.CardComment;

import java.util.List;

public class MyCardCommentContract {
    public interface Presenter extends BasePresenter {

        void requestCardComment(int pageFlag);
        void requestDeleteComment(String id);
    }

    public interface View extends BaseView<MyCardCommentContract.Presenter> {

        void onError(String error);

        void onMyCardComment(List<CardComment> cardCommentList);

        void onDeleteCommentSuccess();

    }
}
