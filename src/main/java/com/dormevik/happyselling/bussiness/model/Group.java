/*
 * Describes one group: its identity and naming strings, admin details, a chat code, intro text,
 * member count and date, a list of GroupMember entries, and the IsApply, IsMember and Type
 * strings. Each field has a plain get/set pair with no validation or copying. Size is a String and
 * Count an int, and neither is derived from Members.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

public class Group extends Entity {

    private String Oid;
    /**
     * Name backs the overridden base-class name accessors below.
     */
    private String Name;
    private String Size;
    private String First;
    private String Simple;
    private String Pinyin;
    private String Url;


    private String AdminUid;
    private String AdminName;
    private String ChatCode;

    /**
     * Search has its own accessors; nothing in this class fills it from the other fields.
     */
    private String Search;
    //群简介内容
    private String Content;
    //群成员总数
    private int Count;
    //群简介创建日期
    private String Bdate;

    /**
     * getMembers returns this list itself, so edits through it change the group; its size is not
     * tied to Count.
     */
    private List<GroupMember> Members;

    private String IsApply;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getFirst() {
        return First;
    }

    public void setFirst(String first) {
        First = first;
    }

    public String getSimple() {
        return Simple;
    }

    public void setSimple(String simple) {
        Simple = simple;
    }

    public String getPinyin() {
        return Pinyin;
    }

    public void setPinyin(String pinyin) {
        Pinyin = pinyin;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getAdminUid() {
        return AdminUid;
    }

    public void setAdminUid(String adminUid) {
        AdminUid = adminUid;
    }

    public String getAdminName() {
        return AdminName;
    }

    public void setAdminName(String adminName) {
        AdminName = adminName;
    }

    public String getChatCode() {
        return ChatCode;
    }

    public void setChatCode(String chatCode) {
        ChatCode = chatCode;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public String getSearch() {
        return Search;
    }

    public void setSearch(String search) {
        Search = search;
    }

    public List<GroupMember> getMembers() {
        return Members;
    }

    public void setMembers(List<GroupMember> members) {
        Members = members;
    }

    public String getIsApply() {
        return IsApply;
    }

    public void setIsApply(String isApply) {
        IsApply = isApply;
    }

    public String getIsMember() {
        return IsMember;
    }

    public void setIsMember(String isMember) {
        IsMember = isMember;
    }

    /**
     * IsMember and Type are declared after their accessors; field order has no effect on Java
     * access, so they behave like the fields above.
     */
    private String IsMember;

    private String Type;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
