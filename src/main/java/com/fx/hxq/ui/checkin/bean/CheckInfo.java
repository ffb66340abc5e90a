/*
 * An empty serializable type with no fields, so it carries no data.
 */
package com.fx.hxq.ui.checkin.bean;

import java.io.Serializable;

public class CheckInfo implements Serializable {
}
