package com.dormevik.happyselling.bussiness.model;

/** The registry search page as the search presenters read it: status and message besides the rows. */
public class SameIndustryBean extends CustomerSearchBean<SameIndustryBean.ResultBean> {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean extends CustomerSearchBean.ResultBean {
        private String industryCat;

        public String getIndustryCat() {
            return industryCat;
        }
    }
}
