/*
 * Pairs a list of file entries with a list of storage size entries, each a nested Serializable
 * record of strings. The outer accessors store and return the lists directly, and the nested
 * records keep every value, counts and sizes included, as text, so any arithmetic needs the caller
 * to parse first.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;
import java.util.List;

public class CloudDiskIndexBean extends Entity {

    private List<CloudDiskBean> CloudDisk;
    private List<CloudDiskSizeBean> CloudDiskSize;

    public List<CloudDiskBean> getCloudDisk() {
        return CloudDisk;
    }

    public void setCloudDisk(List<CloudDiskBean> CloudDisk) {
        this.CloudDisk = CloudDisk;
    }

    public List<CloudDiskSizeBean> getCloudDiskSize() {
        return CloudDiskSize;
    }

    public void setCloudDiskSize(List<CloudDiskSizeBean> CloudDiskSize) {
        this.CloudDiskSize = CloudDiskSize;
    }

    /**
     * Every field is a String even where the sample shows a count or a size, so a 0 and an empty
     * EName arrive the same way, as text; Integer.parseInt on an empty Size or DownLoadCount
     * throws NumberFormatException.
     */
    public static class CloudDiskBean implements Serializable{
        /**
         * Bdate : 2017年7月3日
         * DownLoadCount : 0
         * EName :
         * EmployeeOid :
         * FileName :
         * FileType : F
         * Folder :
         * Name :
         * Oid : TemBmp5916w561xrIwi
         * Size :0
         */

        private String Bdate;
        private String DownLoadCount;
        private String EName;
        private String EmployeeOid;
        private String FileName;
        private String FileType;
        private String Folder;
        private String Name;
        private String Oid;
        private String Size;

        public String getOid() {
            return Oid;
        }

        public void setOid(String oid) {
            Oid = oid;
        }

        public String getEmployeeOid() {
            return EmployeeOid;
        }

        public void setEmployeeOid(String employeeOid) {
            EmployeeOid = employeeOid;
        }

        public String getSize() {
            return Size;
        }

        public void setSize(String size) {
            Size = size;
        }

        public String getDownLoadCount() {
            return DownLoadCount;
        }

        public void setDownLoadCount(String downLoadCount) {
            DownLoadCount = downLoadCount;
        }

        public String getFolder() {
            return Folder;
        }

        public void setFolder(String folder) {
            Folder = folder;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        /**
         * FileType is a code string, shown as F in the sample; nothing here limits which codes are
         * allowed.
         */
        public String getFileType() {
            return FileType;
        }

        public void setFileType(String FileType) {
            this.FileType = FileType;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public String getEName() {
            return EName;
        }

        public void setEName(String EName) {
            this.EName = EName;
        }

        public String getBdate() {
            return Bdate;
        }

        public void setBdate(String Bdate) {
            this.Bdate = Bdate;
        }
    }


    /**
     * The sample shows Size holding an object with All and Use keys, while this class keeps Size
     * as a single String and UseSize as another, and parses neither.
     */
    public static class CloudDiskSizeBean implements Serializable{
        /**
         * Type : item
         * Size : {"All":"1073741824","Use":"8388608"}
         */

        private String Type;
        private String Size;
        private String UseSize;

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            this.Type = type;
        }

        public String getSize() {
            return Size;
        }

        public void setSize(String size) {
            Size = size;
        }

        /**
         * UseSize has no key in the sample above, so it reads null unless something sets it.
         */
        public String getUseSize() {
            return UseSize;
        }

        public void setUseSize(String useSize) {
            UseSize = useSize;
        }
    }
}
