/*
 * Serializable record for one file entry. It carries the entry's listing data: ids, names, type,
 * size, download count, a date string and a folder value. It also carries transfer state: progress
 * values, start/stop and done flags, local File objects and paths. Most setters return the bean
 * itself, so a row can be filled in one chained expression, e.g. new
 * YunFilesBean().setOid(5).setName(n).setSize(s). setSaveTime and setDownPath return void and must
 * be called as separate statements. toString prints only the listing fields, from isChoice through
 * DownPath, so transfer state never appears in text built from it.
 */
package com.dormevik.happyselling.bussiness.model;

import java.io.File;
import java.io.Serializable;

/**
 * Every field is private and read or written only through its own accessor. No method derives one
 * field from another, so related values such as progress and longProgress, or isdownLoad and
 * isDone, stay consistent only if callers update them together.
 */
public class YunFilesBean implements Serializable {

    private boolean isChoice;
    private int Oid;
    /**
     * Oids is a String kept beside the int Oid. The two are independent fields, and setting one
     * leaves the other unchanged.
     */
    private String Oids;
    private int EmployeeOid;
    private String Name;
    private String FileType;
    private String FileName;
    /**
     * Size is a long, like longProgress below, so files over 2 GB fit.
     */
    private long Size;
    private int DownLoadCount;
    private String EName;
    private String Bdate;
    private String YunFilesType;
    private String MoveOrSaveFilesType;
    /**
     * Folder is an int, not a boolean, and nothing in this class limits it to particular values.
     */
    private int Folder;
    private int resImg;
    private String DownPath;
    /**
     * progress is an int while longProgress is a long. Neither is computed from the other, so code
     * that displays one must also be the code that sets it.
     */
    private int progress;
    private int itemType;
    private long longProgress;
    private boolean isdownLoad;
    private boolean isupLoad;
    private boolean isStartOrStop;
    private boolean isDone;
    private String FilePath;
    /**
     * downloadFile and uploadFile are java.io.File, which implements Serializable, so they are
     * written out with the bean. The String paths DownPath, FilePath and UpLoadFilePath are stored
     * separately and are never derived from these File objects.
     */
    private File downloadFile;
    private String ossName;



    /**
     * tv_down_progress holds progress as ready-made text, independent of the numeric progress
     * fields.
     */
    private String tv_down_progress;
    private String UpLoadFilePath;
    private File uploadFile;
    /**
     * saveTime is a long with no unit fixed by this class.
     */
    private long saveTime;

    public String getOssName() {
        return ossName;
    }

    public YunFilesBean setOssName(String ossName) {
        this.ossName = ossName;
        return this;
    }

    public String getFilePath() {
        return FilePath;
    }

    public YunFilesBean setFilePath(String filePath) {
        FilePath = filePath;
        return this;
    }

    public String getUpLoadFilePath() {
        return UpLoadFilePath;
    }

    public YunFilesBean setUpLoadFilePath(String upLoadFilePath) {
        UpLoadFilePath = upLoadFilePath;
        return this;
    }

    public File getDownloadFile() {
        return downloadFile;
    }

    public YunFilesBean setDownloadFile(File downloadFile) {
        this.downloadFile = downloadFile;
        return this;
    }

    public File getUploadFile() {
        return uploadFile;
    }

    public YunFilesBean setUploadFile(File uploadFile) {
        this.uploadFile = uploadFile;
        return this;
    }

    public boolean isDone() {
        return isDone;
    }

    public YunFilesBean setDone(boolean done) {
        isDone = done;
        return this;
    }

    public long getSaveTime() {
        return saveTime;
    }

    /**
     * Unlike most setters here, this one returns void, so it cannot sit inside a setter chain.
     */
    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public boolean isStartOrStop() {
        return isStartOrStop;
    }

    public YunFilesBean setStartOrStop(boolean startOrStop) {
        isStartOrStop = startOrStop;
        return this;
    }

    public long getLongProgress() {
        return longProgress;
    }

    public YunFilesBean setLongProgress(long longProgress) {
        this.longProgress = longProgress;
        return this;
    }

    /**
     * The booleans keep the fields' lowercase spelling, so the setters are setIsdownLoad and
     * setIsupLoad, not setDownLoad or setUpLoad.
     */
    public boolean isdownLoad() {
        return isdownLoad;
    }

    public YunFilesBean setIsdownLoad(boolean isdownLoad) {
        this.isdownLoad = isdownLoad;
        return this;
    }

    public boolean isupLoad() {
        return isupLoad;
    }

    public YunFilesBean setIsupLoad(boolean isupLoad) {
        this.isupLoad = isupLoad;
        return this;
    }

    public int getProgress() {
        return progress;
    }

    public YunFilesBean setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public String getTv_down_progress() {
        return tv_down_progress;
    }

    public YunFilesBean setTv_down_progress(String tv_down_progress) {
        this.tv_down_progress = tv_down_progress;
        return this;
    }

    public int getItemType() {
        return itemType;
    }

    public YunFilesBean setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public String getDownPath() {
        return DownPath;
    }

    /**
     * Also returns void, which ends a chain at this point; set DownPath in its own statement.
     */
    public void setDownPath(String downPath) {
        DownPath = downPath;
    }

    public String getMoveOrSaveFilesType() {
        return MoveOrSaveFilesType;
    }

    public YunFilesBean setMoveOrSaveFilesType(String moveOrSaveFilesType) {
        MoveOrSaveFilesType = moveOrSaveFilesType;
        return this;
    }

    public String getOids() {
        return Oids;
    }

    public YunFilesBean setOids(String oids) {
        Oids = oids;
        return this;
    }

    public String getYunFilesType() {
        return YunFilesType;
    }

    public YunFilesBean setYunFilesType(String yunFilesType) {
        YunFilesType = yunFilesType;
        return this;
    }

    public int getResImg() {
        return resImg;
    }

    public YunFilesBean setResImg(int resImg) {
        this.resImg = resImg;
        return this;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public YunFilesBean setChoice(boolean choice) {
        isChoice = choice;
        return this;
    }

    public int getOid() {
        return Oid;
    }

    public YunFilesBean setOid(int oid) {
        Oid = oid;
        return this;
    }

    public int getEmployeeOid() {
        return EmployeeOid;
    }

    public YunFilesBean setEmployeeOid(int employeeOid) {
        EmployeeOid = employeeOid;
        return this;
    }

    public String getName() {
        return Name;
    }

    public YunFilesBean setName(String name) {
        Name = name;
        return this;
    }

    public String getFileType() {
        return FileType;
    }

    public YunFilesBean setFileType(String fileType) {
        FileType = fileType;
        return this;
    }

    public String getFileName() {
        return FileName;
    }

    public YunFilesBean setFileName(String fileName) {
        FileName = fileName;
        return this;
    }

    public long getSize() {
        return Size;
    }

    public YunFilesBean setSize(long size) {
        Size = size;
        return this;
    }

    public int getDownLoadCount() {
        return DownLoadCount;
    }

    public YunFilesBean setDownLoadCount(int downLoadCount) {
        DownLoadCount = downLoadCount;
        return this;
    }

    public String getEName() {
        return EName;
    }

    public YunFilesBean setEName(String EName) {
        this.EName = EName;
        return this;
    }

    public String getBdate() {
        return Bdate;
    }

    public YunFilesBean setBdate(String bdate) {
        Bdate = bdate;
        return this;
    }

    public int getFolder() {
        return Folder;
    }

    public YunFilesBean setFolder(int folder) {
        Folder = folder;
        return this;
    }

    /**
     * Only the first sixteen fields appear. Both progress fields, itemType, the four transfer
     * flags, both File objects, FilePath, UpLoadFilePath, ossName, tv_down_progress and saveTime
     * are left out. String fields are wrapped in single quotes, and a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "YunFilesBean{" +
                "isChoice=" + isChoice +
                ", Oid=" + Oid +
                ", Oids='" + Oids + '\'' +
                ", EmployeeOid=" + EmployeeOid +
                ", Name='" + Name + '\'' +
                ", FileType='" + FileType + '\'' +
                ", FileName='" + FileName + '\'' +
                ", Size=" + Size +
                ", DownLoadCount=" + DownLoadCount +
                ", EName='" + EName + '\'' +
                ", Bdate='" + Bdate + '\'' +
                ", YunFilesType='" + YunFilesType + '\'' +
                ", MoveOrSaveFilesType='" + MoveOrSaveFilesType + '\'' +
                ", Folder=" + Folder +
                ", resImg=" + resImg +
                ", DownPath='" + DownPath + '\'' +
                '}';
    }
}
