/*
 * Maps an ECMessage to integer codes. getChattingMessageType turns the message's user data into
 * MyUserData through getUserData and checks its flags before falling back to the SDK message type.
 * getMessageRowType instead picks a ChattingRowType id from the message type and direction only,
 * without looking at the data. The methods are static and share no state, so they can be called in
 * any order.
 */
package com.dormevik.happyselling.util;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.dormevik.happyselling.model.ChattingRowType;
import com.dormevik.happyselling.model.MyUserData;
import com.yuntongxun.ecsdk.ECMessage;

public class ChattingsRowUtils {

    /**
     * Flags in the JSON payload take precedence over the SDK type, checked in a fixed order: vote,
     * share, video, invite, meeting. The first one present wins. Data that is empty or not JSON,
     * such as a marker string, carries no flags. If nothing matches and the type is unlisted, the
     * result stays 2000.
     */
    public static int getChattingMessageType(ECMessage msg, String data) {
        ECMessage.Type type = msg.getType();
        int messageType = 2000;
        // Parsed once and reused by every flag test below; a null result makes all flag branches
        // false, and the SDK type alone decides.
        MyUserData myUserData = getUserData(data);

        if(myUserData!=null&&myUserData.getVote()!=null){
            messageType = 9000;

        }else if(myUserData!=null&&myUserData.getShare()!=null){
            messageType = 11000;
        }else if(myUserData!=null&&myUserData.getVideo()!=null){
            messageType = 13000;
        }else if(myUserData!=null&&myUserData.getInvite()!=null){
            messageType = 15000;
        }else if(myUserData!=null&&myUserData.getMeeting()!=null&&!TextUtils.isEmpty(myUserData.getMeeting().getMeetingStstus())){
            messageType = 10000;
        }
        else {
            if (type == ECMessage.Type.TXT) {
                // Only TXT messages get this prefix check; a TXT message whose data starts with
                // the literal "yuntongxun009" is coded 110, and any other TXT message 2000.
                if (!TextUtils.isEmpty(data) && data.startsWith("yuntongxun009")) {
                    messageType = 110;
                } else {
                    messageType = 2000;
                }
            } else if (type == ECMessage.Type.VOICE) {
                messageType = 60;
            } else if (type == ECMessage.Type.FILE) {
                messageType = 1024;
            } else if (type == ECMessage.Type.IMAGE) {
                messageType = 200;
            } else if (type == ECMessage.Type.VIDEO) {
                // VIDEO shares 1024 with FILE, so a caller cannot tell the two apart from this
                // code alone.
                messageType = 1024;
            } else if (type == ECMessage.Type.LOCATION) {
                messageType = 2200;
            } else if (type == ECMessage.Type.CALL) {
                messageType = 2400;
            } else if (type == ECMessage.Type.RICH_TEXT) {
                messageType = 2600;
            }
        }
        return messageType;
    }

    /**
     * A message's user data as MyUserData; null when it is null, empty or not JSON, such as a
     * marker string.
     */
    public static MyUserData getUserData(String data) {
        // A new Gson is built on every call. Turning off HTML escaping only changes writing JSON,
        // not parsing. Gson reports malformed JSON as JsonSyntaxException, a subclass of
        // JsonParseException, so the catch covers it.
        try {
            return new GsonBuilder().disableHtmlEscaping().create().fromJson(data, MyUserData.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
    /**
     * Chooses a ChattingRowType id from the message type and direction, with FILE and VIDEO both
     * mapped to the file rows. Any type not tested below returns -1, so a caller has to handle
     * that value.
     */
    public static Integer getMessageRowType(ECMessage iMessage) {
        ECMessage.Type type = iMessage.getType();
        ECMessage.Direction drection = iMessage.getDirection();
        Integer rowType = -1;
        if(type ==ECMessage.Type.TXT){
            // Only RECEIVE picks the received row; any other direction, including null, falls to
            // the transmit row.
            rowType = drection == ECMessage.Direction.RECEIVE ? ChattingRowType.DESCRIPTION_ROW_RECEIVED.getId() : ChattingRowType.DESCRIPTION_ROW_TRANSMIT.getId();
        }
        else if(type ==ECMessage.Type.VOICE){
            rowType = drection == ECMessage.Direction.RECEIVE ? ChattingRowType.VOICE_ROW_RECEIVED.getId() : ChattingRowType.VOICE_ROW_TRANSMIT.getId();
        }
        else if(type ==ECMessage.Type.FILE||type ==ECMessage.Type.VIDEO){
            rowType = drection == ECMessage.Direction.RECEIVE ? ChattingRowType.FILE_ROW_RECEIVED.getId() : ChattingRowType.FILE_ROW_TRANSMIT.getId();
        }
        else if(type ==ECMessage.Type.IMAGE){
            rowType =  drection == ECMessage.Direction.RECEIVE ? ChattingRowType.IMAGE_ROW_RECEIVED.getId() : ChattingRowType.IMAGE_ROW_TRANSMIT.getId();
        }
        else if(type ==ECMessage.Type.LOCATION){
            rowType =  drection == ECMessage.Direction.RECEIVE ? ChattingRowType.LOCATION_ROW_RECEIVED.getId() : ChattingRowType.LOCATION_ROW_TRANSMIT.getId();
        }
        else if( type.ordinal() == 13  ){//投票
            rowType =  drection == ECMessage.Direction.RECEIVE ? ChattingRowType.VOTE_ROW_RECEIVED.getId() : ChattingRowType.VOTE_ROW_TO.getId();
        }
        return rowType;
    }

}
