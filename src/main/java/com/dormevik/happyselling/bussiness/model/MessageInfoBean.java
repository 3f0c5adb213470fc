/*
 * Reply record for a post detail. It holds the sender name and avatar, date, an IsLast marker, a
 * type and the content, all as strings with accessors that only read and write fields.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**类似于朋友圈发言  详情聊天回复实体
 */
public class MessageInfoBean extends Entity {

    private String Name;
    private String Headimg;
    private String Bdate;
    /**
     * IsLast is a string, not a boolean, so callers must compare its text. Nothing here parses or
     * validates it.
     */
    private String IsLast;
    private String Type;
    private String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    @Override
    public String getName() {
        return Name;
    }

    /**
     * The parameter shadows the field, so the this. qualifier is what makes the assignment reach
     * the field instead of the parameter.
     */
    @Override
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String Headimg) {
        this.Headimg = Headimg;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String Bdate) {
        this.Bdate = Bdate;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String IsLast) {
        this.IsLast = IsLast;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
