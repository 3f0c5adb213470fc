/*
 * Extends Response with one feiyongsq object under feiyongsq.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.feiyongsq;
import com.dormevik.happyselling.model.Response;

public class CostApplyDetailResponse extends Response {

    /**
     * The field and its type share one name, and the getter returns the field.
     */
    private feiyongsq feiyongsq;

    public feiyongsq getFeiyongsq() {
        return feiyongsq;
    }

    public void setFeiyongsq(feiyongsq feiyongsq) {
        this.feiyongsq = feiyongsq;
    }

}
