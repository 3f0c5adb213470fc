/*
 * Shows a fixed set of 34 on/off switches and keeps each one in step with a server flag through
 * the presenter. onCreate looks up the switches through the parallel ids array, then calls start,
 * after which the presenter's data arrives in onRequesDataSuccess. Each list entry is paired with
 * the switch at the same position. Toggling that switch sends the entry's Oid with "1" or "0" to
 * changeStatus.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.FenZhi;
import com.dormevik.happyselling.contract.ClientInfoSetContract;
import com.dormevik.happyselling.presenter.ClientInfoSetPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.SwitchView;

import java.util.List;

/**
 * 客户资料设置
 */
public class ClientInfoSetActivity extends BaseActivity implements ClientInfoSetContract.View {


    private ClientInfoSetContract.Presenter presenetr;

    /**
     * Index i holds the view for ids[i]. Both arrays must stay the same length, because the lookup
     * loop runs over switchViews.length.
     */
    private SwitchView switchViews[] = new SwitchView[34];
    private int[]ids={R.id.switch_1,R.id.switch_2,R.id.switch_3,R.id.switch_4,R.id.switch_5,R.id.switch_6,R.id.switch_7,R.id.switch_8,R.id.switch_9,R.id.switch_10,R.id.switch_11,R.id.switch_12,R.id.switch_13,R.id.switch_14,
    R.id.switch_15,R.id.switch_16,R.id.switch_17,R.id.switch_18,R.id.switch_19,R.id.switch_20,R.id.switch_21,R.id.switch_22,R.id.switch_23,R.id.switch_24,R.id.switch_25,R.id.switch_26,R.id.switch_27,R.id.switch_28,
    R.id.switch_29,R.id.switch_30,R.id.switch_31,R.id.switch_32,R.id.switch_33,R.id.switch_34};

    @Override
    public int getContentViewId() {
        return R.layout.activity_client_info_set;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("客户资料设置");
        setLeftIconVisble();

        for (int i = 0; i <switchViews.length ; i++) {
            switchViews[i]=(SwitchView) findViewById(ids[i]);

        }
        new ClientInfoSetPresenter(this,this);
        // presenetr is assigned only in setPresenter, so this call relies on the presenter having
        // been handed to the view before this point.
        presenetr.start();
    }


    @Override
    public void onRequesDataSuccess(List<FenZhi> fenZhis) {
        for (int i = 0; i<fenZhis.size();i++) {
              final FenZhi f = fenZhis.get(i);
            // A ZDType of 1 opens the switch; any other value closes it.
            if(f.getZDType()==1){
                switchViews[i].setOpened(true);
            }else {
                switchViews[i].setOpened(false);
            }
            switchViews[i].setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                @Override
                public void toggleToOn(SwitchView view) {
                    // The status change is sent first and the switch is then set to match. f is
                    // captured per entry, so each switch reports its own Oid.
                    presenetr.changeStatus(f.getOid(),"1");
                    view.toggleSwitch(true);
                }

                @Override
                public void toggleToOff(SwitchView view) {
                    presenetr.changeStatus(f.getOid(),"0");
                    view.toggleSwitch(false);
                }
            });

        }

    }

    @Override
    public void onError(String msg) {
          ToastUtil.show(msg);
    }

    @Override
    public void onChangeSuccess() {

    }

    @Override
    public void setPresenter(ClientInfoSetContract.Presenter presenetr) {
        this.presenetr=presenetr;
    }
}
