/*
 * Serializable type with no fields or methods of its own.
 */
package com.fx.hxq.ui.group.support.bean;

import java.io.Serializable;

public class ContriInfo implements Serializable {
}
