/*
 * Describes one entry in a file picker: name, path, type and size strings, flags for folder and
 * selection, and the File to send.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.File;

/**
 * A local file or folder offered for upload to the cloud disk.
 */
public class YunPanFileBean extends Entity {
    private String fileName;
    private String filePath;
    private String fileType;
    /**
     * fileSize is a String, so summing sizes across entries needs parsing first.
     */
    private String fileSize;
    /**
     * folder and select both start false, so a new bean counts as an unselected plain file until
     * set otherwise.
     */
    private boolean folder;
    private boolean select;
    /**
     * uploadFile holds a java.io.File separate from the filePath string; nothing here keeps the
     * two in step, so a caller changing one must update the other.
     */
    private File uploadFile;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isFolder() {
        return folder;
    }

    public void setFolder(boolean folder) {
        this.folder = folder;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public File getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(File uploadFile) {
        this.uploadFile = uploadFile;
    }
}
