/*
 * Extends Response with a list of feiyonglx entries under feiyonglx.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.feiyonglx;
import com.dormevik.happyselling.model.Response;

import java.util.List;

/**
 * 类的功能描述：费用类型
 */
public class CostApplyStyleResponse extends Response{


    private List<feiyonglx> feiyonglx;

    public List<feiyonglx> getFeiyonglx() {
        return feiyonglx;
    }

    /**
     * Stores the list itself, so later edits by the caller show through getFeiyonglx.
     */
    public void setFeiyonglx(List<feiyonglx> feiyonglx) {
        this.feiyonglx = feiyonglx;
    }

}
