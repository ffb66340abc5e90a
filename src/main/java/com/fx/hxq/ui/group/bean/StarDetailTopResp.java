/*
 * Pairs a single StarDetailInfo with a list of ExperienceInfo entries. Both are stored by
 * reference with no null or size checks, so callers must handle either one being unset.
 */
package com.fx.hxq.ui.group.bean;

import java.io.Serializable;
import java.util.List;

public class StarDetailTopResp implements Serializable{
	
	StarDetailInfo	detail;
	List<ExperienceInfo>	list;
	public StarDetailInfo getDetail() {
		return detail;
	}
	public void setDetail(StarDetailInfo detail) {
		this.detail = detail;
	}
	public List<ExperienceInfo> getList() {
		return list;
	}
	public void setList(List<ExperienceInfo> list) {
		this.list = list;
	}
	
	
	

}
