/*
 * Pairs an Oid with a list of FilesBean entries, each holding Name, File and Type strings, all set
 * only through setters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;
import java.io.Serializable;
import java.util.ArrayList;

public class MeetFileUpLoadRequest extends Request {
    private String Oid;
    private ArrayList<FilesBean> Files;

    public void setOid(String v) {
        this.Oid = v;
    }

    /**
     * The list itself is stored, not a copy, so later changes the caller makes to it show up in
     * this request.
     */
    public void setFiles(ArrayList<FilesBean> v) {
        this.Files = v;
    }

    public static class FilesBean implements Serializable {
        private String Name;
        private String File;
        private String Type;

        public void setName(String name) {
            Name = name;
        }

        public void setFile(String file) {
            File = file;
        }

        public void setType(String type) {
            Type = type;
        }
    }
}
