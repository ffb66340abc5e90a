/*
 * Defines the report kinds as an enum that has no constants.
 */
package com.fx.hxq.common.type;

/**
 * 举报类型
 */
public enum ReportType {
    ;
}
