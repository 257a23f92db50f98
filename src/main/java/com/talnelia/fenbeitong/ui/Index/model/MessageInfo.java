package com.talnelia.fenbeitong.ui.Index.model;

/**
 * The newest messages (/saas/message/query_newest_message). Nothing reads its fields yet.
 */
public class MessageInfo {
}
