// Stand-in for the IM SDK's video message body (a file body).
package com.yuntongxun.ecsdk.im;

public class ECVideoMessageBody extends ECFileMessageBody {
}
