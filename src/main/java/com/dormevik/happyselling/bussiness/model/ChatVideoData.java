/*
 * Groups the stream addresses and participant lists for one session: three address strings, an
 * FOid, a speech order and a lineup status, and lists of ChatLianMai and MeetOnlineBean entries.
 * Each accessor reads or writes one field directly.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

public class ChatVideoData extends Entity{

    private String Hunliu;  /*混流播放地址*/
    private String Tuiliu;  /*推流地址*/
    private String Laliu;   /*直播地址*/
    private String FOid;
    private String speechorder;
    private String lineupstatus;
    /**
     * Each ChatLianMai entry carries its own Order, but this class does not sort them, so they
     * stay in whatever order the list was set with.
     */
    private List<ChatLianMai> Lianmai; /*连麦地址*/
    /**
     * lineup and speech share the element type MeetOnlineBean; both start null, and the stored
     * references are returned as is.
     */
    private List<MeetOnlineBean> lineup;
    private List<MeetOnlineBean> speech;


    public String getTuiliu() {
        return Tuiliu;
    }

    public void setTuiliu(String tuiliu) {
        Tuiliu = tuiliu;
    }

    public String getHunliu() {
        return Hunliu;
    }

    public void setHunliu(String hunliu) {
        Hunliu = hunliu;
    }

    public List<ChatLianMai> getLianmai() {
        return Lianmai;
    }

    public void setLianmai(List<ChatLianMai> lianmai) {
        Lianmai = lianmai;
    }

    public String getLaliu() {
        return Laliu;
    }

    public void setLaliu(String laliu) {
        Laliu = laliu;
    }

    public String getFOid() {
        return FOid;
    }

    public void setFOid(String FOid) {
        this.FOid = FOid;
    }

    public List<MeetOnlineBean> getLineup() {
        return lineup;
    }

    public void setLineup(List<MeetOnlineBean> lineup) {
        this.lineup = lineup;
    }

    public List<MeetOnlineBean> getSpeech() {
        return speech;
    }

    public void setSpeech(List<MeetOnlineBean> speech) {
        this.speech = speech;
    }

    public String getLineupstatus() {
        return lineupstatus;
    }

    public void setLineupstatus(String lineupstatus) {
        this.lineupstatus = lineupstatus;
    }

    public String getSpeechorder() {
        return speechorder;
    }

    public void setSpeechorder(String speechorder) {
        this.speechorder = speechorder;
    }
}
