// Stand-in for the Getui push SDK's command-result message (used as a type only).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
