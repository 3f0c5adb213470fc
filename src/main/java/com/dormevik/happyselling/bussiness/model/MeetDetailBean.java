/*
 * Holds the full detail of one meeting: 24 scalar fields plus three lists of FilesBean,
 * QuestionBean and TaskBean items. All scalars are Strings except QOid, which is an Object.
 * Nothing is computed. Counts such as UCount, JoinCount, UnJoinCount and ApplyCount arrive as text
 * and are never checked against each other. TaskBean and QuestionBean implement Serializable, but
 * FilesBean does not, so only the first two can go through Java serialization on their own.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;
import java.util.List;

public class MeetDetailBean extends Entity {
    private String Title;
    /**
     * Types and Type, and likewise RemindTypes and RemindType, are separate fields with separate
     * accessors. Setting one of a pair never changes the other.
     */
    private String Types;
    private String RemindTypes;
    private String Oid;
    private String Status;
    private String RemindType;// 提醒方式
    /**
     * Held as text, so code that computes a reminder time must parse it and handle null or
     * non-numeric values.
     */
    private String RemindMinute;// 提前时间
    /**
     * Typed Object rather than String, so a caller must check its runtime type before casting. The
     * getter returns whatever was stored.
     */
    private Object QOid;
    private String Bdate;
    private String Reader;
    private String Unread;
    private String OnLine;
    private String Name;
    private String ChatCode;
    private String Uid;
    private String Headimg;
    /**
     * StartTime and EndTime are independent strings. No ordering between them and no date format
     * is enforced.
     */
    private String StartTime;
    private String EndTime;
    private String Type;
    private String Live;
    /**
     * The attendance counts are strings, so summing or comparing them requires parsing first, and
     * a null count must be handled.
     */
    private String UCount;
    private String UnJoinCount;
    private String JoinCount;
    private String ApplyCount;

    /**
     * All three lists start null and are stored by reference through their setters, not copied.
     */
    private List<FilesBean> Files;
    private List<QuestionBean> Question;
    private List<TaskBean> Task;

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String Bdate) {
        this.Bdate = Bdate;
    }

    public String getChatCode() {
        return ChatCode;
    }

    public void setChatCode(String ChatCode) {
        this.ChatCode = ChatCode;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String Headimg) {
        this.Headimg = Headimg;
    }

    /**
     * Overrides Entity's accessor and is backed by this class's private Name, so Entity code
     * calling getName() sees this field.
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

    public String getOnLine() {
        return OnLine;
    }

    public void setOnLine(String OnLine) {
        this.OnLine = OnLine;
    }

    public Object getQOid() {
        return QOid;
    }

    public void setQOid(Object QOid) {
        this.QOid = QOid;
    }

    public String getReader() {
        return Reader;
    }

    public void setReader(String Reader) {
        this.Reader = Reader;
    }

    public String getRemindMinute() {
        return RemindMinute;
    }

    public void setRemindMinute(String RemindMinute) {
        this.RemindMinute = RemindMinute;
    }

    public String getRemindType() {
        return RemindType;
    }

    public void setRemindType(String RemindType) {
        this.RemindType = RemindType;
    }

    public String getRemindTypes() {
        return RemindTypes;
    }

    public void setRemindTypes(String RemindTypes) {
        this.RemindTypes = RemindTypes;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String Types) {
        this.Types = Types;
    }

    public String getUCount() {
        return UCount;
    }

    public void setUCount(String UCount) {
        this.UCount = UCount;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public String getUnread() {
        return Unread;
    }

    public void setUnread(String Unread) {
        this.Unread = Unread;
    }

    public List<FilesBean> getFiles() {
        return Files;
    }

    public void setFiles(List<FilesBean> Files) {
        this.Files = Files;
    }

    public List<QuestionBean> getQuestion() {
        return Question;
    }

    public void setQuestion(List<QuestionBean> Question) {
        this.Question = Question;
    }

    public List<TaskBean> getTask() {
        return Task;
    }

    public void setTask(List<TaskBean> Task) {
        this.Task = Task;
    }

    public String getApplyCount() {
        return ApplyCount;
    }

    public void setApplyCount(String applyCount) {
        ApplyCount = applyCount;
    }

    public String getUnJoinCount() {
        return UnJoinCount;
    }

    public void setUnJoinCount(String unJoinCount) {
        UnJoinCount = unJoinCount;
    }

    public String getJoinCount() {
        return JoinCount;
    }

    public void setJoinCount(String joinCount) {
        JoinCount = joinCount;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getLive() {
        return Live;
    }

    public void setLive(String live) {
        Live = live;
    }

    /**
     * Names is one string rather than a list, so any multi-person content is kept as a single text
     * value. Serializable with no declared serialVersionUID, so the default id is derived from the
     * class shape. Changing its fields breaks reading data serialized earlier.
     */
    public static class TaskBean implements Serializable {
        private String Oid;
        private String Content;
        private String Names;

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getOid() {
            return Oid;
        }

        public void setOid(String oid) {
            Oid = oid;
        }

        public String getNames() {
            return Names;
        }

        public void setNames(String names) {
            Names = names;
        }
    }

    /**
     * Keeps its own Uid, Name and Headimg, separate from the meeting's fields. Every field is a
     * String, so default serialization handles it. With no serialVersionUID declared, changing its
     * fields changes the derived id and breaks reading older serialized data.
     */
    public static class QuestionBean implements Serializable {
        private String Oid;
        private String Question;
        private String Uid;
        private String Name;
        private String Headimg;
        private String Status;

        public String getOid() {
            return Oid;
        }

        public void setOid(String Oid) {
            this.Oid = Oid;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String Question) {
            this.Question = Question;
        }

        public String getUid() {
            return Uid;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getHeadimg() {
            return Headimg;
        }

        public void setHeadimg(String headimg) {
            Headimg = headimg;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }

    /**
     * Not Serializable, unlike the two nested classes above. Type and File are plain strings with
     * no enforced link between them.
     */
    public static class FilesBean {
        private String Oid;
        private String Name;
        private String Type;
        private String File;

        public String getFile() {
            return File;
        }

        public void setFile(String File) {
            this.File = File;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getOid() {
            return Oid;
        }

        public void setOid(String Oid) {
            this.Oid = Oid;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }

}
