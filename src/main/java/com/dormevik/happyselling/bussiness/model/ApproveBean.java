/*
 * Describes one component of a configurable approval form. A component has an id, a control-type
 * code, title, prompt, required flag and order, plus settings for superior approvers, dates,
 * detail limits, condition formulas, uploaded images and a time range. The mingxi list holds
 * further ApproveBean instances, so one object can head a tree of components. Every setter returns
 * this for chaining. It implements Serializable directly and, unlike most models here, does not
 * extend Entity.
 */
package com.dormevik.happyselling.bussiness.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping members changes it, and older serialized forms then fail to deserialize.
 */
public class ApproveBean implements Serializable {

    private int ZOid;//组件ID
    /**
     * Stored as a String even though the listed codes are numbers. Compare it with equals against
     * text such as "3"; == or an int comparison would not match.
     */
    private String KJType;//控件类型 (1:标题,2:文本,3:文本框,4:文本区域,5:单选框,6:复选框,7:下拉框,8:日期,9:图片,10:文件,11:金额,12:时间段
    private String Goid;
    private String Title;
    private String PromptText;//请输入
    /**
     * A primitive int, so a new component reads 0 here until setRequired is called.
     */
    private int Required;//--必填（0：否，1：是）
    private int Order;
    /**
     * Holds child components of the same class, so code that walks a form must recurse into each
     * child's mingxi. The list is null until setMingxi is called, so check for null at every
     * level.
     */
    private List<ApproveBean> mingxi;  //明细，上级，
    //--------------------------
    private String Superior;
    /**
     * A primitive int with no initialiser, so it reads 0 until set.
     */
    private int SuperiorNub;         //上级审批数量
    private int Company;
    private String Option;
    private int SFJS;//  是否计算，是否是计价   0-否 1-是
    //----------------日期选择要-------------
    private int DateType;              //格式控制，0：”2020年16月17日“；1：”2020-09-10“；2:时分秒
    private String TitleTwo;       //拟用标题     （日期的第一组标题名称）
    private int ADate; //明细限制，是1：限制   0: 不限制'
    private String ATitle;//明细上级下条件限制；例如，明细控制条件'销售人员'
    private String Link; //关联审批，审批子类
    private int Capital;  //日期是否是2组     0：一组、      1：两组
    //------------提交审批页面-------------------------
    private int WhetherMore;   //是不是多个同类型组件 0：否，1：是 ，例如：单选框 文本区域多个
    private int MXTJ;//        明细条件控制（0：默认上级审批数量-----1：有条件-----2：字段对比数量  例如字段A  对比 明细数量））
    private String Formula;//条件控制公式  例如：（AAA&lt;BBB||CCC&gt;DDD; 或者AAA=BBB;）
    //-------------上传图片-------------
    private List<ImgModel> imgModels; //上传成功 返回的图片对象
    //---------------
    private String SJData; //三级数据
    //自定义条目
    protected int itemType;

    //----------------------------选择时间段------我的申请-筛选-----------
    private String time1;
    /**
     * time1 and time2 bound a time range as raw strings. Nothing here parses them or checks that
     * time1 comes before time2.
     */
    private String time2;
    /**
     * Kept as a String code, so compare it as text rather than as an int.
     */
    private String timeLong; //发单时长 ：0：7天，1：14天，2：一个月，3:自定义
    //------------------------------------------------------------------


    public int getSFJS() {
        return SFJS;
    }

    /**
     * Returns this, as every setter in this class does. For example, new
     * ApproveBean(5).setTitle(t).setRequired(1) builds a required component with Oid 5 in one
     * expression.
     */
    public ApproveBean setSFJS(int SFJS) {
        this.SFJS = SFJS;
        return this;
    }

    public int getItemType() {
        return itemType;
    }

    public ApproveBean setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public String getTimeLong() {
        return timeLong;
    }

    public ApproveBean setTimeLong(String timeLong) {
        this.timeLong = timeLong;
        return this;
    }

    public List<ImgModel> getImgModels() {
        return imgModels;
    }

    public ApproveBean setImgModels(List<ImgModel> imgModels) {
        this.imgModels = imgModels;
        return this;
    }

    public String getTime1() {
        return time1;
    }

    public ApproveBean setTime1(String time1) {
        this.time1 = time1;
        return this;
    }

    public String getTime2() {
        return time2;
    }

    public ApproveBean setTime2(String time2) {
        this.time2 = time2;
        return this;
    }

    public String getSJData() {
        return SJData;
    }

    public ApproveBean setSJData(String SJData) {
        this.SJData = SJData;
        return this;
    }

    /**
     * Declared after the methods but initialised like the other fields: it holds 0 unless the int
     * constructor or setOid supplies a value.
     */
    private int Oid;

    /**
     * Sets only Oid. Every other field keeps its default of null or 0.
     */
    public ApproveBean(int oid) {
        Oid = oid;
    }

    /**
     * Must be declared explicitly, because once the int constructor exists Java no longer supplies
     * an implicit no-argument one. This constructor leaves Oid at 0.
     */
    public ApproveBean() {
    }

    public int getOid() {
        return Oid;
    }

    public ApproveBean setOid(int oid) {
        Oid = oid;
        return this;
    }

    public int getZOid() {
        return ZOid;
    }

    public ApproveBean setZOid(int ZOid) {
        this.ZOid = ZOid;
        return this;
    }

    public String getKJType() {
        return KJType;
    }

    public ApproveBean setKJType(String KJType) {
        this.KJType = KJType;
        return this;
    }

    public String getGoid() {
        return Goid;
    }

    public ApproveBean setGoid(String goid) {
        Goid = goid;
        return this;
    }

    public String getTitle() {
        return Title;
    }

    public ApproveBean setTitle(String title) {
        Title = title;
        return this;
    }

    public String getPromptText() {
        return PromptText;
    }

    public ApproveBean setPromptText(String promptText) {
        PromptText = promptText;
        return this;
    }

    public int getRequired() {
        return Required;
    }

    public ApproveBean setRequired(int required) {
        Required = required;
        return this;
    }

    public int getOrder() {
        return Order;
    }

    public ApproveBean setOrder(int order) {
        Order = order;
        return this;
    }

    public String getSuperior() {
        return Superior;
    }

    public ApproveBean setSuperior(String superior) {
        Superior = superior;
        return this;
    }

    public int getSuperiorNub() {
        return SuperiorNub;
    }

    public ApproveBean setSuperiorNub(int superiorNub) {
        SuperiorNub = superiorNub;
        return this;
    }

    public int getCompany() {
        return Company;
    }

    public ApproveBean setCompany(int company) {
        Company = company;
        return this;
    }

    public String getOption() {
        return Option;
    }

    public ApproveBean setOption(String option) {
        Option = option;
        return this;
    }

    public int getDateType() {
        return DateType;
    }

    public ApproveBean setDateType(int dateType) {
        DateType = dateType;
        return this;
    }

    public String getTitleTwo() {
        return TitleTwo;
    }

    public ApproveBean setTitleTwo(String titleTwo) {
        TitleTwo = titleTwo;
        return this;
    }

    public int getADate() {
        return ADate;
    }

    public ApproveBean setADate(int ADate) {
        this.ADate = ADate;
        return this;
    }

    public String getATitle() {
        return ATitle;
    }

    public ApproveBean setATitle(String ATitle) {
        this.ATitle = ATitle;
        return this;
    }

    public String getLink() {
        return Link;
    }

    public ApproveBean setLink(String link) {
        Link = link;
        return this;
    }

    public int getCapital() {
        return Capital;
    }

    public ApproveBean setCapital(int capital) {
        Capital = capital;
        return this;
    }

    public int getWhetherMore() {
        return WhetherMore;
    }

    public ApproveBean setWhetherMore(int whetherMore) {
        WhetherMore = whetherMore;
        return this;
    }

    public String getFormula() {
        return Formula;
    }

    public ApproveBean setFormula(String formula) {
        Formula = formula;
        return this;
    }

    public int getMXTJ() {
        return MXTJ;
    }

    public ApproveBean setMXTJ(int MXTJ) {
        this.MXTJ = MXTJ;
        return this;
    }

    public List<ApproveBean> getMingxi() {
        return mingxi;
    }

    /**
     * Stores the caller's list reference as it is, without a copy, so later changes to that list
     * also show through this bean.
     */
    public ApproveBean setMingxi(List<ApproveBean> mingxi) {
        this.mingxi = mingxi;
        return this;
    }
}
