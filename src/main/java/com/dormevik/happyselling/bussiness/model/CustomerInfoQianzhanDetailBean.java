/*
 * Mirrors a nested reply in two branches. detail leads to DetailBean.ResultBean, a company record
 * of string fields plus gdList and memberList. updateselect leads to UpdateselectBean.ResultBeanX,
 * whose changeInfo list groups ContentBean entries under a date. Every type exposes getters only,
 * so nothing in this class writes the fields; any level left unset reads as null, and callers
 * walking getDetail().getResult() must check each step.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;
import java.util.List;

/** Company-registry detail: detail.result (company record) and updateselect.result.changeInfo (change records). */
public class CustomerInfoQianzhanDetailBean extends Entity {
    private DetailBean detail;
    private UpdateselectBean updateselect;

    public DetailBean getDetail() {
        return detail;
    }

    public UpdateselectBean getUpdateselect() {
        return updateselect;
    }

    /**
     * Wraps the status and message strings around result; their values are not interpreted here.
     */
    public static class DetailBean implements Serializable {
        private String status;
        private String message;
        private ResultBean result;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public ResultBean getResult() {
            return result;
        }

        /**
         * Named ResultBean, distinct from UpdateselectBean's ResultBeanX; the two nested result
         * types hold unrelated data.
         */
        public static class ResultBean implements Serializable {
            private String companyName;
            private String companyKey;
            private String companyCode;
            private String creditCode;
            private String businessStatus;
            private String address;
            private String email;
            private String webSite;
            private String phone;
            private String issueTime;
            private String faRen;
            /**
             * Money, dates and codes such as regMoney and issueTime stay as raw strings, with no
             * parsing or format checks.
             */
            private String regMoney;
            private String regNumber;
            private String regOrgName;
            private String regType;
            private String bussiness;
            private String bussinessDes;
            private List<GdListBean> gdList;
            private List<MemberListBean> memberList;

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyKey() {
                return companyKey;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public String getCreditCode() {
                return creditCode;
            }

            public String getBusinessStatus() {
                return businessStatus;
            }

            public String getAddress() {
                return address;
            }

            public String getEmail() {
                return email;
            }

            public String getWebSite() {
                return webSite;
            }

            public String getPhone() {
                return phone;
            }

            public String getIssueTime() {
                return issueTime;
            }

            public String getFaRen() {
                return faRen;
            }

            public String getRegMoney() {
                return regMoney;
            }

            public String getRegNumber() {
                return regNumber;
            }

            public String getRegOrgName() {
                return regOrgName;
            }

            public String getRegType() {
                return regType;
            }

            public String getBussiness() {
                return bussiness;
            }

            public String getBussinessDes() {
                return bussinessDes;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made by a caller alter this
             * record.
             */
            public List<GdListBean> getGdList() {
                return gdList;
            }

            public List<MemberListBean> getMemberList() {
                return memberList;
            }

            /**
             * One gdList entry: gdName and money, both strings.
             */
            public static class GdListBean implements Serializable {
                private String gdName;
                private String money;

                public String getGdName() {
                    return gdName;
                }

                public String getMoney() {
                    return money;
                }
            }

            /**
             * One memberList entry: memberName and position, both strings.
             */
            public static class MemberListBean implements Serializable {
                private String memberName;
                private String position;

                public String getMemberName() {
                    return memberName;
                }

                public String getPosition() {
                    return position;
                }
            }
        }
    }

    /**
     * Like DetailBean, this implements Serializable; Java serialization needs that of every object
     * reachable from what is written, so any new nested field type must implement it too.
     */
    public static class UpdateselectBean implements Serializable {
        private ResultBeanX result;

        public ResultBeanX getResult() {
            return result;
        }

        /**
         * Holds only changeInfo, the list of change records.
         */
        public static class ResultBeanX implements Serializable {
            private List<ChangeInfoBean> changeInfo;

            /**
             * As with gdList, the list itself is returned, and it reads null if the field was
             * never set.
             */
            public List<ChangeInfoBean> getChangeInfo() {
                return changeInfo;
            }

            /**
             * A change record: one date string and the content list of entries under it.
             */
            public static class ChangeInfoBean implements Serializable {
                private String date;
                private List<ContentBean> content;

                public String getDate() {
                    return date;
                }

                public List<ContentBean> getContent() {
                    return content;
                }

                /**
                 * Three strings, bgsx, bgq and bgh, returned as received.
                 */
                public static class ContentBean implements Serializable {
                    private String bgsx;
                    private String bgq;
                    private String bgh;

                    public String getBgsx() {
                        return bgsx;
                    }

                    public String getBgq() {
                        return bgq;
                    }

                    public String getBgh() {
                        return bgh;
                    }
                }
            }
        }
    }
}
