/*
 * Declares an empty presenter and view pair that adds nothing beyond BasePresenter and BaseView.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class MessagePageContract {
    public interface Presenter extends BasePresenter {

    }

    public interface View extends BaseView<Presenter> {
    }
}
