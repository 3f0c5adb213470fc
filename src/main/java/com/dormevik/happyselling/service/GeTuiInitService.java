package com.dormevik.happyselling.service;

import com.igexin.sdk.PushService;

/**
 * 个推的核心服务，由 PushManager.initialize 启动
 */
public class GeTuiInitService extends PushService {
}
