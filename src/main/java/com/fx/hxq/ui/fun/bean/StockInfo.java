/*
 * Serializable type with no fields or methods, so it carries no data.
 */
package com.fx.hxq.ui.fun.bean;

import java.io.Serializable;

public class StockInfo implements Serializable {
}
