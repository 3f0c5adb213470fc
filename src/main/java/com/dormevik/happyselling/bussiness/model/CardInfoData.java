/*
 * Bundles a card's full details: contact text fields, three EWM-prefixed strings, a template, a
 * position, and lists of articles, images and links. Every accessor reads or writes one field
 * directly with no checks or copies, so the object is a passive holder filled by whoever builds
 * it.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;
import java.util.List;

//名片详细
public class CardInfoData extends Entity{

    private String Address;
    /**
     * Articles, Image and Links start null and change only through their setters; the getters hand
     * back the stored list itself, so edits a caller makes to it show up in this object.
     */
    private List<ArticleCardBean> Articles;
    private String Company;
    private String EWMmdm;
    private String EWMmp;
    private String EWMwx;
    private String Email;
    private String Industry;
    private String Name;
    private String Oid;//oid
    private String Phone;
    private String QQ;
    private String Telephone;
    private String Website;
    private String WeiXin;
    private String Position;
    /**
     * Image is a list of ImageBean entries, while ImageBean has its own String field also named
     * Image; the two are unrelated.
     */
    private List<ImageBean> Image;
    private List<LinkInfo> Links;
    private String Template;
    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public List<ArticleCardBean> getArticles() {
        return Articles;
    }

    /**
     * Stores the given list reference as is; passing null clears the articles, and passing a
     * shared list means later changes to that list are seen here.
     */
    public void setArticles(List<ArticleCardBean> articles) {
        Articles = articles;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }

    public String getEWMmdm() {
        return EWMmdm;
    }

    public void setEWMmdm(String EWMmdm) {
        this.EWMmdm = EWMmdm;
    }

    public String getEWMmp() {
        return EWMmp;
    }

    public void setEWMmp(String EWMmp) {
        this.EWMmp = EWMmp;
    }

    public String getEWMwx() {
        return EWMwx;
    }

    public void setEWMwx(String EWMwx) {
        this.EWMwx = EWMwx;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String Industry) {
        this.Industry = Industry;
    }

    /**
     * Overrides the name accessors declared by Entity so they read and write this class's own Name
     * field.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String Website) {
        this.Website = Website;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    public void setWeiXin(String WeiXin) {
        this.WeiXin = WeiXin;
    }

    public List<ImageBean> getImage() {
        return Image;
    }

    public void setImage(List<ImageBean> Image) {
        this.Image = Image;
    }

    public List<LinkInfo> getLinks() {
        return Links;
    }

    public void setLinks(List<LinkInfo> Links) {
        this.Links = Links;
    }

    /**
     * Each image entry carries two strings; the sample above shows Image as null with only
     * ShowImage set, so code should not assume both are filled.
     */
    public static class ImageBean implements Serializable{
        /**
         * Image : null
         * ShowImage : /ImgFile/PhotoCard/201702/Heads_d48c02f4-0b03-4885-af17-71cfca2b2176.pdf.png
         */

        private String Image;
        private String ShowImage;

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getShowImage() {
            return ShowImage;
        }

        public void setShowImage(String ShowImage) {
            this.ShowImage = ShowImage;
        }
    }


    /**
     * The Template and Position accessors sit after the nested class but belong to the outer
     * CardInfoData.
     */
    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String Template) {
        this.Template = Template;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }
}
