/*
 * Serializable record of one activity as the server sends it, read and written only through plain
 * getters and setters, with no checks or derived values. Three groups of short constants name the
 * codes held in status, userApplyStatus and description. Fields left unset keep Java defaults, so
 * a fresh object reads as STATUS_NOT_PUBLISH, APPLY_STATUS_NO and DESCRIPTION_NONE.
 */
package com.fx.hxq.ui.discover.movement.bean;

import com.fx.hxq.ui.discover.bean.RelateUser;

import java.io.Serializable;
import java.util.List;

public class MovementInfo implements Serializable {

	/**
	 * Codes for the int status field; a short constant widens to int when compared, so a status of
	 * 4 equals STATUS_END.
	 */
	public static final short STATUS_NOT_PUBLISH = 0;
	public static final short STATUS_PUBLISHING = 1;
	public static final short STATUS_OFFLINE = 2;
	public static final short STATUS_DELETED = 3;
	public static final short STATUS_END = 4;
	public static final short STATUS_CANCEL = 5;

	/**
	 * Codes for userApplyStatus, which is itself a short, so comparisons need no widening.
	 */
	public static final short APPLY_STATUS_NO = 0;
	public static final short APPLY_STATUS_YES = 1;
	public static final short APPLY_STATUS_OFFLINE = 2;

	/**
	 * Codes for description, also a short; 0 (DESCRIPTION_NONE) is what an unset field holds.
	 */
	public static final short DESCRIPTION_NONE = 0;
	public static final short DESCRIPTION_CONTACT = 1;
	public static final short DESCRIPTION_ADDRESS = 2;

	/**
	 * These core fields have package access, so classes in this package can read them without
	 * going through the getters.
	 */
	long id;
	String title;
	String content;
	String img;
	/**
	 * startTime, endTime and the apply window are stored as raw long values; this class neither
	 * orders them nor checks that an end follows its start.
	 */
	long startTime;
	long endTime;
	private int type;
	private short description;
	private long targetId;
	private int maxNum;
	private String addr;
	private String url;
	private boolean apply;
	private short userApplyStatus;
	private boolean superscript;
	private boolean onlyMember;
	/**
	 * When set, nested objects such as activityRecord and userVo must themselves be serializable,
	 * or Java serialization of this record fails with NotSerializableException.
	 */
	ActivityRecord activityRecord;

	private long applyStartTime;
	private long applyEndTime;
	/**
	 * status is an int while the STATUS_ constants are shorts; any int is accepted here, including
	 * values that no constant names.
	 */
	private int status;

	private int participants;
	private boolean drawable;

	private int effectNum;

	private int applyXingValue;

	private int applyNum;

	private int totalApplyNum;

	private boolean comment;

	private List<String> userImgs;
	private RelateUser userVo;

	/**
	 * Each flag sits beside the value whose name it shares (maxNum, addr, the apply times,
	 * applyXingValue); this class stores flag and value independently and never ties one to the
	 * other.
	 */
	private boolean maxNumFlag;
	private boolean addrFlag;
	private boolean applyTimeFlag;
	private boolean xingValueFlag;

	/**
	 * activityStatus is separate from status, and nothing here keeps the two in step.
	 */
	int activityStatus;
	private String mainTitle;
	boolean haveDraw;

	public int getEffectNum() {
		return effectNum;
	}

	public void setEffectNum(int effectNum) {
		this.effectNum = effectNum;
	}

	public int getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}

	public boolean isMaxNumFlag() {
		return maxNumFlag;
	}

	public void setMaxNumFlag(boolean maxNumFlag) {
		this.maxNumFlag = maxNumFlag;
	}

	public boolean isAddrFlag() {
		return addrFlag;
	}

	public void setAddrFlag(boolean addrFlag) {
		this.addrFlag = addrFlag;
	}

	public boolean isApplyTimeFlag() {
		return applyTimeFlag;
	}

	public void setApplyTimeFlag(boolean applyTimeFlag) {
		this.applyTimeFlag = applyTimeFlag;
	}

	public boolean isXingValueFlag() {
		return xingValueFlag;
	}

	public void setXingValueFlag(boolean xingValueFlag) {
		this.xingValueFlag = xingValueFlag;
	}

	public int getApplyXingValue() {
		return applyXingValue;
	}

	public void setApplyXingValue(int applyXingValue) {
		this.applyXingValue = applyXingValue;
	}

	public boolean isComment() {
		return comment;
	}

	public void setComment(boolean comment) {
		this.comment = comment;
	}

	public short getDescription() {
		return description;
	}

	public void setDescription(short description) {
		this.description = description;
	}

	public short getUserApplyStatus() {
		return userApplyStatus;
	}

	public void setUserApplyStatus(short userApplyStatus) {
		this.userApplyStatus = userApplyStatus;
	}

	public long getApplyStartTime() {
		return applyStartTime;
	}

	public void setApplyStartTime(long applyStartTime) {
		this.applyStartTime = applyStartTime;
	}

	public long getApplyEndTime() {
		return applyEndTime;
	}

	public void setApplyEndTime(long applyEndTime) {
		this.applyEndTime = applyEndTime;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public int getApplyNum() {
		return applyNum;
	}

	public void setApplyNum(int applyNum) {
		this.applyNum = applyNum;
	}

	public boolean isApply() {
		return apply;
	}

	public void setApply(boolean apply) {
		this.apply = apply;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isDrawable() {
		return drawable;
	}

	public void setDrawable(boolean drawable) {
		this.drawable = drawable;
	}

	public int getParticipants() {
		return participants;
	}

	public void setParticipants(int participants) {
		this.participants = participants;
	}

	public long getTargetId() {
		return targetId;
	}

	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Returns the raw int; callers compare it against the STATUS_ constants themselves.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isSuperscript() {
		return superscript;
	}

	public void setSuperscript(boolean superscript) {
		this.superscript = superscript;
	}

	public boolean isOnlyMember() {
		return onlyMember;
	}

	public void setOnlyMember(boolean onlyMember) {
		this.onlyMember = onlyMember;
	}

	public ActivityRecord getActivityRecord() {
		return activityRecord;
	}

	public void setActivityRecord(ActivityRecord activityRecord) {
		this.activityRecord = activityRecord;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in this
	 * object; it stays null until set.
	 */
	public List<String> getUserImgs() {
		return userImgs;
	}

	public void setUserImgs(List<String> userImgs) {
		this.userImgs = userImgs;
	}

	public RelateUser getUserVo() {
		return userVo;
	}

	public void setUserVo(RelateUser userVo) {
		this.userVo = userVo;
	}

	/**
	 * totalApplyNum is stored apart from applyNum and participants; no method here sums or
	 * compares them.
	 */
	public int getTotalApplyNum() {
		return totalApplyNum;
	}

	public void setTotalApplyNum(int totalApplyNum) {
		this.totalApplyNum = totalApplyNum;
	}

	public String getMainTitle() {
		return mainTitle;
	}

	public void setMainTitle(String mainTitle) {
		this.mainTitle = mainTitle;
	}

	public int getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(int activityStatus) {
		this.activityStatus = activityStatus;
	}

	public boolean isHaveDraw() {
		return haveDraw;
	}

	public void setHaveDraw(boolean haveDraw) {
		this.haveDraw = haveDraw;
	}

}
