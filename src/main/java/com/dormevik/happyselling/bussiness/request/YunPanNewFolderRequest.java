/*
 * Carries a Name, a Type, a Folder and a Status as strings, set only through setters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class YunPanNewFolderRequest extends Request {
    private String Name;
    private String Type;
    private String Folder;
    private String Status;

    public void setName(String value) {
        this.Name = value;
    }

    public void setType(String value) {
        this.Type = value;
    }

    public void setFolder(String value) {
        this.Folder = value;
    }

    public void setStatus(String value) {
        this.Status = value;
    }
}
