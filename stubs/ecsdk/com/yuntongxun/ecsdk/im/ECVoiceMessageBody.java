// Stand-in for the IM SDK's voice message body (a file body).
package com.yuntongxun.ecsdk.im;

public class ECVoiceMessageBody extends ECFileMessageBody {
}
