// Stand-in for the IM SDK's message body: the common base of the text, file, voice, video and
// preview bodies.
package com.yuntongxun.ecsdk;

public abstract class ECMessageBody {
}
