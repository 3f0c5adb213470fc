/*
 * Read-only card entry holding a name, an id, a thumbnail path, an IsLast string and a list of
 * organization entries, each of which is a position and an address.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;
import java.util.List;

public class ManageFragmentCardInfoBean extends Entity {
    /**
     * Stays null if never assigned, and the getter returns the stored list itself, not a copy.
     */
    private List<OrganizationsBean> Organizations;
    private String ImgPathThumbnail;
    private String IsLast;
    private String Name;
    private String Oid;

    public List<OrganizationsBean> getOrganizations() {
        return Organizations;
    }

    public String getImgPathThumbnail() {
        return ImgPathThumbnail;
    }

    public String getIsLast() {
        return IsLast;
    }

    @Override
    public String getName() {
        return Name;
    }

    public String getOid() {
        return Oid;
    }

    /**
     * Unlike the outer class, this nested class is not an Entity and does not implement
     * Serializable.
     */
    public static class OrganizationsBean {
        private String positional;
        private String address;

        public String getPositional() {
            return positional;
        }

        public String getAddress() {
            return address;
        }
    }
}
