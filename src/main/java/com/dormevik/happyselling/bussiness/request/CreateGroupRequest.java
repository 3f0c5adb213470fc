package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/** Creating or editing an IM group on the server; ChatCode is the SDK's group id. */
public class CreateGroupRequest extends Request {
    private String Name, Content, Img, ChatCode, IMGroupOid;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public void setChatCode(String ChatCode) {
        this.ChatCode = ChatCode;
    }

    public void setIMGroupOid(String IMGroupOid) {
        this.IMGroupOid = IMGroupOid;
    }
}
