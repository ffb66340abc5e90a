/*
 * Empty Serializable bean; instances carry no state at all.
 */
package com.fx.hxq.ui.discover.bean;

import java.io.Serializable;

public class StarInfo implements Serializable {
}
