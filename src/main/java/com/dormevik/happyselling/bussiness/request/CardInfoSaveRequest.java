/*
 * Builds a card save request from top-level strings plus six lists of nested beans. Phones,
 * addresses, emails, socials and URLs each pair a type label with an item value, while
 * organizations carry name, unit, positional, address and type. Every member is a setter, so
 * nothing in the class reads the values back.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

import java.io.Serializable;
import java.util.List;

public class CardInfoSaveRequest extends Request {
    private String Oid;
    private String Fullname;
    private String Nickname;
    private String Imgpath;
    private String BackImgpath;
    private String Headimgpath;
    /**
     * Types is one String for the whole card, separate from the per-entry type in each nested
     * bean.
     */
    private String Types;
    /**
     * The six list setters store the caller's list itself, not a copy, so adding to that list
     * after setting it changes this request.
     */
    private List<PhonesBean> Phones;
    private List<OrganizationsBean> Organizations;
    private List<AddressesBean> Addresses;
    private List<EmailsBean> Emails;
    private List<SocialsBean> Socials;
    private List<UrlsBean> Urls;

    public void setOid(String v) {
        Oid = v;
    }

    public void setFullname(String v) {
        Fullname = v;
    }

    public void setNickname(String v) {
        Nickname = v;
    }

    public void setImgpath(String v) {
        Imgpath = v;
    }

    public void setBackImgpath(String v) {
        BackImgpath = v;
    }

    public void setHeadimgpath(String v) {
        Headimgpath = v;
    }

    public void setTypes(String v) {
        Types = v;
    }

    public void setPhones(List<PhonesBean> v) {
        Phones = v;
    }

    public void setOrganizations(List<OrganizationsBean> v) {
        Organizations = v;
    }

    public void setAddresses(List<AddressesBean> v) {
        Addresses = v;
    }

    public void setEmails(List<EmailsBean> v) {
        Emails = v;
    }

    public void setSocials(List<SocialsBean> v) {
        Socials = v;
    }

    public void setUrls(List<UrlsBean> v) {
        Urls = v;
    }

    /**
     * The five type/item bean classes share one shape but are distinct types, so a PhonesBean
     * cannot go into the Emails list; pick the class that matches the list.
     */
    public static class PhonesBean implements Serializable {
        private String type;
        private String item;

        public void setType(String v) {
            type = v;
        }

        public void setItem(String v) {
            item = v;
        }
    }

    public static class AddressesBean implements Serializable {
        private String type;
        private String item;

        public void setType(String v) {
            type = v;
        }

        public void setItem(String v) {
            item = v;
        }
    }

    public static class EmailsBean implements Serializable {
        private String type;
        private String item;

        public void setType(String v) {
            type = v;
        }

        public void setItem(String v) {
            item = v;
        }
    }

    public static class SocialsBean implements Serializable {
        private String type;
        private String item;

        public void setType(String v) {
            type = v;
        }

        public void setItem(String v) {
            item = v;
        }
    }

    public static class UrlsBean implements Serializable {
        private String type;
        private String item;

        public void setType(String v) {
            type = v;
        }

        public void setItem(String v) {
            item = v;
        }
    }

    /**
     * OrganizationsBean has no item field; its details are spread over name, unit, positional and
     * address, plus its own type.
     */
    public static class OrganizationsBean implements Serializable {
        private String name;
        private String unit;
        private String positional;
        private String address;
        private String type;

        public void setName(String v) {
            name = v;
        }

        public void setUnit(String v) {
            unit = v;
        }

        public void setPositional(String v) {
            positional = v;
        }

        public void setAddress(String v) {
            address = v;
        }

        public void setType(String v) {
            type = v;
        }
    }
}
