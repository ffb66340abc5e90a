package com.fx.hxq.ui.ask.bean;

/**
 * One friend that can be invited to a PK, a row of the my-friends tab (the adapter reads it as a
 * PKFriendInfo).
 */
public class InviteFriendInfo extends PKFriendInfo {
}
