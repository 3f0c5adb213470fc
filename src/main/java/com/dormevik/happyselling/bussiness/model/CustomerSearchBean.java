package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;
import java.util.List;

/** One page of the company-registry name search (reply "Data"); R is the row type it is read as. */
public class CustomerSearchBean<R extends CustomerSearchBean.ResultBean> extends Entity {
    private String totalCount;
    private List<R> result;

    public String getTotalCount() {
        return totalCount;
    }

    public List<R> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String companyKey;
        private String companyName;
        private String address;

        public String getCompanyKey() {
            return companyKey;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAddress() {
            return address;
        }
    }
}
