/*
 * Carries an upload description (disk Type, Folder, total Size, Status and a list of FilesBean,
 * one per file), all set through plain setters with no getters.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

import java.io.Serializable;
import java.util.List;

/**
 * Cloud-disk upload: the target disk (Type 0 mine, 1 department, 2 company) and folder, the total
 * size in KB and the files (FileName = stored object URL).
 */
public class CheckSizeRequest extends Request {
    private String Type;
    private String Folder;
    /**
     * The caller totals the file sizes as numbers and sets the result as a string, e.g. 1500 and
     * 548 give "2048".
     */
    private String Size;
    private String Status;
    private List<FilesBean> Files;

    public void setType(String type) {
        Type = type;
    }

    public void setFolder(String folder) {
        Folder = folder;
    }

    public void setSize(String size) {
        Size = size;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Stores the given list itself, so files added to it later are carried too.
     */
    public void setFiles(List<FilesBean> files) {
        Files = files;
    }

    /**
     * Each entry keeps FileName apart from the display Name, plus FileType and its own Size
     * string.
     */
    public static class FilesBean implements Serializable {
        private String FileName;
        private String FileType;
        private String Name;
        private String Size;

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public void setFileType(String fileType) {
            FileType = fileType;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setSize(String size) {
            Size = size;
        }
    }
}
